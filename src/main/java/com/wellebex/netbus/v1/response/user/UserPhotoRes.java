/*
 * Plain bean holding one head photo string, with a getter and a setter and no checks.
 */
package com.wellebex.netbus.v1.response.user;

import com.ali.fixHelper;

public class UserPhotoRes {
    protected String headPhoto;

    static {
        fixHelper.fixfunc(new int[]{8708, 8709});
    }

    public String getHeadPhoto(){
        return headPhoto;
    }

    public void setHeadPhoto(String headPhoto){
        this.headPhoto = headPhoto;
    }
}
