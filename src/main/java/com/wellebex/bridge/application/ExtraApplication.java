/*
 * When initApplication is called, it first initialises UdeskConst with the app_name string
 * resource, then turns on LiveEventBus's broadcast option with the application context.
 */
package com.wellebex.bridge.application;

import android.app.Application;

import com.wellebex.R;
import com.wellebex.core.listener.IApplicationInitListener;
import com.jeremyliao.liveeventbus.LiveEventBus;

import udesk.core.UdeskConst;

public class ExtraApplication implements IApplicationInitListener {


	@Override
	public void initApplication(Application context) {

        UdeskConst.init(context.getResources().getString(R.string.app_name));

        LiveEventBus.get()
                .config()
                .enableBroadcast(context, true);

	}
}
