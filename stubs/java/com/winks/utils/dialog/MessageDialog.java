// Stand-in for com.winks.utils (the original app's base/utility library, not served):
// MessageDialog, a message with a cancel (left) and a confirm (right) button.
package com.winks.utils.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.ContextCompat;

/**
 * A rounded white box with the content text above two buttons. The left button calls
 * {@link OnClickListener#onCancelClick}, the right one {@link OnClickListener#onConfirmClick};
 * the listener decides whether to dismiss.
 */
public class MessageDialog extends AppCompatDialog {

    public interface OnClickListener {
        void onConfirmClick(View view, AppCompatDialog dialog);

        void onCancelClick(View view, AppCompatDialog dialog);
    }

    private final Builder mBuilder;

    private MessageDialog(Builder builder) {
        super(builder.mContext);
        mBuilder = builder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = getContext();

        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(10));
        box.setBackground(background);

        TextView content = new TextView(context);
        content.setText(mBuilder.mContentText);
        content.setGravity(mBuilder.mGravity);
        content.setTextColor(Color.BLACK);
        content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        content.setPadding(dp(20), dp(24), dp(20), dp(24));
        box.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        box.addView(divider(context), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        TextView left = button(context, mBuilder.mLeftText, mBuilder.mLeftTextColor);
        left.setOnClickListener(v -> {
            if (mBuilder.mListener != null) mBuilder.mListener.onCancelClick(v, this);
        });
        TextView right = button(context, mBuilder.mRightText, mBuilder.mRightTextColor);
        right.setOnClickListener(v -> {
            if (mBuilder.mListener != null) mBuilder.mListener.onConfirmClick(v, this);
        });
        buttons.addView(left, new LinearLayout.LayoutParams(0, dp(48), 1));
        buttons.addView(divider(context), new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        buttons.addView(right, new LinearLayout.LayoutParams(0, dp(48), 1));
        box.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(box);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private TextView button(Context context, CharSequence text, @ColorRes int colorRes) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        button.setTextColor(colorRes != 0 ? ContextCompat.getColor(context, colorRes) : Color.BLACK);
        return button;
    }

    private View divider(Context context) {
        View divider = new View(context);
        divider.setBackgroundColor(0xFFE5E5E5);
        return divider;
    }

    private int dp(float value) {
        return Math.round(value * getContext().getResources().getDisplayMetrics().density);
    }

    public static class Builder {
        private final Context mContext;
        private String mContentText;
        private String mLeftText;
        private String mRightText;
        private int mLeftTextColor;
        private int mRightTextColor;
        private int mGravity = Gravity.START | Gravity.CENTER_VERTICAL;
        private OnClickListener mListener;

        public Builder(Context context) {
            mContext = context;
            mLeftText = context.getString(android.R.string.cancel);
            mRightText = context.getString(android.R.string.ok);
        }

        public Builder setContentText(String text) {
            mContentText = text;
            return this;
        }

        public Builder setLeftText(String text) {
            mLeftText = text;
            return this;
        }

        public Builder setRightText(String text) {
            mRightText = text;
            return this;
        }

        public Builder setLeftTextColor(@ColorRes int colorRes) {
            mLeftTextColor = colorRes;
            return this;
        }

        public Builder setRightTextColor(@ColorRes int colorRes) {
            mRightTextColor = colorRes;
            return this;
        }

        /**
         * Gravity of the content text.
         */
        public Builder setGravity(int gravity) {
            mGravity = gravity;
            return this;
        }

        public Builder addViewOnclick(OnClickListener listener) {
            mListener = listener;
            return this;
        }

        public MessageDialog build() {
            return new MessageDialog(this);
        }
    }
}
