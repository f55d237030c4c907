package com.ali;

/**
 * Stand-in for the packer's runtime. The packer stripped method bodies and restored them at
 * run time through fixfunc; here every stripped method has its Java body again, so fixfunc has
 * nothing to restore and does nothing.
 */
public class fixHelper {
    public static void fixfunc(int[] ids) {
    }
}
