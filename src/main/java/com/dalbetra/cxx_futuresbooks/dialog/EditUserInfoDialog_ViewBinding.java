/*
 * Wires the edit-user-info dialog's views into the dialog's fields and routes clicks on four views
 * to its single onViewClicked handler. The constructor looks each view up under a root view, casts
 * it to the field's type, and stores every clicked view so unbind can later detach its listener.
 * unbind then nulls the dialog's fields, clears the listeners, and may run only once.
 */
package com.dalbetra.cxx_futuresbooks.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.dalbetra.cxx_futuresbooks.R;

public class EditUserInfoDialog_ViewBinding implements Unbinder {
  private EditUserInfoDialog target;

  /**
   * Kept only so unbind can remove the listener from the same view that received it; the three
   * view fields below serve the same purpose.
   */
  private View editUserInfoBox;

  private View dialogEditUserCancel;

  private View dialogEditUserOk;

  private View editUserInfoBigBox;

  public EditUserInfoDialog_ViewBinding(EditUserInfoDialog target) {
    // Searches the dialog window's decor view, so the window must already exist when this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public EditUserInfoDialog_ViewBinding(final EditUserInfoDialog target, View source) {
    this.target = target;

    View view;
    // Throws rather than returning null when the id is absent, naming the field and method in the
    // message; the same holds for every lookup below.
    view = Utils.findRequiredView(source, R.id.edit_user_info_box, "field 'mUserInfoBox' and method 'onViewClicked'");
    target.mUserInfoBox = Utils.castView(view, R.id.edit_user_info_box, "field 'mUserInfoBox'", QMUILinearLayout.class);
    editUserInfoBox = view;
    // Each listener debounces rapid repeated clicks and passes the clicked view on, so
    // onViewClicked must tell the four sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mUserInfoTag = Utils.findRequiredViewAsType(source, R.id.edit_user_info_tag, "field 'mUserInfoTag'", TextView.class);
    target.mUserInfoInputNickName = Utils.findRequiredViewAsType(source, R.id.edit_user_info_input_nick_name, "field 'mUserInfoInputNickName'", EditText.class);
    target.mUserInfoInputIntroduction = Utils.findRequiredViewAsType(source, R.id.edit_user_info_input_introduction, "field 'mUserInfoInputIntroduction'", EditText.class);
    target.mUserInfoSelectorRg = Utils.findRequiredViewAsType(source, R.id.edit_user_info_selector_rg, "field 'mUserInfoSelectorRg'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.dialog_edit_user_cancel, "method 'onViewClicked'");
    dialogEditUserCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_edit_user_ok, "method 'onViewClicked'");
    dialogEditUserOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_user_info_big_box, "method 'onViewClicked'");
    editUserInfoBigBox = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditUserInfoDialog target = this.target;
    // A second unbind call fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserInfoBox = null;
    target.mUserInfoTag = null;
    target.mUserInfoInputNickName = null;
    target.mUserInfoInputIntroduction = null;
    target.mUserInfoSelectorRg = null;

    // Removing the listeners drops each view's reference to the dialog, which it held through the
    // anonymous listener classes.
    editUserInfoBox.setOnClickListener(null);
    editUserInfoBox = null;
    dialogEditUserCancel.setOnClickListener(null);
    dialogEditUserCancel = null;
    dialogEditUserOk.setOnClickListener(null);
    dialogEditUserOk = null;
    editUserInfoBigBox.setOnClickListener(null);
    editUserInfoBigBox = null;
  }
}
