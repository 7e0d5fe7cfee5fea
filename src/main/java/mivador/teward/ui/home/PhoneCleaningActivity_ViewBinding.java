/*
 * Binds views of PhoneCleaningActivity to its fields and sends clicks on four views to its OnClick
 * method. The constructor finds each view by id under a root view, stores the typed ones in the
 * activity's fields and keeps the clickable ones in this object. unbind reverses this by clearing
 * the activity fields and detaching the listeners, and it can run only once for each binding.
 */
package mivador.teward.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mivador.teward.R;

public class PhoneCleaningActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private PhoneCleaningActivity target;

  /**
   * The four clickable views are kept here only so that unbind can remove their listeners later.
   */
  private View allCacheTvView;

  private View checkBoxView;

  private View titleLayoutBackView;

  private View allCacheView;

  @UiThread
  public PhoneCleaningActivity_ViewBinding(PhoneCleaningActivity target) {
    // The window's decor view is the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneCleaningActivity_ViewBinding(final PhoneCleaningActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing, the lookup fails with an exception that quotes this description. The
    // found view is cast to TextView and is also kept for listener cleanup.
    view = Utils.findRequiredView(source, R.id.all_cache_tv, "field 'all_cache_tv' and method 'OnClick'");
    target.all_cache_tv = Utils.castView(view, R.id.all_cache_tv, "field 'all_cache_tv'", TextView.class);
    allCacheTvView = view;
    // Every listener in this binding calls the same target.OnClick and passes the clicked view,
    // which is how the activity tells the four views apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.cleaning_ex_lv, "field 'recyclerView'", RecyclerView.class);
    target.title_tv_title = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'title_tv_title'", TextView.class);
    target.ivState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'ivState'", ImageView.class);
    target.cache_numer_tv = Utils.findRequiredViewAsType(source, R.id.cache_numer_tv, "field 'cache_numer_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.check_box, "field 'check_box' and method 'OnClick'");
    target.check_box = Utils.castView(view, R.id.check_box, "field 'check_box'", ImageView.class);
    checkBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The back layout and all_cache have a click handler but no field. They are looked up untyped
    // and kept only so unbind can clear them.
    view = Utils.findRequiredView(source, R.id.title_layout_back, "method 'OnClick'");
    titleLayoutBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_cache, "method 'OnClick'");
    allCacheView = view;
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
    PhoneCleaningActivity target = this.target;
    // A second unbind finds target already null and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.all_cache_tv = null;
    target.recyclerView = null;
    target.title_tv_title = null;
    target.ivState = null;
    target.cache_numer_tv = null;
    target.check_box = null;

    allCacheTvView.setOnClickListener(null);
    allCacheTvView = null;
    checkBoxView.setOnClickListener(null);
    checkBoxView = null;
    titleLayoutBackView.setOnClickListener(null);
    titleLayoutBackView = null;
    allCacheView.setOnClickListener(null);
    allCacheView = null;
  }
}
