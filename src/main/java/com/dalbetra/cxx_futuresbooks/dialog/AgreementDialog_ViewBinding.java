package com.dalbetra.cxx_futuresbooks.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalbetra.cxx_futuresbooks.R;

/**
 * Binds the consent text and routes the agree and disagree clicks to onViewClicked.
 */
public class AgreementDialog_ViewBinding implements Unbinder {
  private AgreementDialog target;

  private View dialogAgreementOk;

  private View dialogAgreementCancel;

  public AgreementDialog_ViewBinding(AgreementDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public AgreementDialog_ViewBinding(final AgreementDialog target, View source) {
    this.target = target;

    View view;
    target.mAgreementContent = Utils.findRequiredViewAsType(source, R.id.dialog_agreement_content, "field 'mAgreementContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dialog_agreement_ok, "method 'onViewClicked'");
    dialogAgreementOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_agreement_cancel, "method 'onViewClicked'");
    dialogAgreementCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AgreementDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAgreementContent = null;

    dialogAgreementOk.setOnClickListener(null);
    dialogAgreementOk = null;
    dialogAgreementCancel.setOnClickListener(null);
    dialogAgreementCancel = null;
  }
}
