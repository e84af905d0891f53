// Stand-in for QMUI 1.x (com.qmuiteam.qmui.util.QMUIDisplayHelper): unit conversion.
package com.qmuiteam.qmui.util;

import android.content.Context;
import android.util.TypedValue;

public class QMUIDisplayHelper {

    public static int sp2px(Context context, int sp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                context.getResources().getDisplayMetrics()) + 0.5f);
    }
}
