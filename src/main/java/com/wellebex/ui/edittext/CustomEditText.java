/*
 * EditText that turns the drawable in its left compound slot into a clear button, with helpers for
 * hints, read-only mode and phone number input. When construction finds a left drawable, init does
 * three things: it repeats that drawable in the right slot while there is text, attaches
 * ClearButtonTouchListener to clear the field on a tap there, and attaches ClearButtonTextWatcher
 * to refresh the icon and call the before and after listeners.
 */
package com.wellebex.ui.edittext;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

public class CustomEditText extends EditText {

    private Drawable leftClearImg = null;

    public interface BeforeTextChagedListener {
        void onTextChaged(String text);
    }

    public interface AfterTextChangedListener {
        void onTextChanged(String text);
    }

    private BeforeTextChagedListener beforeTextChangedListener;
    private AfterTextChangedListener afterTextChangedListener;

    public CustomEditText(Context context) {
        super(context);
        init();
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void init() {
        Drawable tempDrawable = getCompoundDrawables()[0];

        // Without a left drawable there is no clear button, touch listener or text watcher, so
        // listeners set later are never called.
        if (tempDrawable == null) {
            return;
        }
        leftClearImg = tempDrawable;

        handleClearButton();

        // This leaves the right slot empty whatever handleClearButton chose, so the clear icon
        // first appears on the next text change.
        setCompoundDrawablesWithIntrinsicBounds(leftClearImg, null, null, null);

        setOnTouchListener(new ClearButtonTouchListener(this));

        this.addTextChangedListener(new ClearButtonTextWatcher(this));
    }

    public void setAfterTextChangedListener(AfterTextChangedListener afterTextChangedListener) {
        this.afterTextChangedListener = afterTextChangedListener;
    }

    public void setBeforeTextChangedListener(BeforeTextChagedListener beforeTextChangedListener) {
        this.beforeTextChangedListener = beforeTextChangedListener;

    }

    private void handleClearButton() {
        // Empty text shows only the left drawable. Any text also places it on the right, where the
        // touch listener looks for it.
        if (this.getText().toString().equals("")) {
            setCompoundDrawablesWithIntrinsicBounds(leftClearImg, null, null, null);
        } else {
            setCompoundDrawablesWithIntrinsicBounds(leftClearImg, null, leftClearImg, null);
        }
    }

    // Package-level access for the touch listener and text watcher of this view
    static Drawable getLeftClearImg(CustomEditText editText) {
        return editText.leftClearImg;
    }

    static void refreshClearButton(CustomEditText editText) {
        editText.handleClearButton();
    }

    static BeforeTextChagedListener getBeforeTextChangedListener(CustomEditText editText) {
        return editText.beforeTextChangedListener;
    }

    static AfterTextChangedListener getAfterTextChangedListener(CustomEditText editText) {
        return editText.afterTextChangedListener;
    }

    /** 通过 setTextWatcher 加上的监听，clearTextWatcher 时移除 */
    private final List<TextWatcher> textWatchers = new ArrayList<TextWatcher>();

    /**
     * The watcher is also recorded, so clearTextWatcher removes only watchers added this way and
     * keeps the internal ClearButtonTextWatcher.
     */
    public void setTextWatcher(TextWatcher watcher) {
        addTextChangedListener(watcher);
        textWatchers.add(watcher);
    }

    public void clearTextWatcher() {
        for (TextWatcher watcher : textWatchers) {
            removeTextChangedListener(watcher);
        }
        textWatchers.clear();
    }

    public void setEditHint(String hint) {
        setHint(hint);
    }

    /**
     * 是否可编辑：false 时不能获得焦点，内容只读
     */
    public void setDoNotEdit(boolean editable) {
        // Passing false makes the field read-only, with no focus, no cursor and no long-press.
        // Passing true restores all four.
        setFocusable(editable);
        setFocusableInTouchMode(editable);
        setCursorVisible(editable);
        setLongClickable(editable);
    }

    /**
     * 设置为手机号码输入框：电话键盘，最多 11 位
     */
    public static void setPhoneEditText(CustomEditText editText) {
        editText.setInputType(InputType.TYPE_CLASS_PHONE);
        // setFilters replaces any existing filters with this single 11-character limit.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(PHONE_LENGTH)});
    }

    private static final int PHONE_LENGTH = 11;

    /**
     * 输入的是否为手机号码：1 开头的 11 位数字
     */
    public boolean isPhoneReg() {
        // Spaces are removed first, so "1 2345 6789 01" passes as 12345678901. Ten digits, a
        // different first digit or any other character fail.
        return getText().toString().replace(" ", "").matches("1\\d{10}");
    }
}
