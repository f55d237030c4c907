/*
 * Click handler for the fail view. It reloads the consultation order list through the paging model
 * of the activity held by its load listener.
 */
package com.wellebex.doctor.a1.activity;

import android.view.View;

import com.wellebex.core.listener.OnClickEffectiveListener;

/**
 * 点击"重试"按钮的事件回调监听
 */
class PrescriptionRetryClickListener extends OnClickEffectiveListener{

    final PrescriptionLoadListener loadListener;

    PrescriptionRetryClickListener(PrescriptionLoadListener loadListener){
        this.loadListener = loadListener;
    }

    @Override
    public void onClickEffective(View view) {
        // Nothing happens while the model is null.
        if (loadListener.activity.getPagedListDataModel() != null)
            loadListener.activity.getPagedListDataModel().firstLoadData();
    }
}
