/*
 * Connects LoginFragment to its view. The constructor finds the register box, agreement box and
 * both input fields by id and stores them in the fragment. It also gives the register box,
 * forgot-password box and login button debouncing click listeners, and each calls onViewClicked
 * with the tapped view. unbind reverses all of this and works once.
 */
package com.dalbetra.cxx_futuresbooks.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalbetra.cxx_futuresbooks.R;

public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  /**
   * These three view fields keep the clickable views so unbind can remove their listeners.
   */
  private View view2131296670;

  private View view2131296667;

  private View view2131296666;

  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    // The register box is both a bound field and a click source, so it is looked up once and the
    // same view is cast for the field.
    view = Utils.findRequiredView(source, R.id.login_register_box, "field 'mLoginRegisterBox' and method 'onViewClicked'");
    target.mLoginRegisterBox = Utils.castView(view, R.id.login_register_box, "field 'mLoginRegisterBox'", TextView.class);
    view2131296670 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 lets onViewClicked switch on the tapped view's id.
        target.onViewClicked(p0);
      }
    });
    target.mAgreementCheckBox = Utils.findRequiredViewAsType(source, R.id.login_agreement_check_box, "field 'mAgreementCheckBox'", CheckBox.class);
    target.mInputPhone = Utils.findRequiredViewAsType(source, R.id.login_input_phone, "field 'mInputPhone'", EditText.class);
    target.mInputPas = Utils.findRequiredViewAsType(source, R.id.login_input_pas, "field 'mInputPas'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_forget_box, "method 'onViewClicked'");
    view2131296667 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_btn, "method 'onViewClicked'");
    view2131296666 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoginRegisterBox = null;
    target.mAgreementCheckBox = null;
    target.mInputPhone = null;
    target.mInputPas = null;

    // Removing each listener drops that listener's hold on the fragment, which it holds through
    // the captured target.
    view2131296670.setOnClickListener(null);
    view2131296670 = null;
    view2131296667.setOnClickListener(null);
    view2131296667 = null;
    view2131296666.setOnClickListener(null);
    view2131296666 = null;
  }
}
