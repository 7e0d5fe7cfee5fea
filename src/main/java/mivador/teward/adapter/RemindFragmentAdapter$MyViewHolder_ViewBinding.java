/*
 * Fills the two view fields of a RemindFragmentAdapter.MyViewHolder from its inflated row and
 * later clears them. ButterKnife.bind in the holder's constructor creates this binder, so both
 * views exist before any row is bound.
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

public class RemindFragmentAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private RemindFragmentAdapter.MyViewHolder target;

  @UiThread
  public RemindFragmentAdapter$MyViewHolder_ViewBinding(RemindFragmentAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the quoted field if source lacks the id or the
    // view has another type.
    target.dialog_video_tv = Utils.findRequiredViewAsType(source, R.id.dialog_video_tv, "field 'dialog_video_tv'", TextView.class);
    target.item_iv = Utils.findRequiredViewAsType(source, R.id.item_iv, "field 'item_iv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemindFragmentAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialog_video_tv = null;
    target.item_iv = null;
  }
}
