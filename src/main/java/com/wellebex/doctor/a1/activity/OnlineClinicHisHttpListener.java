package com.wellebex.doctor.a1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.doctor.DocOnlieUserListRes;

import java.util.List;

/**
 * The reload flag is fixed at construction, so a refresh and a load-more each need their own
 * instance.
 */
class OnlineClinicHisHttpListener implements IHttpRequestListener {

    static {
        fixHelper.fixfunc(new int[]{2171, 2172, 2173});
    }

    OnlineClinicHisHttpListener(DoctorOnlineClinicHisActivity activity,
			boolean isReload) {
        this.activity = activity;
        this.isRefresh = isReload;
    }

	@Override
	public native void onSuccess(Object res, List obj, String s);

    /**
     * Typed overload that overrides nothing. The raw onSuccess above is the interface entry point.
     */
    native public void onSuccess(DocOnlieUserListRes data, List<DocOnlieUserListRes> list, String msg);

   

	@Override
	native public void onFail(String rightNo, String errorMsg);

	final DoctorOnlineClinicHisActivity activity;
	/**
	 * Named isRefresh, but it holds the isReload flag passed to the constructor.
	 */
	private final boolean isRefresh;
}
