/*
 * Identifies which control in a list row was clicked for list-item listeners.
 */
package com.wellebex.station.a1.enums;

/**
 * <p>Hos列表子项各个控件的枚举</p>
 */
public enum StationListItemTypeEnums {
	Report,
	Eimg,
	Save,
	Delete,
}
