/*
 * A second PluginGroup built with 8, next to ConfigGroupEight and ConfigGroupEightC: a() returns
 * four more class names from the proto field package, and b() returns an empty array.
 */
package com.netease.nimlib.plugin;

import com.ali.fixHelper;
import com.netease.nimlib.plugin.core.group.PluginGroup;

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
  public final String[] a() {
      return new String[]{"com.netease.nimlib.proto.field.ImageRefAttr", "com.netease.nimlib.proto.field.PayloadRefAttr", "com.netease.nimlib.proto.field.ThumbnailRefAttr", "com.netease.nimlib.proto.field.NamedListAttr"};
  }

  @Override
  public final String[] b() {
      return new String[0];
  }
}
