/*
 * Touch listener that empties a CustomEditText when a finger lifts over the clear icon in its
 * right compound-drawable slot.
 */
package com.wellebex.ui.edittext;

import android.view.MotionEvent;
import android.view.View;

/**
 * 点击右侧清除按钮时清空编辑框
 */
class ClearButtonTouchListener implements View.OnTouchListener {
    private final CustomEditText editText;

    ClearButtonTouchListener(CustomEditText editText) {
        this.editText = editText;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (editText.getCompoundDrawables()[2] != null) {
                // The hit zone is one icon width just left of the right padding. For example,
                // width 300, padding 10 and a 40 px icon accept x between 250 and 290.
                boolean touchable = event.getX() > (editText.getWidth() - editText.getPaddingRight()
                        - CustomEditText.getLeftClearImg(editText).getIntrinsicWidth())
                        && (event.getX() < ((editText.getWidth() - editText.getPaddingRight())));
                if (touchable) {
                    editText.setText("");
                }
            }
        }
        // Returning false leaves the event to the view's own touch handling.
        return false;
    }
}
