package com.wellebex.referral.a1.event;

/**
 * EventBus event: the incoming referral list (转入列表) is to be reloaded; it carries no data.
 */
public class ReferraInListRefreshEvent {
}
