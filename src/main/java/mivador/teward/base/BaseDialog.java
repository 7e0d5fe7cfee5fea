package mivador.teward.base;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;

/**
 * Base of the app's dialogs: inflates and binds getLayoutId(), then runs init().
 */
public abstract class BaseDialog extends DialogFragment {

    protected abstract int getLayoutId();

    protected abstract void init();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Assumes the fragment is shown as a dialog. getDialog() is null when it is embedded as a
        // plain fragment.
        Window window = getDialog().getWindow();
        // requestFeature must run before the dialog's content is set, which happens after
        // onCreateView returns.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        // Transparent, so only the layout's own background shows, without the default window
        // frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        // init runs after binding, so the bound views are ready.
        init();
        return view;
    }
}
