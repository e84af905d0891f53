/*
 * Connects ChangeAccountDialog's views to its field and click handler: the two-argument
 * constructor finds each required view under a root view, sets the dialog's recycler field and
 * keeps each clickable view in a field of its own so that unbind can detach its listener later.
 * The one-argument form uses the dialog window's decor view as the root, so the layout must
 * already be in it. unbind may run only once; a second call throws.
 */
package com.dalbetra.cxx_futuresbooks.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalbetra.cxx_futuresbooks.R;

/**
 * Binds the account list and routes the backdrop, add, log-out and cancel clicks to onViewClicked.
 */
public class ChangeAccountDialog_ViewBinding implements Unbinder {
  private ChangeAccountDialog target;

  private View changeAccountBox;

  private View changeAccountAdd;

  private View changeAccountOutLogin;

  private View changeAccountCancel;

  public ChangeAccountDialog_ViewBinding(ChangeAccountDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangeAccountDialog_ViewBinding(final ChangeAccountDialog target, View source) {
    this.target = target;

    View view;
    // Throws when the layout has no such view or it is not a RecyclerView; the quoted text names
    // the field in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.change_account_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.change_account_box, "method 'onViewClicked'");
    changeAccountBox = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // runs its posted reset, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_account_add, "method 'onViewClicked'");
    changeAccountAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_account_out_login, "method 'onViewClicked'");
    changeAccountOutLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_account_cancel, "method 'onViewClicked'");
    changeAccountCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangeAccountDialog target = this.target;
    // A null target marks bindings that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    // Removing each listener drops the reference held from that view back to the dialog.
    changeAccountBox.setOnClickListener(null);
    changeAccountBox = null;
    changeAccountAdd.setOnClickListener(null);
    changeAccountAdd = null;
    changeAccountOutLogin.setOnClickListener(null);
    changeAccountOutLogin = null;
    changeAccountCancel.setOnClickListener(null);
    changeAccountCancel = null;
  }
}
