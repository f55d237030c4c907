package com.wellebex.patient.a1.event;

/**
 * EventBus event: the health-education article list (健康宣教列表) is to be reloaded; it carries no data.
 */
public class PatArticleListRefreshEvent {
}
