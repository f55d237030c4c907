package com.wellebex.bridge.event;

/**
 * EventBus event: posted and heard as the class name says; it carries no data.
 */
public class DocIMEvent {
}
