package com.wellebex.base.fragment.base;

import android.support.v4.app.Fragment;

/**
 * The support fragment the app's fragments stand on (the type a host switches between).
 */
public class BaseFragment extends Fragment {
}
