package com.netease.nimlib.plugin;

import com.ali.fixHelper;
import com.netease.nimlib.plugin.core.group.PluginGroup;

/**
 * Passes 8 to PluginGroup, like ConfigGroupEight and ConfigGroupEightB.
 */
final class ConfigGroupEightC
  extends PluginGroup
{
  static
  {
    fixHelper.fixfunc(new int[]{973, 974});
  }

  ConfigGroupEightC()
  {
    super(8);
  }

  @Override
  public final native String[] a();

  @Override
  public final native String[] b();
}
