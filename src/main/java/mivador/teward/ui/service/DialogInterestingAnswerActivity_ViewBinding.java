/*
 * Links the pager field of DialogInterestingAnswerActivity to the view with id view_pager and
 * releases it on unbind. The one-argument constructor searches the window's decor view. The
 * two-argument one looks up the required view there and casts it to ViewPagerSlide.
 */
package mivador.teward.ui.service;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.keep.mvplibrary.view.ViewPagerSlide;

import mivador.teward.R;

public class DialogInterestingAnswerActivity_ViewBinding implements Unbinder {
  private DialogInterestingAnswerActivity target;

  @UiThread
  public DialogInterestingAnswerActivity_ViewBinding(
      DialogInterestingAnswerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogInterestingAnswerActivity_ViewBinding(
      DialogInterestingAnswerActivity target, View source) {
    this.target = target;

    target.viewPagerSlide = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPagerSlide'", ViewPagerSlide.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogInterestingAnswerActivity target = this.target;
    // Because target is set to null on the first call, calling unbind a second time fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPagerSlide = null;
  }
}
