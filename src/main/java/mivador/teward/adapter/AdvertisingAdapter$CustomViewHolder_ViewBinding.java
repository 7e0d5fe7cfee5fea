/*
 * Fills and clears the six view fields of AdvertisingAdapter.CustomViewHolder. Every lookup here
 * is optional, so any view absent from the inflated layout leaves its field null rather than
 * throwing. unbind nulls all six and drops the holder reference, so the binding is single-use.
 */
package mivador.teward.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mivador.teward.R;

public class AdvertisingAdapter$CustomViewHolder_ViewBinding implements Unbinder {
  private AdvertisingAdapter.CustomViewHolder target;

  @UiThread
  public AdvertisingAdapter$CustomViewHolder_ViewBinding(AdvertisingAdapter.CustomViewHolder target,
      View source) {
    this.target = target;

    target.app_icon = Utils.findOptionalViewAsType(source, R.id.app_icon, "field 'app_icon'", ImageView.class);
    target.tv_child = Utils.findOptionalViewAsType(source, R.id.tv_child, "field 'tv_child'", TextView.class);
    target.cache_numer_tv = Utils.findOptionalViewAsType(source, R.id.cache_numer_tv, "field 'cache_numer_tv'", TextView.class);
    target.mCheckBox = Utils.findOptionalViewAsType(source, R.id.check_box, "field 'mCheckBox'", ImageView.class);
    target.firstInstallTime = Utils.findOptionalViewAsType(source, R.id.firstInstallTime, "field 'firstInstallTime'", TextView.class);
    // Uses the same id as QQCustomViewHolder's container.
    target.container = Utils.findOptionalViewAsType(source, R.id.express_ad_container, "field 'container'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvertisingAdapter.CustomViewHolder target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.app_icon = null;
    target.tv_child = null;
    target.cache_numer_tv = null;
    target.mCheckBox = null;
    target.firstInstallTime = null;
    target.container = null;
  }
}
