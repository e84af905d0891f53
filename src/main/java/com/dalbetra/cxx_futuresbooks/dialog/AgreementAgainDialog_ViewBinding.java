package com.dalbetra.cxx_futuresbooks.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalbetra.cxx_futuresbooks.R;

/**
 * Routes the view-again and exit clicks to onViewClicked.
 */
public class AgreementAgainDialog_ViewBinding implements Unbinder {
  private AgreementAgainDialog target;

  private View dialogAgreementAgainBtn;

  private View dialogAgreementAgainExit;

  public AgreementAgainDialog_ViewBinding(AgreementAgainDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public AgreementAgainDialog_ViewBinding(final AgreementAgainDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.dialog_agreement_again_btn, "method 'onViewClicked'");
    dialogAgreementAgainBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_agreement_again_exit, "method 'onViewClicked'");
    dialogAgreementAgainExit = view;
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

    dialogAgreementAgainBtn.setOnClickListener(null);
    dialogAgreementAgainBtn = null;
    dialogAgreementAgainExit.setOnClickListener(null);
    dialogAgreementAgainExit = null;
  }
}
