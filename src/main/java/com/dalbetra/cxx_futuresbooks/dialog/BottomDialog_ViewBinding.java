package com.dalbetra.cxx_futuresbooks.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalbetra.cxx_futuresbooks.R;

/**
 * Routes the item, cancel and backdrop clicks to onViewClicked.
 */
public class BottomDialog_ViewBinding implements Unbinder {
  private BottomDialog target;

  private View bottomDialogItem;

  private View bottomDialogCancel;

  private View bottomDialogBox;

  public BottomDialog_ViewBinding(BottomDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public BottomDialog_ViewBinding(final BottomDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bottom_dialog_item, "method 'onViewClicked'");
    bottomDialogItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_dialog_cancel, "method 'onViewClicked'");
    bottomDialogCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_dialog_box, "method 'onViewClicked'");
    bottomDialogBox = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    bottomDialogItem.setOnClickListener(null);
    bottomDialogItem = null;
    bottomDialogCancel.setOnClickListener(null);
    bottomDialogCancel = null;
    bottomDialogBox.setOnClickListener(null);
    bottomDialogBox = null;
  }
}
