package com.wellebex.core.listener;

/**
 * The item click listener the screens extend: the one of ui/chatwidget/listener, whose window
 * drops a second item click within half a second.
 */
public abstract class OnItemClickEffectiveListener extends com.wellebex.ui.chatwidget.listener.OnItemClickEffectiveListener {
}
