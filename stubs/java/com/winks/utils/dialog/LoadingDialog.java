// Stand-in for com.winks.utils (the original app's base/utility library, not served):
// LoadingDialog, a spinner shown while work is in progress.
package com.winks.utils.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatDialog;

/**
 * A spinner in a small dark rounded box; an outside tap does not close it.
 */
public class LoadingDialog extends AppCompatDialog {

    private LoadingDialog(Context context) {
        super(context);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = getContext().getResources().getDisplayMetrics().density;
        FrameLayout box = new FrameLayout(getContext());
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(10 * density);
        box.setBackground(background);
        int padding = Math.round(24 * density);
        box.setPadding(padding, padding, padding, padding);
        box.addView(new ProgressBar(getContext()));
        setContentView(box);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public static class Builder {
        private final Context mContext;

        public Builder(Context context) {
            mContext = context;
        }

        public LoadingDialog build() {
            return new LoadingDialog(mContext);
        }
    }
}
