package com.wellebex.bridge.manager;

/**
 * The message module's state: whether the message counts must be asked from the server again
 * (set when a message arrives, cleared when the counts were fetched).
 */
public class MessageManager {

    private static final MessageManager INSTANCE = new MessageManager();

    private boolean isRequestHttp = true;

    private MessageManager() {
    }

    public static MessageManager getInstance() {
        return INSTANCE;
    }

    public boolean isRequestHttp() {
        return isRequestHttp;
    }

    public void setIsRequestHttp(boolean isRequestHttp) {
        this.isRequestHttp = isRequestHttp;
    }
}
