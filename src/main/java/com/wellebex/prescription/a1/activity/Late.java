package com.wellebex.prescription.a1.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * 页面跳转
 */
class Late {

    static void startActivityForResult(Activity activity, Class<?> cls, int requestCode) {
        activity.startActivityForResult(new Intent(activity, cls), requestCode);
    }

    /**
     * bundle 随 Intent 放在 key 之下
     */
    static void startActivity(Activity activity, Class<?> cls, String key, Bundle bundle) {
        Intent intent = new Intent(activity, cls);
        intent.putExtra(key, bundle);
        // the usage screen answers the caller's onActivityResult (PrescriptionConsts.PRESCRIPTION_EDIT_USAGE)
        activity.startActivityForResult(intent, PrescriptionConsts.PRESCRIPTION_EDIT_USAGE);
    }
}
