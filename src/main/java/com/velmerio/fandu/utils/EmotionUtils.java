package com.velmerio.fandu.utils;

import com.velmerio.fandu.base.BaseApp;
import com.velmerio.fandu.bean.BiaoqingBean;

import java.util.List;

/**
 * The emoticon table MainActivity.initBiaoqing stores: a bracketed code such as "[微笑]" and the
 * drawable shown for it.
 */
public class EmotionUtils {

    /**
     * The drawable of the code, or 0 when the code is not in the table.
     */
    public static int getImgByName(String name) {
        List<BiaoqingBean> table = BaseApp.getmUtil().getBiaoqing();
        if (table != null && name != null) {
            for (BiaoqingBean bean : table) {
                if (name.equals(bean.name)) {
                    return bean.imgDrawable;
                }
            }
        }
        return 0;
    }
}
