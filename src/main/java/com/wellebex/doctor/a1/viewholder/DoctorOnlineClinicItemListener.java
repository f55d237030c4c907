/*
 * Handles a click on a row's take button in the online clinic list. It keeps the holder and the
 * item that were bound, and on click forwards the holder's position and that item to the holder's
 * IDoctorOnlineClinicListener.
 */
package com.wellebex.doctor.a1.viewholder;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.netbus.a1.response.doctor.DocOnlieUserRes;

/**
 * 抢单监听
 */
class DoctorOnlineClinicItemListener extends OnClickEffectiveListener
{
    final DoctorOnlineClinicViewHolder viewHolder;
    final DocOnlieUserRes         itemData;

    static
    {
        fixHelper.fixfunc(new int[]{6071, 1});
    }

    DoctorOnlineClinicItemListener(DoctorOnlineClinicViewHolder viewHolder, DocOnlieUserRes itemData)
    {
        this.viewHolder = viewHolder;
        this.itemData = itemData;
    }

    @Override
    public void onClickEffective(View v)
    {
        // The position is read from the holder at click time, while itemData is the item captured
        // when the listener was created during showData.
        DoctorOnlineClinicViewHolder.access$000(viewHolder).onPatGetClick(viewHolder.getPosition(), itemData);
    }
}
