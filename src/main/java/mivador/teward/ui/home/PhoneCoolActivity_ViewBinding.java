/*
 * Finds four views of PhoneCoolActivity by id under a root view and stores them, typed, in the
 * activity's fields. The root is the window's decor view when none is given. No click listeners
 * are set. unbind clears those fields and the stored target, so each binding can be released only
 * once.
 */
package mivador.teward.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mivador.teward.R;

public class PhoneCoolActivity_ViewBinding implements Unbinder {
  private PhoneCoolActivity target;

  @UiThread
  public PhoneCoolActivity_ViewBinding(PhoneCoolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneCoolActivity_ViewBinding(PhoneCoolActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'mTitle'", TextView.class);
    target.imageView3 = Utils.findRequiredViewAsType(source, R.id.imageView3, "field 'imageView3'", ImageView.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    target.title_iv_back = Utils.findRequiredViewAsType(source, R.id.title_iv_back, "field 'title_iv_back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneCoolActivity target = this.target;
    // Calling unbind a second time throws, because target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.imageView3 = null;
    target.textView2 = null;
    target.title_iv_back = null;
  }
}
