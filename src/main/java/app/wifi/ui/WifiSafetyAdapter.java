/*
 * Shows a list of WifiCheckBean safety-check items by name. A row shows a spinner while its item
 * is checking. Once the item is done, the row shows a success icon only if the item succeeded.
 * Item state is read at bind time, so a change to a bean shows only when its row is bound again.
 * The context and listener given to the constructor are not kept.
 */
package app.wifi.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.beldetro.mywifi.R;
import com.beldetro.mywifi.bean.WifiCheckBean;

import java.util.List;

/**
 * Wi-Fi安全检测列表适配器
 */
public class WifiSafetyAdapter extends RecyclerView.Adapter {

    public List<WifiCheckBean> items;

    public WifiSafetyAdapter(Context context, List<WifiCheckBean> items, WifiSafetyListener listener) {
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wifi_safety_list, parent, false);
        return new WifiSafetyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        WifiSafetyViewHolder myHolder = (WifiSafetyViewHolder) holder;
        // A null list or a position past its end leaves the holder untouched.
        if (items != null && items.size() > position) {
            myHolder.nameText.setText(items.get(position).getName());
            // Both the icon and the spinner are set in every branch, because a recycled holder
            // would otherwise keep the previous row's state. INVISIBLE rather than GONE keeps
            // their space in the row.
            if (items.get(position).isChecking()) {
                myHolder.successIcon.setVisibility(View.INVISIBLE);
                myHolder.progressBar.setVisibility(View.VISIBLE);
            } else {
                myHolder.progressBar.setVisibility(View.INVISIBLE);
                if (items.get(position).isSuccess()) {
                    myHolder.successIcon.setVisibility(View.VISIBLE);
                } else {
                    myHolder.successIcon.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return items == null ? 0 : items.size();
    }

    /**
     * Looks up the three row views once per holder, so binding doesn't repeat findViewById.
     */
    public static class WifiSafetyViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public ImageView successIcon;
        public ProgressBar progressBar;

        public WifiSafetyViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_check_name);
            successIcon = itemView.findViewById(R.id.iv_is_success);
            progressBar = itemView.findViewById(R.id.prob_is_check);
        }
    }

    /**
     * Declares no methods. WifiSafetyNoopListener supplies a shared instance to pass in.
     */
    public interface WifiSafetyListener {

    }
}
