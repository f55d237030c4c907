/*
 * Renders a chat history list from message records, using the doctor name, patient name and doctor
 * photo fixed at construction. Each row shows the send time and the sender's name. A doctor
 * message shows the doctor's photo, and a patient message shows a text avatar with the first
 * character of the patient's name. The message body is rebuilt on every bind, either as an image
 * loaded by URL or as a plain text view inside the row's container. Views are recycled through a
 * holder kept in the view's tag.
 */
package com.wellebex.onlinetreat.a1.adapter;

import com.wellebex.bridge.utils.BridgeUtil;
import com.wellebex.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import android.widget.ImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.netbus.a1.response.consult.ChatMsgRes;
import com.wellebex.ui.roundImageView.RoundedImageView;
import com.wellebex.ui.roundTextImageView.RoundedTextImageView;

import java.util.List;

public class OnlineChatHistoryAdapter extends BaseAdapter{

    private List<ChatMsgRes> dataList;

    private String docName;
    private String patName;
    private String docHeadPhoto;

    static {
        fixHelper.fixfunc(new int[]{3903, 3904, 3905, 3906, 3907});
    }

    public OnlineChatHistoryAdapter(List<ChatMsgRes> dataList, String docName, String patName, String docHeadPhoto) {
        this.dataList = dataList;
        this.docName = docName;
        this.patName = patName;
        this.docHeadPhoto = docHeadPhoto;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public ChatMsgRes getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.a1_onlinetreat_item_chat_history, parent, false);
            holder = new ViewHolder();
            holder.itemTime = (TextView) convertView.findViewById(R.id.itemTime);
            holder.chatContainer = (LinearLayout) convertView.findViewById(R.id.chatContainer);
            holder.docHeadLogo = (RoundedImageView) convertView.findViewById(R.id.docHeadLogo);
            holder.mesIdentityTvLogo = (RoundedTextImageView) convertView.findViewById(R.id.mesIdentityTvLogo);
            holder.itemName = (TextView) convertView.findViewById(R.id.itemName);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ChatMsgRes msg = getItem(position);
        // msgSource: MSG_SOURCE_DOCTOR the doctor, else the patient
        boolean doctor = msg.getMsgSource() != null && msg.getMsgSource() == MSG_SOURCE_DOCTOR;
        // A missing send time shows an empty string instead of being passed to the formatter.
        holder.itemTime.setText(msg.getSendTime() == null ? "" : BridgeUtil.formateTime(parent.getContext(), msg.getSendTime()));
        holder.itemName.setText(doctor ? docName : patName);
        // Exactly one of the two avatar views is visible in any row.
        holder.docHeadLogo.setVisibility(doctor ? View.VISIBLE : View.GONE);
        holder.mesIdentityTvLogo.setVisibility(doctor ? View.GONE : View.VISIBLE);
        if (doctor) {
            ImageLoader.getInstance().displayImage(docHeadPhoto, holder.docHeadLogo);
        } else {
            // A null or empty patient name leaves the avatar blank; otherwise it shows one
            // character, so a name of "Lin" shows "L".
            holder.mesIdentityTvLogo.setText(patName == null || patName.isEmpty() ? "" : patName.substring(0, 1));
        }
        // A recycled row still holds the previous message's body view, so the container is cleared
        // before the new body is added.
        holder.chatContainer.removeAllViews();
        // A null type falls through to the text branch, as does any type other than the picture
        // value.
        if (msg.getMsgType() != null && msg.getMsgType() == MSG_TYPE_PICTURE) {
            ImageView pic = new ImageView(parent.getContext());
            ImageLoader.getInstance().displayImage(msg.getMsgContent(), pic);
            holder.chatContainer.addView(pic);
        } else {
            TextView text = new TextView(parent.getContext());
            text.setText(msg.getMsgContent());
            holder.chatContainer.addView(text);
        }
        return convertView;
    }

    /** ChatMsgRes.msgType 1 is a picture (0 text); msgSource 1 is the doctor. */
    private static final int MSG_TYPE_PICTURE = 1, MSG_SOURCE_DOCTOR = 1;

    private class ViewHolder{

        private TextView itemTime;
        private LinearLayout chatContainer;
        private RoundedImageView docHeadLogo;
        private RoundedTextImageView mesIdentityTvLogo;
        private TextView itemName;

    }
}
