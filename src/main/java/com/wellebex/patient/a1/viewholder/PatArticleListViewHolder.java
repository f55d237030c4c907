/*
 * Builds and fills one row of an article list: createView inflates the row layout and caches its
 * three text views in fields, and showData writes an article's title, doctor info and input date
 * into them. The fields are set only in createView, so it must run on a holder before any showData
 * call.
 */
package com.wellebex.patient.a1.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.netbus.a1.response.patient.PatArticleRes;
import com.wellebex.patient.a1.R;

public class PatArticleListViewHolder extends ViewHolderBase {
    private TextView itemTvArticleTitle;
    private TextView itemTvDocInfo;
    private TextView itemTvArticleTime;


    @Override
    public View createView(LayoutInflater layoutInflater) {
        // Inflating with a null parent means no parent layout params are applied to the row's root
        // view.
        View convertView = layoutInflater.inflate(R.layout.item_pat_article_list, null);
        itemTvArticleTitle = (TextView) convertView.findViewById(R.id.item_tv_article_title);
        itemTvDocInfo = (TextView) convertView.findViewById(R.id.item_tv_doc_info);
        itemTvArticleTime = (TextView) convertView.findViewById(R.id.item_tv_article_time);
        return convertView;
    }

    public void showData(int position, PatArticleRes articleRes, View convertView) {
        itemTvArticleTitle.setText(articleRes.getArticleName());
        itemTvDocInfo.setText(articleRes.getDoctorInfo());
        itemTvArticleTime.setText(articleRes.getInputDate());
    }

    @Override
    public void showData(int position, Object itemData, View convertView) {
        // The cast requires every item bound here to be a PatArticleRes; any other type throws
        // ClassCastException.
        showData(position, (PatArticleRes) itemData, convertView);
    }
}
