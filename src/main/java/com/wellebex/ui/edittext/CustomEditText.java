package com.wellebex.ui.edittext;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * EditText that reuses its left compound drawable as a clear button on the right, shown only while
 * the text is non-empty.
 */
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
        // Index 0 is the left drawable. Without it no clear button, touch listener or text watcher
        // is attached.
        Drawable tempDrawable = getCompoundDrawables()[0];

        if (tempDrawable == null) {
            return;
        }
        leftClearImg = tempDrawable;

        handleClearButton();

        setCompoundDrawablesWithIntrinsicBounds(leftClearImg, null, null, null);

        // This replaces any touch listener set earlier. A later setOnTouchListener call removes
        // clearing.
        setOnTouchListener(new ClearButtonTouchListener(this));

        this.addTextChangedListener(new ClearButtonTextWatcher(this));
    }

    /**
     * Only called when init() found a left drawable, because the watcher is attached only then.
     */
    public void setAfterTextChangedListener(AfterTextChangedListener afterTextChangedListener) {
        this.afterTextChangedListener = afterTextChangedListener;
    }

    /**
     * Same condition as the after-change listener.
     */
    public void setBeforeTextChangedListener(BeforeTextChagedListener beforeTextChangedListener) {
        this.beforeTextChangedListener = beforeTextChangedListener;

    }

    private void handleClearButton() {
        // The right slot holds the same drawable as the left one.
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
}
