package com.dalbetra.cxx_futuresbooks.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalbetra.cxx_futuresbooks.R;

/**
 * Routes the camera, album, cancel and backdrop clicks to onViewClicked.
 */
public class BottomSelectDialog_ViewBinding implements Unbinder {
  private BottomSelectDialog target;

  private View bottomSelectCamera;

  private View bottomSelectAlbum;

  private View bottomSelectCancel;

  private View bottomSelectBox;

  public BottomSelectDialog_ViewBinding(BottomSelectDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public BottomSelectDialog_ViewBinding(final BottomSelectDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bottom_select_camera, "method 'onViewClicked'");
    bottomSelectCamera = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_select_album, "method 'onViewClicked'");
    bottomSelectAlbum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_select_cancel, "method 'onViewClicked'");
    bottomSelectCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_select_box, "method 'onViewClicked'");
    bottomSelectBox = view;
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

    bottomSelectCamera.setOnClickListener(null);
    bottomSelectCamera = null;
    bottomSelectAlbum.setOnClickListener(null);
    bottomSelectAlbum = null;
    bottomSelectCancel.setOnClickListener(null);
    bottomSelectCancel = null;
    bottomSelectBox.setOnClickListener(null);
    bottomSelectBox = null;
  }
}
