package com.wellebex.patient.a1.event;

/**
 * EventBus event: the members of a tag group changed; the member screen reloads. It carries no data.
 */
public class PatientTagMemberEvent {
}
