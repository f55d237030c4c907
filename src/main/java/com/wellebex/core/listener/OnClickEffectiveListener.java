package com.wellebex.core.listener;

/**
 * The click listener the screens extend: the one of ui/chatwidget/listener, whose window drops a
 * second click within a second.
 */
public abstract class OnClickEffectiveListener extends com.wellebex.ui.chatwidget.listener.OnClickEffectiveListener {
}
