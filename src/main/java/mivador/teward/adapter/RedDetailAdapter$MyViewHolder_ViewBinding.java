/*
 * Binds the single number label of a RedDetailAdapter row and clears it on unbind.
 */
package mivador.teward.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mivador.teward.R;

public class RedDetailAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private RedDetailAdapter.MyViewHolder target;

  @UiThread
  public RedDetailAdapter$MyViewHolder_ViewBinding(RedDetailAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // The field item_iv is filled from the view with id item_number, which must be a TextView or
    // binding throws.
    target.item_iv = Utils.findRequiredViewAsType(source, R.id.item_number, "field 'item_iv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedDetailAdapter.MyViewHolder target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_iv = null;
  }
}
