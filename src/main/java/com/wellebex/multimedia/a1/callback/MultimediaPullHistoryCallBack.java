/*
 * One call per history request; on failure the list is empty and hasMore is false.
 */
package com.wellebex.multimedia.a1.callback;

import com.wellebex.multimedia.a1.entity.local.MultimediaChatMsgEntity;

import java.util.List;

/**
 * 历史消息：一页消息（时间从旧到新），是否还有更早的，以及下一页的查询时间
 */
public interface MultimediaPullHistoryCallBack {
    void onGetHistoryMessage(List<MultimediaChatMsgEntity<Object>> list, boolean hasMore, long time);
}
