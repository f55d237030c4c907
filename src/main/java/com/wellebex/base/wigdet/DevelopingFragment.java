package com.wellebex.base.wigdet;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.base.fragment.WellebexBaseFragment;

/**
 * A fragment whose layout id and setup come from its two overrides.
 */
public class DevelopingFragment extends WellebexBaseFragment {
    static {
        fixHelper.fixfunc(new int[]{6482, 6483});
    }

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_fragment_developing;
    }

    @Override
    protected void initLayout() {
        // The layout says it all: this part of the app is still being built.
    }
}
