/*
 * Click handler for a location card. getCardView builds it with the LocationMessageEntity, and on
 * click it sends longitude, latitude and memo, in that order, to onClickLocation on the holder's
 * listener.
 */
package com.wellebex.onlinetreat.a1.viewholder;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.multimedia.a1.entity.local.LocationMessageEntity;

class OnlineChatMsgListViewHolder$12 extends OnClickEffectiveListener {
    final OnlineChatMsgListViewHolder this$0;
    final LocationMessageEntity val$entity;

    static {
        fixHelper.fixfunc(new int[]{2586, 1});
    }

    OnlineChatMsgListViewHolder$12(OnlineChatMsgListViewHolder holder, LocationMessageEntity locationMessageEntity) {
        this.this$0 = holder;
        this.val$entity = locationMessageEntity;
    }

    @Override
    public void onClickEffective(View v) {
        // With no listener set on the holder, the click is dropped.
        if (OnlineChatMsgListViewHolder.access$000(this$0) != null) {
            OnlineChatMsgListViewHolder.access$000(this$0).onClickLocation(val$entity.getLongitude(), val$entity.getLatitude(), val$entity.getMemo());
        }
    }
}
