/*
 * Connects BookIntroFragment's intro TextView to the inflated layout and clears it again. The
 * constructor finds the view by id in the given root and assigns it into the fragment. unbind
 * nulls that field and works only once; a second call throws IllegalStateException.
 */
package com.dalbetra.cxx_futuresbooks.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalbetra.cxx_futuresbooks.R;

public class BookIntroFragment_ViewBinding implements Unbinder {
  private BookIntroFragment target;

  @UiThread
  public BookIntroFragment_ViewBinding(BookIntroFragment target, View source) {
    this.target = target;

    target.mDetailsIntroText = Utils.findRequiredViewAsType(source, R.id.book_details_intro_text, "field 'mDetailsIntroText'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    BookIntroFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field is reset, so a repeated unbind fails at the check above.
    this.target = null;

    target.mDetailsIntroText = null;
  }
}
