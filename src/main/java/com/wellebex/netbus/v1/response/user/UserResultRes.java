/*
 * Plain bean holding a single boolean flag, which stays false until setFlag is called.
 */
package com.wellebex.netbus.v1.response.user;

import com.ali.fixHelper;

public class UserResultRes {
    private boolean flag;

    static {
        fixHelper.fixfunc(new int[]{8290, 1});
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public boolean isFlag(){
        return flag;
    }
}
