/*
 * Connects MoreTaskDetailActivity's annotated fields and its OnClick method to the views of its
 * layout, and undoes that in unbind. The constructor looks up each view by id and stores it in the
 * matching field. textView, upload_screenshot and the back button get a debouncing listener that
 * forwards to OnClick; those three views are kept in fields so unbind can clear their listeners.
 * unbind nulls every bound field and may run only once.
 */
package mivador.teward.ui.service;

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

public class MoreTaskDetailActivity_ViewBinding implements Unbinder {
  private MoreTaskDetailActivity target;

  private View view7f0803c7;

  private View view7f0804a8;

  private View view7f0803b0;

  @UiThread
  public MoreTaskDetailActivity_ViewBinding(MoreTaskDetailActivity target) {
    // With no source view given, views are searched for from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreTaskDetailActivity_ViewBinding(final MoreTaskDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: if the layout lacks the id, binding fails with a message that names
    // the field.
    target.more_icon = Utils.findRequiredViewAsType(source, R.id.more_icon, "field 'more_icon'", ImageView.class);
    target.more_title = Utils.findRequiredViewAsType(source, R.id.more_title, "field 'more_title'", TextView.class);
    target.more_time = Utils.findRequiredViewAsType(source, R.id.more_time, "field 'more_time'", TextView.class);
    target.more_coin = Utils.findRequiredViewAsType(source, R.id.more_coin, "field 'more_coin'", TextView.class);
    target.flow = Utils.findRequiredViewAsType(source, R.id.flow, "field 'flow'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_layout, "field 'recyclerView'", RecyclerView.class);
    target.title_tv_title = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'title_tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.textView, "field 'textView' and method 'OnClick'");
    target.textView = Utils.castView(view, R.id.textView, "field 'textView'", TextView.class);
    view7f0803b0 = view;
    // DebouncingOnClickListener drops clicks that follow a handled one too closely, so a quick
    // double tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tip_tv = Utils.findRequiredViewAsType(source, R.id.tip_tv, "field 'tip_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.upload_screenshot, "field 'upload_screenshot' and method 'OnClick'");
    target.upload_screenshot = Utils.castView(view, R.id.upload_screenshot, "field 'upload_screenshot'", TextView.class);
    view7f0804a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.example = Utils.findRequiredViewAsType(source, R.id.example, "field 'example'", TextView.class);
    // The back button has only a click binding, so no field of the activity holds it.
    view = Utils.findRequiredView(source, R.id.title_layout_back, "method 'OnClick'");
    view7f0803c7 = view;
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
    MoreTaskDetailActivity target = this.target;
    // A second unbind throws instead of touching an already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.more_icon = null;
    target.more_title = null;
    target.more_time = null;
    target.more_coin = null;
    target.flow = null;
    target.recyclerView = null;
    target.title_tv_title = null;
    target.textView = null;
    target.tip_tv = null;
    target.upload_screenshot = null;
    target.example = null;

    // Removing the listeners drops their references to the activity.
    view7f0803b0.setOnClickListener(null);
    view7f0803b0 = null;
    view7f0804a8.setOnClickListener(null);
    view7f0804a8 = null;
    view7f0803c7.setOnClickListener(null);
    view7f0803c7 = null;
  }
}
