/*
 * A Runnable that holds a page adapter of UserAdviceOrderRecordActivity; its run body is declared
 * native, so what it does with the adapter is not written in Java.
 */
package com.wellebex.user.a1.activity;

import com.ali.fixHelper;

class AdviceRecordRunnable implements Runnable {

    final UserAdviceOrderRecordActivity.AdviceRecordFragmentAdapter adapter;

    static {
        fixHelper.fixfunc(new int[]{6117, 1});
    }

    AdviceRecordRunnable(UserAdviceOrderRecordActivity.AdviceRecordFragmentAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public native void run();
}
