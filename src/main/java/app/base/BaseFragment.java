/*
 * Base for fragments: onCreate stores the host activity as context, onCreateView inflates the
 * subclass layout without attaching it, and onViewCreated binds views and then hands off to
 * initView; a lazily built loading dialog can be shown and dismissed around work.
 */
package app.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.beldetro.mywifi.R;

import java.util.Objects;

public abstract class BaseFragment extends Fragment {

    public Context context;
    public Dialog loadingDialog;

    public abstract int getLayoutId();

    public abstract void initView(View view, Bundle savedInstanceState);

    /**
     * Needs context to be set first by onCreate(). The dialog is built once and reused, and show is
     * skipped if it is already visible.
     */
    public void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new Dialog(context);
            // The transparent window background leaves only the progress bar visible instead of a
            // framed dialog box.
            Objects.requireNonNull(loadingDialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
            ProgressBar progressBar = new ProgressBar(context);
            progressBar.setIndeterminateDrawable(ContextCompat.getDrawable(context, R.drawable.mvp_progressbar));
            loadingDialog.setContentView(progressBar);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void dismissLoadingDialog() {
        // Does nothing if showLoadingDialog was never called.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Binding first lets initView use the ButterKnife-bound fields.
        ButterKnife.bind(this, view);
        initView(view, savedInstanceState);
    }
}
