/*
 * Declares the callback invoked with the prescription demo message entity that was clicked.
 */
package com.wellebex.onlinetreat.a1.listener;

import com.wellebex.multimedia.a1.entity.im.PrescriptionDemoMessageEntity;

/**
 * 处方点击监听
 */
public interface PresriptionDemoClickListener {
    void onClick(PrescriptionDemoMessageEntity entity);
}
