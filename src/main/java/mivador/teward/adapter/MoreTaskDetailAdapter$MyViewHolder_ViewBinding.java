/*
 * Binds the two image views of a MoreTaskDetailAdapter holder by id and clears them on unbind,
 * which may run only once.
 */
package mivador.teward.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mivador.teward.R;

public class MoreTaskDetailAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MoreTaskDetailAdapter.MyViewHolder target;

  @UiThread
  public MoreTaskDetailAdapter$MyViewHolder_ViewBinding(MoreTaskDetailAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.more_icon = Utils.findRequiredViewAsType(source, R.id.more_icon, "field 'more_icon'", ImageView.class);
    // The field more_icon2 is bound to the view with id item_icon_2, not to an id of the same
    // name.
    target.more_icon2 = Utils.findRequiredViewAsType(source, R.id.item_icon_2, "field 'more_icon2'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreTaskDetailAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw "Bindings already cleared."
    this.target = null;

    target.more_icon = null;
    target.more_icon2 = null;
  }
}
