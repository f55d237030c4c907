package com.wellebex.core.listener;

import android.view.View;

public abstract class OnClickEffectiveListener implements View.OnClickListener
{
    /**
     * Static, so the 1000 ms window is shared by every instance: one accepted click blocks clicks
     * on any other button for a second.
     */
    private static long lastClickTime;

    static {
        lastClickTime = 0L;
    }

    public OnClickEffectiveListener()
    {
    }

    private boolean isFastDoubleClick()
    {
        long time = System.currentTimeMillis();
        // A rejected click does not move lastClickTime, so the window runs from the last accepted
        // click.
        if(time - lastClickTime < 1000L)
            return true;
        lastClickTime = time;
        return false;
    }

    public abstract void onClickEffective(View view);

    public void onClick(View view)
    {
        if(!isFastDoubleClick())
            onClickEffective(view);
    }
}
