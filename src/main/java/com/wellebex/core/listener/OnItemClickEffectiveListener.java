package com.wellebex.core.listener;

import android.view.View;

public abstract class OnItemClickEffectiveListener implements android.widget.AdapterView.OnItemClickListener
{
    /**
     * Static and shared by every item listener, but separate from the one in
     * OnClickEffectiveListener.
     */
    private static long lastClickTime;

    static {
        lastClickTime = 0L;
    }

    public OnItemClickEffectiveListener()
    {
    }

    private boolean isFastDoubleClick()
    {
        long time = System.currentTimeMillis();
        // 500 ms window. A rejected click does not move lastClickTime, so the window counts from
        // the last accepted click.
        if(time - lastClickTime < 500L)
            return true;
        lastClickTime = time;
        return false;
    }

    public abstract void onItemClickEffective(android.widget.AdapterView<?> parent, View view, int position, long id);

    public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id)
    {
        if(!isFastDoubleClick())
            onItemClickEffective(parent, view, position, id);
    }
}
