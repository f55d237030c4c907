package com.netease.nimlib.plugin;

import com.ali.fixHelper;
import com.netease.nimlib.plugin.core.group.PluginGroup;

/**
 * Passes 8 to PluginGroup, like ConfigGroupEight and ConfigGroupEightC.
 */
final class ConfigGroupEightB
  extends PluginGroup
{
  static
  {
    fixHelper.fixfunc(new int[]{5096, 5097});
  }

  ConfigGroupEightB()
  {
    super(8);
  }

  @Override
  public final native String[] a();

  @Override
  public final native String[] b();
}
