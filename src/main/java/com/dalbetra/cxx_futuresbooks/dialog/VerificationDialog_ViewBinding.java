/*
 * Wires VerificationDialog's six views into its fields and routes clicks on the cancel button,
 * confirm button and outer box to its onViewClicked. Each clickable view is both cast into its
 * field and stored here. That lets unbind null the fields, detach the three listeners, and then
 * refuse any later call.
 */
package com.dalbetra.cxx_futuresbooks.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.dalbetra.cxx_futuresbooks.R;

public class VerificationDialog_ViewBinding implements Unbinder {
  private VerificationDialog target;

  /**
   * Holds the cancel button so its listener can be removed in unbind; the next two fields do the
   * same for the confirm button and the outer box.
   */
  private View dialogVerificationCancelBtn;

  private View dialogVerificationConfirmBtn;

  private View dialogVerificationBox;

  public VerificationDialog_ViewBinding(VerificationDialog target) {
    // Searches under the dialog window's decor view, so the window must exist.
    this(target, target.getWindow().getDecorView());
  }

  public VerificationDialog_ViewBinding(final VerificationDialog target, View source) {
    this.target = target;

    View view;
    // Looked up once and used twice: it is cast into the field and then given the click listener.
    view = Utils.findRequiredView(source, R.id.dialog_verification_cancel_btn, "field 'mVerificationCancelBtn' and method 'onViewClicked'");
    // castView throws if the view is not an ImageButton, reporting the field name.
    target.mVerificationCancelBtn = Utils.castView(view, R.id.dialog_verification_cancel_btn, "field 'mVerificationCancelBtn'", ImageButton.class);
    dialogVerificationCancelBtn = view;
    // Debounced listener that forwards the clicked view, so onViewClicked decides by id which of
    // the three actions runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mVerificationCodeImg = Utils.findRequiredViewAsType(source, R.id.dialog_verification_code_img, "field 'mVerificationCodeImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.dialog_verification_confirm_btn, "field 'mVerificationConfirmBtn' and method 'onViewClicked'");
    target.mVerificationConfirmBtn = Utils.castView(view, R.id.dialog_verification_confirm_btn, "field 'mVerificationConfirmBtn'", Button.class);
    dialogVerificationConfirmBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mVerificationCenterBox = Utils.findRequiredViewAsType(source, R.id.dialog_verification_center_box, "field 'mVerificationCenterBox'", QMUILinearLayout.class);
    view = Utils.findRequiredView(source, R.id.dialog_verification_box, "field 'mVerificationBox' and method 'onViewClicked'");
    target.mVerificationBox = Utils.castView(view, R.id.dialog_verification_box, "field 'mVerificationBox'", RelativeLayout.class);
    dialogVerificationBox = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Assigned last, but it must be in place before a confirm tap, which reads its text.
    target.mVerificationInputCode = Utils.findRequiredViewAsType(source, R.id.dialog_verification_input_code, "field 'mVerificationInputCode'", EditText.class);
  }

  @Override
  public void unbind() {
    VerificationDialog target = this.target;
    // Blocks a second unbind, since target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVerificationCancelBtn = null;
    target.mVerificationCodeImg = null;
    target.mVerificationConfirmBtn = null;
    target.mVerificationCenterBox = null;
    target.mVerificationBox = null;
    target.mVerificationInputCode = null;

    // Detaching the listeners stops the views from keeping the dialog reachable through them.
    dialogVerificationCancelBtn.setOnClickListener(null);
    dialogVerificationCancelBtn = null;
    dialogVerificationConfirmBtn.setOnClickListener(null);
    dialogVerificationConfirmBtn = null;
    dialogVerificationBox.setOnClickListener(null);
    dialogVerificationBox = null;
  }
}
