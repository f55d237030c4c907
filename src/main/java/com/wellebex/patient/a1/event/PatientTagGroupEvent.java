package com.wellebex.patient.a1.event;

/**
 * EventBus event: the tag groups (标签群组) changed; the tag group list reloads. It carries no data.
 */
public class PatientTagGroupEvent {
}
