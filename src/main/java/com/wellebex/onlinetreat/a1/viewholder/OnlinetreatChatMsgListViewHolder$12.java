/*
 * Lookup tables that let a switch over MessageDetailType or MessageEnums.MessageSourceType work
 * from enum ordinals. Each array is sized to its enum's value count at runtime and maps an ordinal
 * to a fixed case label: 1 to 21 for detail types and 1 to 3 for source types. The static
 * initializer fills both tables once, when the class is first loaded, before any switch reads
 * them.
 */
package com.wellebex.onlinetreat.a1.viewholder;

import com.wellebex.bridge.enums.MessageDetailType;
import com.wellebex.bridge.enums.MessageEnums;

class OnlinetreatChatMsgListViewHolder$12
{
  /**
   * Indexed by MessageDetailType ordinal. Because the array is sized by values().length, every
   * constant has a slot, and a slot given no label keeps 0, which matches no case.
   */
  static final int[] $SwitchMap$com$wellebex$bridge$enums$MessageDetailType = new int[MessageDetailType.values().length];
  static final int[] $SwitchMap$com$wellebex$bridge$enums$MessageEnums$MessageSourceType;

  static
  {
    // Each store sits in its own try, so a constant missing from the enum at runtime throws
    // NoSuchFieldError for that entry alone and the rest of the table still fills. For example, if
    // TIP had ordinal 1, slot 1 would become 2 and case 2 of the switch would handle TIP.
    try {
      $SwitchMap$com$wellebex$bridge$enums$MessageDetailType[MessageDetailType.TEXT.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$wellebex$bridge$enums$MessageDetailType[MessageDetailType.TIP.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$wellebex$bridge$enums$MessageDetailType[MessageDetailType.AUDIO.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$wellebex$bridge$enums$MessageDetailType[MessageDetailType.PIC.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$wellebex$bridge$enums$MessageDetailType[MessageDetailType.SCHEDULE.ordinal()] = 5;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$wellebex$bridge$enums$MessageDetailType[MessageDetailType.PATIENT_INFO.ordinal()] = 6;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$wellebex$bridge$enums$MessageDetailType[MessageDetailType.CONSUMMATEPAT.ordinal()] = 7;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$wellebex$bridge$enums$MessageDetailType[MessageDetailType.CONSUMMATEPATSUCCESS.ordinal()] = 8;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$wellebex$bridge$enums$MessageDetailType[MessageDetailType.CONS_PRESRIPTION.ordinal()] = 9;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$wellebex$bridge$enums$MessageDetailType[MessageDetailType.PRESRIPTION_DEMO.ordinal()] = 10;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$wellebex$bridge$enums$MessageDetailType[MessageDetailType.DURATION.ordinal()] = 11;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$wellebex$bridge$enums$MessageDetailType[MessageDetailType.VIDEO_REFUSE.ordinal()] = 12;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$wellebex$bridge$enums$MessageDetailType[MessageDetailType.VIDEO_CANCEL.ordinal()] = 13;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$wellebex$bridge$enums$MessageDetailType[MessageDetailType.VIDEO_OVER_TIME.ordinal()] = 14;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$wellebex$bridge$enums$MessageDetailType[MessageDetailType.TIME.ordinal()] = 15;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$wellebex$bridge$enums$MessageDetailType[MessageDetailType.SYSTEM.ordinal()] = 16;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$wellebex$bridge$enums$MessageDetailType[MessageDetailType.CHECK.ordinal()] = 17;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$wellebex$bridge$enums$MessageDetailType[MessageDetailType.INSPECTION.ordinal()] = 18;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$wellebex$bridge$enums$MessageDetailType[MessageDetailType.DOCUMENT.ordinal()] = 19;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$wellebex$bridge$enums$MessageDetailType[MessageDetailType.TRIAGE.ordinal()] = 20;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$wellebex$bridge$enums$MessageDetailType[MessageDetailType.PATEDUCATION.ordinal()] = 21;
    } catch (NoSuchFieldError e) {}
    // The source-type array has no initializer at its declaration, so it is created here. It must
    // exist before the three stores below run.
    $SwitchMap$com$wellebex$bridge$enums$MessageEnums$MessageSourceType = new int[MessageEnums.MessageSourceType.values().length];
    try {
      // LEFT, CENTER and RIGHT get labels 1, 2 and 3. Any other source type keeps 0 and matches
      // none of these labels.
      $SwitchMap$com$wellebex$bridge$enums$MessageEnums$MessageSourceType[MessageEnums.MessageSourceType.LEFT.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$wellebex$bridge$enums$MessageEnums$MessageSourceType[MessageEnums.MessageSourceType.CENTER.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$wellebex$bridge$enums$MessageEnums$MessageSourceType[MessageEnums.MessageSourceType.RIGHT.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
  }
}
