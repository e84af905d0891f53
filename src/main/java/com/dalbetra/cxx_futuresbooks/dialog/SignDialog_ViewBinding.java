/*
 * Attaches debounced click listeners to SignDialog's close image and outer box, both calling its
 * onViewClicked, and removes them in unbind. There are no fields to assign, so unbind only clears
 * target and the two listeners.
 */
package com.dalbetra.cxx_futuresbooks.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalbetra.cxx_futuresbooks.R;

public class SignDialog_ViewBinding implements Unbinder {
  private SignDialog target;

  private View signCloseImg;

  private View signBox;

  public SignDialog_ViewBinding(SignDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public SignDialog_ViewBinding(final SignDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id, so the dialog's layout must contain both clickable
    // views.
    view = Utils.findRequiredView(source, R.id.sign_close_img, "method 'onViewClicked'");
    signCloseImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_box, "method 'onViewClicked'");
    signBox = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second call fails here because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    signCloseImg.setOnClickListener(null);
    signCloseImg = null;
    signBox.setOnClickListener(null);
    signBox = null;
  }
}
