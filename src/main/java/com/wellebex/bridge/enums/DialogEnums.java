/*
 * Groups the dialog business types; each constant maps to a fixed int code read through getCode,
 * from Photo as 0 to Hotline as 2.
 */
package com.wellebex.bridge.enums;

public class DialogEnums {

    /**
     * 对话框业务类型枚举号
     */
    public enum DialogBizType {
        Photo(0),
        Logout(1),
        Hotline(2)
        ;

        private int code;

        private DialogBizType(int code) {
            this.code = code;
        }

        public int getCode() {
            return this.code;
        }
    }

}
