/*
 * Binds and releases the five views of an AppManagerAdapter.ViewHolder. The constructor finds each
 * view by id in the row view, casts it to the stated type and stores it in the holder's field, and
 * unbind sets those fields back to null. The lookups are required, so a layout missing any of
 * these ids fails during construction.
 */
package mivador.teward.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mivador.teward.R;

public class AppManagerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AppManagerAdapter.ViewHolder target;

  @UiThread
  public AppManagerAdapter$ViewHolder_ViewBinding(AppManagerAdapter.ViewHolder target, View source) {
    this.target = target;

    target.app_icon = Utils.findRequiredViewAsType(source, R.id.app_icon, "field 'app_icon'", ImageView.class);
    target.tv_child = Utils.findRequiredViewAsType(source, R.id.tv_child, "field 'tv_child'", TextView.class);
    target.cache_numer_tv = Utils.findRequiredViewAsType(source, R.id.cache_numer_tv, "field 'cache_numer_tv'", TextView.class);
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'mCheckBox'", ImageView.class);
    target.firstInstallTime = Utils.findRequiredViewAsType(source, R.id.firstInstallTime, "field 'firstInstallTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppManagerAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing, so
    // each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.app_icon = null;
    target.tv_child = null;
    target.cache_numer_tv = null;
    target.mCheckBox = null;
    target.firstInstallTime = null;
  }
}
