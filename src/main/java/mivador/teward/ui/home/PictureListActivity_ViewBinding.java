/*
 * Binds PictureListActivity's views with ButterKnife. The constructor finds each view under source
 * by id, stores three of them in the activity's fields, and sends clicks on four views to the
 * activity's OnClick through debouncing listeners. This object keeps its own references to the
 * four clickable views so unbind can detach their listeners. unbind clears everything once, and a
 * second call throws.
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

public class PictureListActivity_ViewBinding implements Unbinder {
  private PictureListActivity target;

  /**
   * Held only so unbind can remove this view's click listener, since the activity has no field for
   * it.
   */
  private View titleLayoutBackView;

  private View pictureCheckView;

  private View pictureCheckAllView;

  private View deleteFileView;

  @UiThread
  public PictureListActivity_ViewBinding(PictureListActivity target) {
    // The window's decor view is the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PictureListActivity_ViewBinding(final PictureListActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException, naming the field in the message, if the id is missing from the
    // layout or the view has the wrong type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.title_tv_back = Utils.findRequiredViewAsType(source, R.id.title_tv_back, "field 'title_tv_back'", TextView.class);
    // One lookup serves both the field and the click listener, and castView checks that this same
    // view is an ImageView.
    view = Utils.findRequiredView(source, R.id.picture_check, "field 'picture_check' and method 'OnClick'");
    target.picture_check = Utils.castView(view, R.id.picture_check, "field 'picture_check'", ImageView.class);
    pictureCheckView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession before it calls
    // OnClick.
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
    view = Utils.findRequiredView(source, R.id.delete_file, "method 'OnClick'");
    deleteFileView = view;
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
    PictureListActivity target = this.target;
    // target is set to null just below, so a second unbind lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.title_tv_back = null;
    target.picture_check = null;

    pictureCheckView.setOnClickListener(null);
    pictureCheckView = null;
    pictureCheckAllView.setOnClickListener(null);
    pictureCheckAllView = null;
    deleteFileView.setOnClickListener(null);
    deleteFileView = null;
    titleLayoutBackView.setOnClickListener(null);
    titleLayoutBackView = null;
  }
}
