/*
 * Click handler for a patient education article card. getCardView builds it with the holder and
 * the article. On click it passes the article's object id, doctor name, info id, title and cover
 * URL, in that order, to the holder's listener.
 */
package com.wellebex.onlinetreat.a1.viewholder;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.multimedia.a1.entity.im.PatEducationArticleEntity;

class OnlineChatMsgListViewHolder$11 extends OnClickEffectiveListener {
    final OnlineChatMsgListViewHolder this$0;
    final PatEducationArticleEntity val$entity;

    static {
        fixHelper.fixfunc(new int[]{2718, 1});
    }

    OnlineChatMsgListViewHolder$11(OnlineChatMsgListViewHolder holder, PatEducationArticleEntity patEducationArticleEntity) {
        this.this$0 = holder;
        this.val$entity = patEducationArticleEntity;
    }

    @Override
    public void onClickEffective(View v) {
        // The holder's listener may be null when it was built without one; the click then does
        // nothing.
        if (OnlineChatMsgListViewHolder.access$000(this$0) != null) {
            OnlineChatMsgListViewHolder.access$000(this$0).onClickPatEducation(val$entity.getObjId(), val$entity.getDocName(), val$entity.getInfoId(), val$entity.getTitle(), val$entity.getCoverUrl());
        }
    }
}
