/*
 * Looks up each view of a red-package list row by id inside the source view, checks it has the
 * expected type and stores it in the matching MyViewHolder field. unbind then nulls all those
 * fields again. The constructor has to run before the holder touches its views, and unbind works
 * only once per binding.
 */
package mivador.teward.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mivador.teward.R;

public class WelfareRedPackageAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private WelfareRedPackageAdapter.MyViewHolder target;

  @UiThread
  public WelfareRedPackageAdapter$MyViewHolder_ViewBinding(
      WelfareRedPackageAdapter.MyViewHolder target, View source) {
    this.target = target;

    // If the id is absent or the view has a different class, findRequiredViewAsType throws, and
    // the quoted field name goes into that error message.
    target.item_iv = Utils.findRequiredViewAsType(source, R.id.item_iv, "field 'item_iv'", ImageView.class);
    target.item_prize = Utils.findRequiredViewAsType(source, R.id.item_prize, "field 'item_prize'", TextView.class);
    target.item_number = Utils.findRequiredViewAsType(source, R.id.item_number, "field 'item_number'", TextView.class);
    target.item_stare_time = Utils.findRequiredViewAsType(source, R.id.item_stare_time, "field 'item_stare_time'", TextView.class);
    target.item_end_time = Utils.findRequiredViewAsType(source, R.id.item_end_time, "field 'item_end_time'", TextView.class);
    // Despite its name, item_iv2 is fetched as a TextView, so the row layout must use a TextView
    // or a subclass for this id.
    target.item_iv2 = Utils.findRequiredViewAsType(source, R.id.item_iv2, "field 'item_iv2'", TextView.class);
    // The field relativeLayout is filled from the welfare_red_package_layout id, not from an id
    // matching its own name.
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.welfare_red_package_layout, "field 'relativeLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelfareRedPackageAdapter.MyViewHolder target = this.target;
    // target is cleared before the fields, so a second unbind call fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_iv = null;
    target.item_prize = null;
    target.item_number = null;
    target.item_stare_time = null;
    target.item_end_time = null;
    target.item_iv2 = null;
    target.relativeLayout = null;
  }
}
