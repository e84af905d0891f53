// Stand-in for QMUI 1.x (com.qmuiteam.qmui.layout): the shared rounded-corner, shadow and border
// handling behind QMUILinearLayout and QMUIRelativeLayout.
package com.qmuiteam.qmui.layout;

import android.graphics.Canvas;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.view.View;
import android.view.ViewOutlineProvider;

class QMUILayoutHelper extends ViewOutlineProvider {
    private final View mOwner;
    private int mRadius;
    private float mShadowAlpha = 1f;
    private int mBorderWidth;
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mBorderRect = new RectF();

    QMUILayoutHelper(View owner) {
        mOwner = owner;
        mBorderPaint.setStyle(Paint.Style.STROKE);
        owner.setOutlineProvider(this);
    }

    /**
     * The view's outline is a rounded rectangle; it clips the children and casts the shadow.
     */
    @Override
    public void getOutline(View view, Outline outline) {
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), mRadius);
        outline.setAlpha(mShadowAlpha);
    }

    void setRadius(int radius) {
        mRadius = radius;
        mOwner.setClipToOutline(radius > 0);
        mOwner.invalidateOutline();
        mOwner.invalidate();
    }

    void setShadowElevation(int elevation) {
        mOwner.setElevation(elevation);
    }

    void setShadowColor(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            mOwner.setOutlineAmbientShadowColor(color);
            mOwner.setOutlineSpotShadowColor(color);
        }
    }

    void setShadowAlpha(float alpha) {
        mShadowAlpha = Math.max(0f, Math.min(1f, alpha));
        mOwner.invalidateOutline();
    }

    void setBorderWidth(int width) {
        mBorderWidth = width;
        mBorderPaint.setStrokeWidth(width);
        mOwner.invalidate();
    }

    void setBorderColor(int color) {
        mBorderPaint.setColor(color);
        mOwner.invalidate();
    }

    /**
     * Draws the border along the rounded outline, over the children.
     */
    void drawBorder(Canvas canvas) {
        if (mBorderWidth <= 0) {
            return;
        }
        float half = mBorderWidth / 2f;
        mBorderRect.set(half, half, mOwner.getWidth() - half, mOwner.getHeight() - half);
        canvas.drawRoundRect(mBorderRect, mRadius, mRadius, mBorderPaint);
    }
}
