// Stand-in for CalendarView (com.haibin.calendarview): a month grid of the current month, the members the app calls.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;

import java.util.Calendar;

/**
 * Draws the current month (weeks start on Sunday) with today as the selected day.
 */
public class CalendarView extends FrameLayout {
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    private final int mCurYear;
    private final int mCurMonth;
    private final int mCurDay;
    /** Column (0 = Sunday) of the 1st of the month. */
    private final int mFirstColumn;
    private final int mDaysInMonth;
    private final float mWeekBarHeight;
    private final float mRowHeight;
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mSelectedTextColor = Color.parseColor("#333333");

    public CalendarView(Context context, AttributeSet attrs) {
        // XML attributes are not read, and only the current month is drawn, with today always
        // selected; the library's CalendarView takes its colours and modes from the layout file,
        // pages between months and selects the day that is tapped.
        super(context, attrs);
        setWillNotDraw(false);
        Calendar calendar = Calendar.getInstance();
        mCurYear = calendar.get(Calendar.YEAR);
        mCurMonth = calendar.get(Calendar.MONTH) + 1;
        mCurDay = calendar.get(Calendar.DAY_OF_MONTH);
        mDaysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        mFirstColumn = calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        mWeekBarHeight = dp(32);
        mRowHeight = dp(44);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mSelectedPaint.setColor(Color.parseColor("#EEEEEE"));
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public int getCurYear() {
        return mCurYear;
    }

    /** @return the current month, 1 to 12 */
    public int getCurMonth() {
        return mCurMonth;
    }

    /**
     * Recolours the selected day (today): its circle and its text; no lunar text is drawn here.
     */
    public void setSelectedColor(int selectedThemeColor, int selectedTextColor, int selectedLunarTextColor) {
        mSelectedPaint.setColor(selectedThemeColor);
        mSelectedTextColor = selectedTextColor;
        invalidate();
    }

    private int rows() {
        return (mFirstColumn + mDaysInMonth + 6) / 7;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (mWeekBarHeight + rows() * mRowHeight) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float cellWidth = (getWidth() - left - getPaddingRight()) / 7f;
        float top = getPaddingTop();
        mTextPaint.setTextSize(dp(12));
        mTextPaint.setColor(Color.parseColor("#999999"));
        for (int i = 0; i < 7; i++) {
            drawCentered(canvas, WEEK[i], left + cellWidth * (i + 0.5f), top + mWeekBarHeight / 2);
        }
        mTextPaint.setTextSize(dp(15));
        float radius = Math.min(cellWidth, mRowHeight) / 2 - dp(4);
        for (int day = 1; day <= mDaysInMonth; day++) {
            int cell = mFirstColumn + day - 1;
            float cx = left + cellWidth * (cell % 7 + 0.5f);
            float cy = top + mWeekBarHeight + mRowHeight * (cell / 7 + 0.5f);
            if (day == mCurDay) {
                canvas.drawCircle(cx, cy, radius, mSelectedPaint);
                mTextPaint.setColor(mSelectedTextColor);
            } else {
                mTextPaint.setColor(Color.parseColor("#333333"));
            }
            drawCentered(canvas, String.valueOf(day), cx, cy);
        }
    }

    private void drawCentered(Canvas canvas, String text, float cx, float cy) {
        Paint.FontMetrics metrics = mTextPaint.getFontMetrics();
        canvas.drawText(text, cx, cy - (metrics.ascent + metrics.descent) / 2, mTextPaint);
    }
}
