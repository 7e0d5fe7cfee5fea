/*
 * Binds the single ad container of AdvertisingAdapter.QQCustomViewHolder and clears it on unbind.
 * The lookup is optional, so a layout without the container id leaves the field null. A second
 * unbind throws because target is already cleared.
 */
package mivador.teward.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mivador.teward.R;

public class AdvertisingAdapter$QQCustomViewHolder_ViewBinding implements Unbinder {
  private AdvertisingAdapter.QQCustomViewHolder target;

  @UiThread
  public AdvertisingAdapter$QQCustomViewHolder_ViewBinding(
      AdvertisingAdapter.QQCustomViewHolder target, View source) {
    this.target = target;

    target.container = Utils.findOptionalViewAsType(source, R.id.express_ad_container, "field 'container'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvertisingAdapter.QQCustomViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
  }
}
