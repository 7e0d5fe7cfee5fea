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

/**
 * Binds TextClearActivity's views and sends its four click targets to OnClick.
 */
public class TextClearActivity_ViewBinding implements Unbinder {
  private TextClearActivity target;

  private View pictureCheckView;

  private View deleteFileView;

  private View titleLayoutBackView;

  private View pictureCheckAllView;

  @UiThread
  public TextClearActivity_ViewBinding(TextClearActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TextClearActivity_ViewBinding(final TextClearActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.title_tv_back = Utils.findRequiredViewAsType(source, R.id.title_tv_back, "field 'title_tv_back'", TextView.class);
    // picture_check and delete_file are each both a field and a click target: found once, then
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.picture_check, "field 'picture_check' and method 'OnClick'");
    target.picture_check = Utils.castView(view, R.id.picture_check, "field 'picture_check'", ImageView.class);
    pictureCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_file, "field 'delete_file' and method 'OnClick'");
    target.delete_file = Utils.castView(view, R.id.delete_file, "field 'delete_file'", TextView.class);
    deleteFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // title_layout_back and picture_check_all are only click targets. Their views are kept so
    // unbind can remove the listeners.
    view = Utils.findRequiredView(source, R.id.title_layout_back, "method 'OnClick'");
    titleLayoutBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.picture_check_all, "method 'OnClick'");
    pictureCheckAllView = view;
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
    TextClearActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.title_tv_back = null;
    target.picture_check = null;
    target.delete_file = null;

    // Taking off the listeners stops the views from holding anonymous classes that capture target.
    pictureCheckView.setOnClickListener(null);
    pictureCheckView = null;
    deleteFileView.setOnClickListener(null);
    deleteFileView = null;
    titleLayoutBackView.setOnClickListener(null);
    titleLayoutBackView = null;
    pictureCheckAllView.setOnClickListener(null);
    pictureCheckAllView = null;
  }
}
