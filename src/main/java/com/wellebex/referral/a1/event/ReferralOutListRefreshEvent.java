package com.wellebex.referral.a1.event;

/**
 * EventBus event: the outgoing referral list (转出列表) is to be reloaded; it carries no data.
 */
public class ReferralOutListRefreshEvent {
}
