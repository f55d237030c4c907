/*
 * Text watcher that undoes any edit bringing in a character outside its allowed ranges, such as
 * emoji, by restoring the text from before the edit. beforeTextChanged saves the text and caret.
 * onTextChanged scans the new text and, on a hit, calls setText with the saved text. The resetText
 * flag marks that nested setText so its callbacks keep the saved text.
 */
package com.wellebex.ui.edittext;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.EditText;

public class EmojiTextWatcher implements TextWatcher {

    private EditText editText;

    /**
     * 正在重置inputAfterText，不要改变cursorPos。
     */
    private boolean resetText;

    /**
     * 输入完成后的文字。
     */
    private String inputAfterText;
    /**
     * 文字改变前的光标位置。
     */
    private int cursorPos;

    public EmojiTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // 正在重置inputAfterText，不用处理。
        if (resetText) {
            return;
        }
        // 输入内容（包括英文和中文）Emoji会被转成两个字节，因此需过滤输入的字符串
        if (containsEmoji(s.toString())) {
            // The flag is set before setText because setText calls beforeTextChanged at once. That
            // call sees the flag, clears it and keeps the saved text.
            resetText = true;
            // 是表情符号就将文本还原为输入表情符号之前的内容
            editText.setText(inputAfterText);
            CharSequence text = editText.getText();
            if (text instanceof Spannable) {
                Spannable spanText = (Spannable) text;
                // The caret moves to the end of the restored text, not back to where it was.
                Selection.setSelection(spanText, text.length());
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (resetText) {
            // 重置结束。
            resetText = false;
            return;
        }
        this.cursorPos = editText.getSelectionEnd();
        // 这里用s.toString()而不直接用s是因为如果用s，
        // 那么，inputAfterText和s在内存中指向的是同一个地址，s改变了，
        // inputAfterText也就改变了，那么表情过滤就失败了
        this.inputAfterText = s.toString();
    }

    /**
     * 检测是否有emoji表情
     *
     * @param source 要检测的字符串
     * @return 含有表情字符时返回true
     */
    private boolean containsEmoji(String source) {
        int len = source.length();
        for (int i = 0; i < len; i++) {
            char codePoint = source.charAt(i);
            if (isEmojiCharacter(codePoint)) {
                // 判断到了这里表明，确认有表情字符
                return true;
            }
        }
        return false;
    }

    /**
     * 判断是否是Emoji
     *
     * @param codePoint 比较的单个字符
     * @return 不属于普通字符范围时返回true
     */
    private boolean isEmojiCharacter(char codePoint) {
        // The allowed characters are NUL, tab, line feed, carriage return, 0x20–0xD7FF and
        // 0xE000–0xFFFD. Surrogate chars fall outside these ranges, so any character stored as a
        // surrogate pair, as most emoji are, is flagged, as are other control characters.
        return !((codePoint == 0x0) || (codePoint == 0x9) || (codePoint == 0xA) ||
                (codePoint == 0xD) || ((codePoint >= 0x20) && (codePoint <= 0xD7FF)) ||
                ((codePoint >= 0xE000) && (codePoint <= 0xFFFD)) || ((codePoint >= 0x10000)
                && (codePoint <= 0x10FFFF)));
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
