/*
 * Binds Description2Activity's title text from a root view and sends clicks on the back button to
 * its OnClick. The constructor fails if either id is missing from the layout, and the back view is
 * kept only so that unbind can remove its listener. unbind clears the field and the listener and
 * may run only once per binding.
 */
package mivador.teward.ui.service;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mivador.teward.R;

public class Description2Activity_ViewBinding implements Unbinder {
  private Description2Activity target;

  private View titleLayoutBackView;

  @UiThread
  public Description2Activity_ViewBinding(Description2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Description2Activity_ViewBinding(final Description2Activity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_layout_back, "method 'OnClick'");
    titleLayoutBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Description2Activity target = this.target;
    // Calling unbind a second time finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;

    // The listener is removed before the reference is dropped, so a late tap cannot call back into
    // the activity.
    titleLayoutBackView.setOnClickListener(null);
    titleLayoutBackView = null;
  }
}
