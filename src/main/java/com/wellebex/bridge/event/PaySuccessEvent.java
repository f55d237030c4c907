package com.wellebex.bridge.event;

/**
 * EventBus event: an order was paid; payType says which kind of order.
 */
public class PaySuccessEvent {

    private final int payType;

    public PaySuccessEvent(int payType) {
        this.payType = payType;
    }

    public int getPayType() {
        return payType;
    }
}
