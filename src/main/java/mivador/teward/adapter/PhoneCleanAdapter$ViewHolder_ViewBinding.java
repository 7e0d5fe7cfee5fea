/*
 * Looks up the icon, name, cache size and check mark views of a PhoneCleanAdapter row by id,
 * writes them into the holder, and nulls them on unbind.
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

public class PhoneCleanAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PhoneCleanAdapter.ViewHolder target;

  @UiThread
  public PhoneCleanAdapter$ViewHolder_ViewBinding(PhoneCleanAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.app_icon = Utils.findRequiredViewAsType(source, R.id.app_icon, "field 'app_icon'", ImageView.class);
    target.tv_child = Utils.findRequiredViewAsType(source, R.id.tv_child, "field 'tv_child'", TextView.class);
    target.cache_numer_tv = Utils.findRequiredViewAsType(source, R.id.cache_numer_tv, "field 'cache_numer_tv'", TextView.class);
    // mCheckBox is read from the check_box id as an ImageView, so the layout must declare that id
    // with an ImageView-compatible view or binding throws.
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'mCheckBox'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneCleanAdapter.ViewHolder target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.app_icon = null;
    target.tv_child = null;
    target.cache_numer_tv = null;
    target.mCheckBox = null;
  }
}
