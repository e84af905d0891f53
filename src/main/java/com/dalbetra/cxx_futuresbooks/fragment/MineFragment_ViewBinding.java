/*
 * Links MineFragment's annotated fields and its onViewClicked handler to the views of an inflated
 * layout, and removes that link on unbind. The constructor looks up each required id in the source
 * view, which fails when an id is missing or has the wrong type. It assigns the five fields and
 * gives each of the ten clickable rows a debouncing listener that forwards to
 * target.onViewClicked. Each clickable view is also kept in its own field so unbind can detach its
 * listener. Unbind works once; a second call throws IllegalStateException.
 */
package com.dalbetra.cxx_futuresbooks.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.dalbetra.cxx_futuresbooks.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private MineFragment target;

  /**
   * This field and the nine like it each hold one clickable row from the constructor, kept only so
   * unbind can clear its listener.
   */
  private View view7f0901b1;

  private View view7f0901b6;

  private View view7f0901ae;

  private View view7f0901af;

  private View view7f0901ac;

  private View view7f0901b0;

  private View view7f0901ad;

  private View view7f0901b2;

  private View view7f0901b5;

  private View view7f0901b3;

  @UiThread
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    View view;
    // The top view is only a field and takes no click.
    target.mMineTopView = Utils.findRequiredView(source, R.id.mine_top_view, "field 'mMineTopView'");
    // The item box is both a field, cast to QMUILinearLayout, and a click target, so it is looked
    // up once and used for both.
    view = Utils.findRequiredView(source, R.id.mine_item_box, "field 'mMineItemBox' and method 'onViewClicked'");
    target.mMineItemBox = Utils.castView(view, R.id.mine_item_box, "field 'mMineItemBox'", QMUILinearLayout.class);
    view7f0901b1 = view;
    // A DebouncingOnClickListener ignores a tap that arrives while an earlier one is still being
    // debounced, so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mNickName = Utils.findRequiredViewAsType(source, R.id.fragment_mine_nick_name, "field 'mNickName'", TextView.class);
    target.mSignature = Utils.findRequiredViewAsType(source, R.id.fragment_mine_signature, "field 'mSignature'", TextView.class);
    target.mHeadImage = Utils.findRequiredViewAsType(source, R.id.fragment_mine_head_image, "field 'mHeadImage'", ImageView.class);
    // From the user box on, the rows have no field in the fragment; they are looked up only to
    // attach the click listener.
    view = Utils.findRequiredView(source, R.id.mine_user_box, "method 'onViewClicked'");
    view7f0901b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_day_sign_box, "method 'onViewClicked'");
    view7f0901ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_delete_account_box, "method 'onViewClicked'");
    view7f0901af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_about_us_box, "method 'onViewClicked'");
    view7f0901ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_feedback_help_box, "method 'onViewClicked'");
    view7f0901b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_change_acount_box, "method 'onViewClicked'");
    view7f0901ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_out_login_box, "method 'onViewClicked'");
    view7f0901b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_user_agreement_box, "method 'onViewClicked'");
    view7f0901b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The privacy and user agreement rows share onViewClicked, which separates them by id.
    view = Utils.findRequiredView(source, R.id.mine_privacy_agreement_box, "method 'onViewClicked'");
    view7f0901b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied locally and the field cleared first, so any later unbind call fails on
    // the null check.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields become null, which is why MineFragment checks each one before
    // use.
    target.mMineTopView = null;
    target.mMineItemBox = null;
    target.mNickName = null;
    target.mSignature = null;
    target.mHeadImage = null;

    // Each listener is removed before its reference is dropped, so the views no longer call into
    // the fragment.
    view7f0901b1.setOnClickListener(null);
    view7f0901b1 = null;
    view7f0901b6.setOnClickListener(null);
    view7f0901b6 = null;
    view7f0901ae.setOnClickListener(null);
    view7f0901ae = null;
    view7f0901af.setOnClickListener(null);
    view7f0901af = null;
    view7f0901ac.setOnClickListener(null);
    view7f0901ac = null;
    view7f0901b0.setOnClickListener(null);
    view7f0901b0 = null;
    view7f0901ad.setOnClickListener(null);
    view7f0901ad = null;
    view7f0901b2.setOnClickListener(null);
    view7f0901b2 = null;
    view7f0901b5.setOnClickListener(null);
    view7f0901b5 = null;
    view7f0901b3.setOnClickListener(null);
    view7f0901b3 = null;
  }
}
