/*
 * Attaches the five views of an InstalledApkListAdapter row holder and detaches them later. Each
 * view is looked up by id in the row view and stored in the holder, and the check_box view is
 * bound to mCheckBox as an ImageView rather than a CheckBox. unbind clears the fields and the
 * holder, and a second call throws IllegalStateException.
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

public class InstalledApkListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private InstalledApkListAdapter.ViewHolder target;

    @UiThread
    public InstalledApkListAdapter$ViewHolder_ViewBinding(InstalledApkListAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        viewHolder.app_icon = Utils.findRequiredViewAsType(view, R.id.app_icon, "field 'app_icon'", ImageView.class);
        viewHolder.tv_child = Utils.findRequiredViewAsType(view, R.id.tv_child, "field 'tv_child'", TextView.class);
        viewHolder.cache_numer_tv = Utils.findRequiredViewAsType(view, R.id.cache_numer_tv, "field 'cache_numer_tv'", TextView.class);
        // The quoted label names the field, not the id, and it is what the error message reports
        // if this lookup fails.
        viewHolder.mCheckBox = Utils.findRequiredViewAsType(view, R.id.check_box, "field 'mCheckBox'", ImageView.class);
        viewHolder.firstInstallTime = Utils.findRequiredViewAsType(view, R.id.firstInstallTime, "field 'firstInstallTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InstalledApkListAdapter.ViewHolder viewHolder = this.target;
        if (viewHolder != null) {
            this.target = null;
            viewHolder.app_icon = null;
            viewHolder.tv_child = null;
            viewHolder.cache_numer_tv = null;
            viewHolder.mCheckBox = null;
            viewHolder.firstInstallTime = null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
