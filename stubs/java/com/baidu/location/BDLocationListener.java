package com.baidu.location;


/**
 * Stands in for the Baidu location SDK's BDLocationListener (com.baidu.*, not served by any registry; there is no
 * location device here): only the members the app's map screen names.
 */
public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
