/*
 * Wires PermissionActivity's five view fields to its layout and routes taps on the title-bar back
 * layout to OnClick. Every lookup throws if its id is missing or the view has the wrong type.
 * unbind nulls all five fields and the stored back view, detaches its listener, and throws if
 * called a second time.
 */
package mivador.teward.ui.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mivador.teward.R;

public class PermissionActivity_ViewBinding implements Unbinder {
  private PermissionActivity target;

  /**
   * Kept only so unbind can detach the listener; the activity has no field for this layout.
   */
  private View titleBackView;

  @UiThread
  public PermissionActivity_ViewBinding(PermissionActivity target) {
    // Uses the decor view as root so every id in the activity's layout is reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PermissionActivity_ViewBinding(final PermissionActivity target, View source) {
    this.target = target;

    // Each required lookup names its field in the error if the id is missing or the type does not
    // match.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.permission_recycler, "field 'recyclerView'", RecyclerView.class);
    target.title_iv_back = Utils.findRequiredViewAsType(source, R.id.title_iv_back, "field 'title_iv_back'", ImageView.class);
    target.title_tv_title = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'title_tv_title'", TextView.class);
    target.list_size = Utils.findRequiredViewAsType(source, R.id.list_size, "field 'list_size'", TextView.class);
    target.permission_coin = Utils.findRequiredViewAsType(source, R.id.permission_coin, "field 'permission_coin'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.title_layout_back, "method 'OnClick'");
    titleBackView = view;
    // The debouncing listener filters repeated taps before forwarding to the activity's OnClick.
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
    PermissionActivity target = this.target;
    // target is cleared on the first call, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.title_iv_back = null;
    target.title_tv_title = null;
    target.list_size = null;
    target.permission_coin = null;

    // Removing the listener stops the view from holding the activity after unbind.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
