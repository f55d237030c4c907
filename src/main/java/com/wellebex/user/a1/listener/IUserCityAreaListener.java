/*
 * Implementers supply the two selection callbacks. The default item-click methods turn a clicked
 * item into its position in the adapter and forward that position with a null parent and a null
 * view. Implementations therefore must not rely on those two arguments when called this way.
 */
package com.wellebex.user.a1.listener;

import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.wellebex.user.a1.entity.UserCityAreaListRes;

/**
 * 城市/地区选择框的选择：选择框报出所选的一项，页面按它在列表中的位置处理
 */
public interface IUserCityAreaListener {

    void onCitySelected(AdapterView<?> parent, View view, int position, long id);

    void onAreaSelected(AdapterView<?> parent, View view, int position, long id);

    /** 选中城市列表中的一项 */
    default void onProvinceItemClickListener(BaseAdapter adapter, UserCityAreaListRes item) {
        int position = indexOf(adapter, item);
        onCitySelected(null, null, position, adapter.getItemId(position));
    }

    /** 选中地区列表中的一项 */
    default void onCityItemClickListener(BaseAdapter adapter, UserCityAreaListRes item) {
        int position = indexOf(adapter, item);
        onAreaSelected(null, null, position, adapter.getItemId(position));
    }

    /**
     * Compares by identity, not equals, so only the very object the adapter holds matches;
     * otherwise it returns -1.
     */
    static int indexOf(BaseAdapter adapter, Object item) {
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i) == item) {
                return i;
            }
        }
        return -1;
    }
}
