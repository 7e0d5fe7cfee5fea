/*
 * Fills the five view fields of an UninstalledApkListAdapter.ViewHolder from its row and clears
 * them on unbind. ButterKnife.bind in the holder's constructor creates this binder, so holder
 * construction fails if any listed id is missing or has the wrong view type.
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

public class UninstalledApkListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UninstalledApkListAdapter.ViewHolder target;

  @UiThread
  public UninstalledApkListAdapter$ViewHolder_ViewBinding(UninstalledApkListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.app_icon = Utils.findRequiredViewAsType(source, R.id.app_icon, "field 'app_icon'", ImageView.class);
    target.tv_child = Utils.findRequiredViewAsType(source, R.id.tv_child, "field 'tv_child'", TextView.class);
    // The quoted text is used only in the exception message when this lookup fails.
    target.cache_numer_tv = Utils.findRequiredViewAsType(source, R.id.cache_numer_tv, "field 'cache_numer_tv'", TextView.class);
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'mCheckBox'", ImageView.class);
    target.firstInstallTime = Utils.findRequiredViewAsType(source, R.id.firstInstallTime, "field 'firstInstallTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UninstalledApkListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a repeated unbind throws rather than clearing the fields again.
    this.target = null;

    target.app_icon = null;
    target.tv_child = null;
    target.cache_numer_tv = null;
    target.mCheckBox = null;
    target.firstInstallTime = null;
  }
}
