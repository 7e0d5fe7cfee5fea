/*
 * Binds the title, check mark, source text and size text of a MusicAdapter row holder by id;
 * unbind releases them and may run only once.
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

public class MusicAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MusicAdapter.ViewHolder target;

  @UiThread
  public MusicAdapter$ViewHolder_ViewBinding(MusicAdapter.ViewHolder target, View source) {
    this.target = target;

    // mTitle comes from the id item_file_state. mCheckBox comes from check_box and is typed as an
    // ImageView, not a CheckBox.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.item_file_state, "field 'mTitle'", TextView.class);
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'mCheckBox'", ImageView.class);
    target.tv_source = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tv_source'", TextView.class);
    target.cache_numer_tv = Utils.findRequiredViewAsType(source, R.id.cache_numer_tv, "field 'cache_numer_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MusicAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind throws instead of running again.
    this.target = null;

    target.mTitle = null;
    target.mCheckBox = null;
    target.tv_source = null;
    target.cache_numer_tv = null;
  }
}
