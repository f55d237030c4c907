/*
 * Lookup table from choose-picture enum constants to fixed case numbers: TAKE_PHOTO maps to 1 and
 * CHOOSE_PHOTO to 2, filled once during class initialization.
 */
package com.wellebex.onlinetreat.a1.fragment;

import com.wellebex.multimedia.a1.dialog.MultimediaChoosePicDialog;

class OnlinetreatChatMsgFragment$28
{
  /**
   * Sized to the enum's constant count and indexed by ordinal; any slot not set below stays 0.
   */
  static final int[] $SwitchMap$com$wellebex$multimedia$a1$dialog$MultimediaChoosePicDialog$MultimediaChoosePicEnum = new int[MultimediaChoosePicDialog.MultimediaChoosePicEnum.values().length];

  static
  {
    try
    {
      // Each assignment has its own try, so a constant missing at run time raises NoSuchFieldError
      // without stopping the other entry.
      $SwitchMap$com$wellebex$multimedia$a1$dialog$MultimediaChoosePicDialog$MultimediaChoosePicEnum[MultimediaChoosePicDialog.MultimediaChoosePicEnum.TAKE_PHOTO.ordinal()] = 1;
    }
    catch (NoSuchFieldError e) {}
    try
    {
      $SwitchMap$com$wellebex$multimedia$a1$dialog$MultimediaChoosePicDialog$MultimediaChoosePicEnum[MultimediaChoosePicDialog.MultimediaChoosePicEnum.CHOOSE_PHOTO.ordinal()] = 2;
    }
    catch (NoSuchFieldError e) {}
  }
}
