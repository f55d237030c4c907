package com.wellebex.main.a1.listener;

import android.view.View;

import com.wellebex.netbus.a1.response.system.NaviConfigRes;

/**
 * Told by NaviAdapter each time it has filled a navigation cell, so the host can add to it.
 */
public interface INaviInflatedListener {
    void onNaviInflated(int position, View itemView, NaviConfigRes naviItem);
}
