package com.wellebex.patient.a1.event;

/**
 * EventBus event: my patients (患者存储列表) changed (a patient added or removed); the tag group
 * screens reload. It carries no data.
 */
public class PatientStoredEvent {
}
