/*
 * Binds the thumbnail, check mark and duration label of a PictueListAdapter row by id and clears
 * them on unbind.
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

public class PictueListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PictueListAdapter.ViewHolder target;

  @UiThread
  public PictueListAdapter$ViewHolder_ViewBinding(PictueListAdapter.ViewHolder target, View source) {
    this.target = target;

    // mRadioImg comes from radio_img and mCheckBox from check_box; a missing id or a view of
    // another class makes the constructor throw.
    target.mRadioImg = Utils.findRequiredViewAsType(source, R.id.radio_img, "field 'mRadioImg'", ImageView.class);
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'mCheckBox'", ImageView.class);
    target.voice_time = Utils.findRequiredViewAsType(source, R.id.voice_time, "field 'voice_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PictueListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so a repeated unbind fails at the check above.
    this.target = null;

    target.mRadioImg = null;
    target.mCheckBox = null;
    target.voice_time = null;
  }
}
