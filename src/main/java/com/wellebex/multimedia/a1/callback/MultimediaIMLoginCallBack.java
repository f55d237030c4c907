package com.wellebex.multimedia.a1.callback;

/**
 * The outcome of an IM login: success, and a message that goes with it.
 */
public interface MultimediaIMLoginCallBack {
    void onResult(boolean success, String msg);
}
