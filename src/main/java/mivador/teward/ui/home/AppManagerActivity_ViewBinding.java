/*
 * Attaches AppManagerActivity's annotated fields and click handler to views found by id under a
 * root view, and detaches them again in unbind. A constructor must finish before any bound field
 * is read. All four clickable views route to the activity's single OnClick method, and unbind may
 * run only once.
 */
package mivador.teward.ui.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mivador.teward.R;

public class AppManagerActivity_ViewBinding implements Unbinder {
  private AppManagerActivity target;

  private View allCacheTvView;

  private View popTvView;

  private View titleLayoutBackView;

  private View titleLayoutRightView;

  @UiThread
  public AppManagerActivity_ViewBinding(AppManagerActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppManagerActivity_ViewBinding(final AppManagerActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is absent or the view has
    // another type, so a layout mismatch shows up at bind time.
    target.occupation = Utils.findRequiredViewAsType(source, R.id.occupation, "field 'occupation'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.cleaning_ex_lv, "field 'recyclerView'", RecyclerView.class);
    View view;
    // A view that is both a field and a click target is looked up once, cast for the field, and
    // kept so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.all_cache_tv, "field 'all_cache_tv' and method 'OnClick'");
    target.all_cache_tv = Utils.castView(view, R.id.all_cache_tv, "field 'all_cache_tv'", TextView.class);
    allCacheTvView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has moved past the
    // first, so a fast double tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pop_tv, "field 'pop_tv' and method 'OnClick'");
    target.pop_tv = Utils.castView(view, R.id.pop_tv, "field 'pop_tv'", TextView.class);
    popTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.already_installed_number_tv = Utils.findRequiredViewAsType(source, R.id.already_installed_number_tv, "field 'already_installed_number_tv'", TextView.class);
    target.already_installed_number2_tv = Utils.findRequiredViewAsType(source, R.id.already_installed_number2_tv, "field 'already_installed_number2_tv'", TextView.class);
    target.installed_percent_tv = Utils.findRequiredViewAsType(source, R.id.installed_percent_tv, "field 'installed_percent_tv'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_back, "field 'mTitle'", TextView.class);
    target.title_tv_right = Utils.findRequiredViewAsType(source, R.id.title_tv_right, "field 'title_tv_right'", TextView.class);
    // The title layouts are click targets only and have no activity field.
    view = Utils.findRequiredView(source, R.id.title_layout_back, "method 'OnClick'");
    titleLayoutBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_layout_right, "method 'OnClick'");
    titleLayoutRightView = view;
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
    AppManagerActivity target = this.target;
    // A second call throws, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields and listeners drops the references between the views and the activity,
    // so neither keeps the other reachable after unbind.
    target.occupation = null;
    target.recyclerView = null;
    target.all_cache_tv = null;
    target.pop_tv = null;
    target.already_installed_number_tv = null;
    target.already_installed_number2_tv = null;
    target.installed_percent_tv = null;
    target.mTitle = null;
    target.title_tv_right = null;

    allCacheTvView.setOnClickListener(null);
    allCacheTvView = null;
    popTvView.setOnClickListener(null);
    popTvView = null;
    titleLayoutBackView.setOnClickListener(null);
    titleLayoutBackView = null;
    titleLayoutRightView.setOnClickListener(null);
    titleLayoutRightView = null;
  }
}
