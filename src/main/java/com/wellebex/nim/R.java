package com.wellebex.nim;

public final class R {
    public static final class string {
        public final static int wellebex_im_custom_parser = 0x7f07015e;
    }
}
