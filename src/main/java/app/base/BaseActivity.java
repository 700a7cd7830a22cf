/*
 * Gives every screen a shared frame: onCreate sets the base layout, inflates the subclass layout
 * into its content frame, binds views, then calls initData; onStart then looks up the toolbar
 * views and hides the toolbar.
 */
package app.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.beldetro.mywifi.R;

public abstract class BaseActivity extends AppCompatActivity {

    public Context context;

    public LinearLayout toolbar;
    public TextView titleView;
    public ImageView backButton;

    public abstract int getLayoutId();

    public abstract void initData(Bundle savedInstanceState);

    /**
     * toolbar stays null until onStart runs initToolbar, so this works only after that, for
     * example not from initData.
     */
    public void setToolbarVisible(boolean show) {
        this.toolbar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;

        setContentView(R.layout.mvp_base_layout);
        FrameLayout fl_content = findViewById(R.id.view_content);
        // Passing a parent attaches the subclass layout inside view_content, so the ButterKnife
        // binding below can find its views.
        LayoutInflater.from(this).inflate(getLayoutId(), fl_content);

        ButterKnife.bind(this);
        initData(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        initToolbar();
    }

    public void initToolbar() {
        toolbar = findViewById(R.id.toolbar);
        titleView = findViewById(R.id.tv_title);
        backButton = findViewById(R.id.iv_back);
        backButton.setOnClickListener(v -> finish());
        // Runs on every onStart, so the toolbar is hidden again each time the activity comes back
        // to the foreground.
        toolbar.setVisibility(View.GONE);
    }
}
