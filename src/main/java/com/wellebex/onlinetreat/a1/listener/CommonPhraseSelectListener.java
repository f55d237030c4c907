/*
 * Callback that reports one phrase with whether it is now selected, so several can be chosen.
 */
package com.wellebex.onlinetreat.a1.listener;

import com.wellebex.netbus.a1.response.commonphrase.CommonPhraseRes;

/**
 * 常用语选择监听（多选）
 */
public interface CommonPhraseSelectListener {
    void onSelectClick(boolean isSelected, CommonPhraseRes commPhrase);
}
