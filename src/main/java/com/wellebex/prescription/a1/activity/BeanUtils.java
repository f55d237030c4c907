/*
 * Turns attachment URL strings into FileBean objects in the same order. The list must not be null;
 * an empty list gives an empty list.
 */
package com.wellebex.prescription.a1.activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 附件文件地址转为文件对象
 */
class BeanUtils {

    static List<FileBean> convertFileBean(List<String> files) {
        List<FileBean> fileBeans = new ArrayList<FileBean>();
        for (String file : files) {
            fileBeans.add(new FileBean(file));
        }
        return fileBeans;
    }
}
