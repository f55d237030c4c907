/*
 * TextView that works as a drop-down. A click builds a PopupMenu from the stored strings, and
 * choosing an item puts its title in the view and passes it to the listener if one is set.
 * setDataList only prepares the options and never opens the menu.
 */
package com.wellebex.prescription.a1.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 开药表单中的下拉选择（单位、频率、用法）：点击弹出选项，选中的一项显示在框中并告知监听者
 */
public class PrescriptionChooseViewStringSpinner extends TextView {

    /**
     * Copy of the options: setDataList clears and refills it, so later changes to the caller's
     * list do not show here, and a null list throws.
     */
    private final List<String> dataList = new ArrayList<String>();
    private OnPriceSelectListener onSelectedListener;

    public PrescriptionChooseViewStringSpinner(Context context) {
        this(context, null);
    }

    public PrescriptionChooseViewStringSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showChoices();
            }
        });
    }

    public void setOnSelectedListener(OnPriceSelectListener listener) {
        onSelectedListener = listener;
    }

    public void setDataList(List<String> list) {
        dataList.clear();
        dataList.addAll(list);
    }

    /** Shows the value without telling the listener. */
    public void setInitValue(String value) {
        setText(value);
    }

    private void showChoices() {
        // The menu is built anew on every click, so it always reflects the current dataList; an
        // empty list gives a menu with no items.
        PopupMenu menu = new PopupMenu(getContext(), this);
        for (String s : dataList) {
            menu.getMenu().add(s);
        }
        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // The chosen title is shown even when no listener is set.
                setText(item.getTitle());
                if (onSelectedListener != null) {
                    onSelectedListener.onSelectedRes(item.getTitle().toString());
                }
                // Returning true marks the click as handled.
                return true;
            }
        });
        menu.show();
    }

    /**
     * 选中一项的回调
     */
    public interface OnPriceSelectListener {
        void onSelectedRes(String selected);
    }
}
