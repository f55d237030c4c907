/*
 * A third PluginGroup built with 8: a() returns three class names from the proto field package,
 * and b() returns an empty array; each call builds a new array.
 */
package com.netease.nimlib.plugin;

import com.ali.fixHelper;
import com.netease.nimlib.plugin.core.group.PluginGroup;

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
  public final String[] a() {
      return new String[]{"com.netease.nimlib.proto.field.SizeAttr", "com.netease.nimlib.proto.field.OffsetListAttr", "com.netease.nimlib.proto.field.SizeListAttr"};
  }

  @Override
  public final String[] b() {
      return new String[0];
  }
}
