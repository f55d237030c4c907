package com.wellebex.base.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellebex.R;
import com.wellebex.base.activity.StateViews;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.fragment.base.BaseFragment;
import com.wellebex.base.util.ViewInjector;

/**
 * The fragment every screen part extends: onCreateView puts getLayoutId into a body with the
 * empty, fail and loading states, fills the @InjectView fields, then calls initLayout. The
 * action-bar helpers drive the host screen's own toolbar.
 */
public abstract class WellebexBaseFragment extends BaseFragment {

    public static final int SUCCESS_VIEW = StateViews.SUCCESS_VIEW;
    public static final int EMPTY_VIEW = StateViews.EMPTY_VIEW;
    public static final int FAIL_VIEW = StateViews.FAIL_VIEW;

    /** The host screen. */
    protected WellebexBaseActivity mParent;

    private StateViews stateViews;

    protected abstract int getLayoutId();

    protected abstract void initLayout();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mParent = (WellebexBaseActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View frame = inflater.inflate(R.layout.wellebex_base_state_frame, container, false);
        stateViews = new StateViews(frame);
        inflater.inflate(getLayoutId(), stateViews.getContent(), true);
        ViewInjector.inject(this, frame, WellebexBaseFragment.class);
        return frame;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initLayout();
    }

    public View setViewByStatus(int status) {
        return stateViews.setViewByStatus(status);
    }

    public void startProgress() {
        stateViews.startProgress();
    }

    public void endProgress() {
        stateViews.endProgress();
    }

    /** Closes the host screen. */
    public void finishActivity() {
        if (mParent != null) {
            mParent.finish();
        }
    }

    private Toolbar toolBar() {
        return mParent.getBaseToolBar();
    }

    public void setActionBarTitle(int resId) {
        mParent.getToolBarTitleView().setText(resId);
    }

    /** View.VISIBLE / View.GONE for the host's toolbar. */
    public void setActionBarVisibility(int visibility) {
        toolBar().setVisibility(visibility);
    }

    /** View.VISIBLE shows the toolbar's back button, View.GONE hides it. */
    public void setActionBarNavigationVisibility(int visibility) {
        if (visibility == View.VISIBLE) {
            toolBar().setNavigationIcon(R.drawable.hs_ctb_back_icon);
        } else {
            toolBar().setNavigationIcon(null);
        }
    }

    /** The text at the right end of the host's toolbar ("" or null hides it). */
    public void setActionBarRightTextView(String text) {
        TextView right = mParent.getBaseToolBarRightView();
        right.setText(text);
        right.setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
    }

    public void setActionBarRightTextView(int resId) {
        setActionBarRightTextView(getString(resId));
    }
}
