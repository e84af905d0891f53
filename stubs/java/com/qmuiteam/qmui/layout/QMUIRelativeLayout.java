// Stand-in for QMUI 1.x (com.qmuiteam.qmui.layout.QMUIRelativeLayout): a RelativeLayout with
// rounded corners and a shadow.
package com.qmuiteam.qmui.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class QMUIRelativeLayout extends RelativeLayout {
    private final QMUILayoutHelper mLayoutHelper = new QMUILayoutHelper(this);

    public QMUIRelativeLayout(Context context) {
        super(context);
    }

    public QMUIRelativeLayout(Context context, AttributeSet attrs) {
        // This stub ignores the radius and shadow XML attributes that QMUI's layout reads from the
        // layout file.
        super(context, attrs);
    }

    public void setRadius(int radius) {
        mLayoutHelper.setRadius(radius);
    }

    public void setShadowElevation(int elevation) {
        mLayoutHelper.setShadowElevation(elevation);
    }

    public void setShadowColor(int shadowColor) {
        mLayoutHelper.setShadowColor(shadowColor);
    }

    /**
     * Clamped to 0..1.
     */
    public void setShadowAlpha(float shadowAlpha) {
        mLayoutHelper.setShadowAlpha(shadowAlpha);
    }
}
