package com.wellebex.referral.a1.dialog;

import android.content.Context;

import com.wellebex.bridge.dialog.CommonSingleDialog;
import com.wellebex.bridge.entity.SysParamEntity;

import java.util.List;

/**
 * Description: 转诊参数（转诊原因、有效期、危急程度）单列滚轮选择。
 * It is the common single wheel dialog; the referral screens' listener receives its result.
 */
public class ReferralWheelDialog extends CommonSingleDialog {

    /**
     * Returning true dismisses the dialog, false keeps it open.
     */
    public interface IReferralReasonListener {
        boolean onReferralReasonSelectResult(SysParamEntity selectItem);
    }

    public ReferralWheelDialog(Context context, String dailogTitle, List<SysParamEntity> dataList,
                               final IReferralReasonListener listener) {
        super(context, dailogTitle, dataList, null == listener ? null : new ICommonSingleWheelListener() {
            @Override
            public boolean onCommonWheelSelectResult(SysParamEntity selectItem) {
                return listener.onReferralReasonSelectResult(selectItem);
            }
        });
    }
}
