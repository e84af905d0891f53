/*
 * Binds the register/forgot-password fragment's views from a root view into the fragment's fields
 * and routes clicks on three of them to the fragment's onViewClicked. The constructor does all the
 * lookups and listener wiring in one pass. unbind undoes it: it clears every bound field, then
 * detaches the three listeners it remembered.
 */
package com.dalbetra.cxx_futuresbooks.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalbetra.cxx_futuresbooks.R;

public class RegisterAndForgetPasFragment_ViewBinding implements Unbinder {
  private RegisterAndForgetPasFragment target;

  /**
   * These three references exist only so unbind can detach the click listeners after the
   * fragment's fields are cleared.
   */
  private View registerFrogetPasBtnView;
  private View registerFrogetLoginBoxView;
  private View sendPhoneCodeBtnView;

  public RegisterAndForgetPasFragment_ViewBinding(final RegisterAndForgetPasFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception quoting this description if the id is missing from
    // source, so the layout must contain every id bound here.
    view = Utils.findRequiredView(source, R.id.register_froget_pas_btn, "field 'mRegisterFrogetPasBtn' and method 'onViewClicked'");
    target.mRegisterFrogetPasBtn = Utils.castView(view, R.id.register_froget_pas_btn, "field 'mRegisterFrogetPasBtn'", Button.class);
    registerFrogetPasBtnView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views share this one handler, so onViewClicked has to tell them
        // apart by the view it receives.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_froget_login_box, "field 'mRegisterFrogetLoginBox' and method 'onViewClicked'");
    target.mRegisterFrogetLoginBox = Utils.castView(view, R.id.register_froget_login_box, "field 'mRegisterFrogetLoginBox'", TextView.class);
    registerFrogetLoginBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mAgreementCheckBox = Utils.findRequiredViewAsType(source, R.id.login_agreement_check_box, "field 'mAgreementCheckBox'", CheckBox.class);
    target.mFrogetAffirmPasBox = Utils.findRequiredViewAsType(source, R.id.register_froget_affirm_pas_box, "field 'mFrogetAffirmPasBox'", LinearLayout.class);
    // This view is stored as a plain View, with no cast, so any widget type in the layout is
    // accepted.
    target.mFrogetAffirmPasView = Utils.findRequiredView(source, R.id.register_froget_affirm_pas_view, "field 'mFrogetAffirmPasView'");
    target.mInputPhoneNumber = Utils.findRequiredViewAsType(source, R.id.input_phone_number, "field 'mInputPhoneNumber'", EditText.class);
    target.mInputPhoneCode = Utils.findRequiredViewAsType(source, R.id.input_phone_code, "field 'mInputPhoneCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.send_phone_code_btn, "field 'mSendPhoneCodeBtn' and method 'onViewClicked'");
    target.mSendPhoneCodeBtn = Utils.castView(view, R.id.send_phone_code_btn, "field 'mSendPhoneCodeBtn'", Button.class);
    sendPhoneCodeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mInputPas = Utils.findRequiredViewAsType(source, R.id.input_pas, "field 'mInputPas'", EditText.class);
    target.mInputAffirmPas = Utils.findRequiredViewAsType(source, R.id.input_affirm_pas, "field 'mInputAffirmPas'", EditText.class);
  }

  @Override
  public void unbind() {
    RegisterAndForgetPasFragment target = this.target;
    // Nulling target here makes a second unbind call throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRegisterFrogetPasBtn = null;
    target.mRegisterFrogetLoginBox = null;
    target.mAgreementCheckBox = null;
    target.mFrogetAffirmPasBox = null;
    target.mFrogetAffirmPasView = null;
    target.mInputPhoneNumber = null;
    target.mInputPhoneCode = null;
    target.mSendPhoneCodeBtn = null;
    target.mInputPas = null;
    target.mInputAffirmPas = null;

    // The target's fields are already null, so these stored views are the only remaining way to
    // remove the listeners.
    registerFrogetPasBtnView.setOnClickListener(null);
    registerFrogetPasBtnView = null;
    registerFrogetLoginBoxView.setOnClickListener(null);
    registerFrogetLoginBoxView = null;
    sendPhoneCodeBtnView.setOnClickListener(null);
    sendPhoneCodeBtnView = null;
  }
}
