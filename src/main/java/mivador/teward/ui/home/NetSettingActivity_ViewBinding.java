package mivador.teward.ui.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mivador.teward.R;

/**
 * Binds NetSettingActivity's views and routes its nine click targets to OnClick.
 */
public class NetSettingActivity_ViewBinding implements Unbinder {
  private NetSettingActivity target;
  private View titleLayoutBackView;
  private View saveView;
  private View operatorLayoutView;
  private View brandLayoutView;
  private View cancelView;
  private View operatorInformationView;
  private View dataPlanLayoutView;
  private View provinceLayoutView;
  private View cityLayoutView;

  @UiThread
  public NetSettingActivity_ViewBinding(NetSettingActivity target) {
    // Binds against the window's decor view, so the layout must already be set or the required
    // lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NetSettingActivity_ViewBinding(final NetSettingActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup is required: Butterknife throws if the id is absent or the view has another
    // type, and the quoted text names the field in that error.
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.re_title, "field 'relativeLayout'", RelativeLayout.class);
    target.title_iv_back = Utils.findRequiredViewAsType(source, R.id.title_iv_back, "field 'title_iv_back'", ImageView.class);
    target.title_tv_title = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'title_tv_title'", TextView.class);
    target.city_name_tv = Utils.findRequiredViewAsType(source, R.id.city_name_tv, "field 'city_name_tv'", TextView.class);
    target.cache_number_tv = Utils.findRequiredViewAsType(source, R.id.cache_number_tv, "field 'cache_number_tv'", TextView.class);
    target.brand_name_tv = Utils.findRequiredViewAsType(source, R.id.brand_name_tv, "field 'brand_name_tv'", TextView.class);
    target.net_gross_number_tv = Utils.findRequiredViewAsType(source, R.id.net_gross_number_tv, "field 'net_gross_number_tv'", TextView.class);
    target.operator_name_tv = Utils.findRequiredViewAsType(source, R.id.operator_name_tv, "field 'operator_name_tv'", TextView.class);
    // account_day_name_tv is bound as an EditText, unlike the other _tv fields, so the activity's
    // field must accept that type.
    target.account_day_name_tv = Utils.findRequiredViewAsType(source, R.id.account_day_name_tv, "field 'account_day_name_tv'", EditText.class);
    target.operator_information_tv = Utils.findRequiredViewAsType(source, R.id.operator_information_tv, "field 'operator_information_tv'", TextView.class);
    target.data_plan_tv = Utils.findRequiredViewAsType(source, R.id.data_plan_tv, "field 'data_plan_tv'", TextView.class);
    target.used_traffic_tv = Utils.findRequiredViewAsType(source, R.id.used_traffic_tv, "field 'used_traffic_tv'", TextView.class);
    target.operator_information_layout = Utils.findRequiredViewAsType(source, R.id.operator_information_layout, "field 'operator_information_layout'", LinearLayout.class);
    target.operator_information_layout2 = Utils.findRequiredViewAsType(source, R.id.operator_information_layout2, "field 'operator_information_layout2'", ScrollView.class);
    target.net_gross_layout_layout = Utils.findRequiredViewAsType(source, R.id.net_gross_layout_layout, "field 'net_gross_layout_layout'", LinearLayout.class);
    target.NetSetting_layout = Utils.findRequiredViewAsType(source, R.id.NetSetting_layout, "field 'NetSetting_layout'", LinearLayout.class);
    // Views that are only click targets are kept in fields of their own so unbind can take their
    // listeners off.
    view = Utils.findRequiredView(source, R.id.title_layout_back, "method 'OnClick'");
    titleLayoutBackView = view;
    // Butterknife's debouncing listener drops further clicks on any debounced view until it
    // re-enables them from a message it posts to the main thread, so a double tap runs OnClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine targets call the same OnClick, so the activity has to tell them apart by view
        // id.
        target.OnClick(p0);
      }
    });
    // save is both a field and a click target: it is found once as a View, then cast to TextView
    // for the field.
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'OnClick'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", TextView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.operator_layout, "method 'OnClick'");
    operatorLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.brand_layout, "method 'OnClick'");
    brandLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'OnClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.operator_information, "method 'OnClick'");
    operatorInformationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.data_plan_layout, "method 'OnClick'");
    dataPlanLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.province_layout, "method 'OnClick'");
    provinceLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.city_layout, "method 'OnClick'");
    cityLayoutView = view;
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
    NetSettingActivity target = this.target;
    // A second unbind throws. target is nulled before anything else, so a repeat call is always
    // caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's references to its views; the activity itself is not otherwise changed.
    target.relativeLayout = null;
    target.title_iv_back = null;
    target.title_tv_title = null;
    target.city_name_tv = null;
    target.cache_number_tv = null;
    target.brand_name_tv = null;
    target.net_gross_number_tv = null;
    target.operator_name_tv = null;
    target.account_day_name_tv = null;
    target.operator_information_tv = null;
    target.data_plan_tv = null;
    target.used_traffic_tv = null;
    target.operator_information_layout = null;
    target.operator_information_layout2 = null;
    target.net_gross_layout_layout = null;
    target.NetSetting_layout = null;
    target.save = null;

    // Removing the listeners stops the views from holding the anonymous listeners, each of which
    // captures target.
    titleLayoutBackView.setOnClickListener(null);
    titleLayoutBackView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    operatorLayoutView.setOnClickListener(null);
    operatorLayoutView = null;
    brandLayoutView.setOnClickListener(null);
    brandLayoutView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    operatorInformationView.setOnClickListener(null);
    operatorInformationView = null;
    dataPlanLayoutView.setOnClickListener(null);
    dataPlanLayoutView = null;
    provinceLayoutView.setOnClickListener(null);
    provinceLayoutView = null;
    cityLayoutView.setOnClickListener(null);
    cityLayoutView = null;
  }
}
