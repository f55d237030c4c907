/*
 * Holds one instance of each of 25 plugin group classes in a fixed array. Every PluginSettings
 * object builds its own fresh set.
 */
package com.netease.nimlib.plugin;

import com.netease.nimlib.plugin.core.group.PluginGroup;

/**
 * 插件组表
 */
public final class PluginSettings {
    /**
     * Entries are constructed in declaration order when the settings object is created. final
     * fixes the array reference, not its elements.
     */
    public final PluginGroup[] groups = {
            new ConfigGroupOne(), new ConfigGroupOneB(), new ConfigGroupOneC(), new ConfigGroupOneD(),
            new ConfigGroupTwo(), new ConfigGroupTwoA(), new ConfigGroupThree(), new ConfigGroupThreeB(),
            new ConfigGroupFour(), new ConfigGroupFourB(), new ConfigGroupFive(), new ConfigGroupFiveB(),
            new ConfigGroupFiveC(), new ConfigGroupSix(), new ConfigGroupSixB(), new ConfigGroupSeven(),
            new ConfigGroupSevenB(), new ConfigGroupSevenC(), new ConfigGroupEight(), new ConfigGroupEightB(),
            new ConfigGroupEightC(), new ConfigGroupNine(), new ConfigGroupNineB(), new ConfigGroupTen(),
            new ConfigGroupEleven()};
}
