/*
 * Declares the callback invoked with the consultation prescription message entity that was
 * clicked.
 */
package com.wellebex.onlinetreat.a1.listener;

import com.wellebex.multimedia.a1.entity.im.ConsPrescriptionMessageEntity;

/**
 * 会诊处方点击监听
 */
public interface ConsPresriptionClickListener {
    void onClick(ConsPrescriptionMessageEntity entity);
}
