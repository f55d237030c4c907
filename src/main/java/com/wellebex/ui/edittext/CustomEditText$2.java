/*
 * Text watcher that keeps the clear icon of a CustomEditText in step with its content and relays
 * changes to the view's optional listeners. Before a change it passes the old text. After a change
 * it refreshes the icon and then passes the new text.
 */
package com.wellebex.ui.edittext;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 文字变化时刷新清除按钮并通知监听者
 */
class ClearButtonTextWatcher implements TextWatcher {
    private final CustomEditText editText;

    ClearButtonTextWatcher(CustomEditText editText) {
        this.editText = editText;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The icon is shown or hidden before the listener runs, so a clear from the touch listener
        // removes it here.
        CustomEditText.refreshClearButton(editText);
        CustomEditText.AfterTextChangedListener listener = CustomEditText.getAfterTextChangedListener(editText);
        if (listener != null) {
            listener.onTextChanged(s.toString());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        CustomEditText.BeforeTextChagedListener listener = CustomEditText.getBeforeTextChangedListener(editText);
        if (listener != null) {
            listener.onTextChaged(s.toString());
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
