package com.wellebex.base.wigdet;

import com.ali.fixHelper;
import com.wellebex.base.fragment.WellebexBaseFragment;

/**
 * A fragment whose layout id and setup come from its two native overrides.
 */
public class DevelopingFragment extends WellebexBaseFragment {
    static {
        fixHelper.fixfunc(new int[]{6482, 6483});
    }

    @Override
    protected native int getLayoutId();

    @Override
    protected native void initLayout();
}
