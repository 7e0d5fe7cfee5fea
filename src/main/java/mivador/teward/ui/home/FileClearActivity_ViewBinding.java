/*
 * Binds six TextViews of the file-cleanup screen to FileClearActivity fields and routes clicks on
 * the picture, voice, music and back layouts to its single OnClick, which tells them apart by id.
 * The one-argument constructor searches the activity's window decor view, and each required lookup
 * fails with its description string if the layout lacks that id. unbind may be called once: it
 * nulls the six fields, detaches the four listeners and throws if it is called again.
 */
package mivador.teward.ui.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mivador.teward.R;

public class FileClearActivity_ViewBinding implements Unbinder {
  private FileClearActivity target;

  /**
   * The four clickable layouts have no activity field, so these references are the only way unbind
   * can reach them to remove their listeners.
   */
  private View picClearLayoutView;

  private View vioceClearLayoutView;

  private View musicClearLayoutView;

  private View titleLayoutBackView;

  @UiThread
  public FileClearActivity_ViewBinding(FileClearActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FileClearActivity_ViewBinding(final FileClearActivity target, View source) {
    this.target = target;

    View view;
    target.occupation = Utils.findRequiredViewAsType(source, R.id.occupation, "field 'occupation'", TextView.class);
    target.cache_numer_tv = Utils.findRequiredViewAsType(source, R.id.cache_numer_tv, "field 'cache_numer_tv'", TextView.class);
    target.cache_numer_tv2 = Utils.findRequiredViewAsType(source, R.id.cache_numer_tv2, "field 'cache_numer_tv2'", TextView.class);
    target.title_tv_back = Utils.findRequiredViewAsType(source, R.id.title_tv_back, "field 'title_tv_back'", TextView.class);
    target.cache_numer_tv3 = Utils.findRequiredViewAsType(source, R.id.cache_numer_tv3, "field 'cache_numer_tv3'", TextView.class);
    target.installed_percent_tv = Utils.findRequiredViewAsType(source, R.id.installed_percent_tv, "field 'installed_percent_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pic_clear_layout, "method 'OnClick'");
    picClearLayoutView = view;
    // All four listeners call the same target.OnClick, whose switch has no default, so a clickable
    // view added here also needs a matching case there or its clicks do nothing.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vioce_clear_layout, "method 'OnClick'");
    vioceClearLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.music_clear_layout, "method 'OnClick'");
    musicClearLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_layout_back, "method 'OnClick'");
    titleLayoutBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FileClearActivity target = this.target;
    // Nulling this.target right after the check makes a second unbind fail here instead of
    // touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.occupation = null;
    target.cache_numer_tv = null;
    target.cache_numer_tv2 = null;
    target.title_tv_back = null;
    target.cache_numer_tv3 = null;
    target.installed_percent_tv = null;

    picClearLayoutView.setOnClickListener(null);
    picClearLayoutView = null;
    vioceClearLayoutView.setOnClickListener(null);
    vioceClearLayoutView = null;
    musicClearLayoutView.setOnClickListener(null);
    musicClearLayoutView = null;
    titleLayoutBackView.setOnClickListener(null);
    titleLayoutBackView = null;
  }
}
