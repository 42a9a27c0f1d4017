/*
 * Adapts a fixed set of four share targets for an AdapterView. loadItems fills three parallel
 * lists (icon resource, label resource, share key), and getView binds the entry at each position
 * into a new or recycled row. The adapter itself is the click listener for every row: it finds the
 * share key through the holder stored as the row's tag and reports it to the registered
 * OnShareClickListener.
 */
package com.tencent.liveassistant.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.liveassistant.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ShareMenuAdapter extends BaseAdapter implements View.OnClickListener {
    private OnShareClickListener listener;

    /**
     * Raw lists kept index-aligned: position i reads its icon, label and key from the same index,
     * so all three must keep the same length.
     */
    private List iconIds;
    private List labelIds;
    private List shareKeys;
    Context context;

    public ShareMenuAdapter(Context context) {
        this.context = context;
    }

    /**
     * Must run before the adapter is attached; until then the lists are null and getCount cannot
     * answer.
     */
    public void loadItems() {
        Integer[] items1 = new Integer[]{R.drawable.share_to_friend, R.drawable.share_to_qzone,
                R.drawable.share_to_wechat, R.drawable.share_to_wechat_circle};
        iconIds = new ArrayList(Arrays.asList(items1));

        Integer[] items2 = new Integer[]{R.string.qq_friend, R.string.qq_qzone,
                R.string.wechat_friend, R.string.wechat_circle};
        labelIds = new ArrayList(Arrays.asList(items2));

        String[] items3 = new String[]{"1", "2", "3", "4"};
        shareKeys = new ArrayList(Arrays.asList(items3));
    }

    @Override
    public int getCount() {
        return iconIds.size();
    }

    @Override
    public Object getItem(int position) {
        // Rows are not backed by item objects; callers get the share key through the click
        // listener instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ShareItemHolder holder;
        // First let's verify the convertView is not null
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.live_ending_share_item, null);

            // set the position item
            ((ImageView) convertView.findViewById(R.id.share_icon)).setImageResource((int) iconIds.get(position));
            ((TextView) convertView.findViewById(R.id.share_text)).setText((int) labelIds.get(position));

            holder = new ShareItemHolder((ImageView) convertView.findViewById(R.id.share_icon),
                    (TextView) convertView.findViewById(R.id.share_text), (String) shareKeys.get(position));
            convertView.setTag(holder);
            convertView.setOnClickListener(this);
        } else {
            // A recycled row keeps its holder and click listener, so only the key needs replacing
            // here; the icon and label are rebound just below for both branches.
            holder = (ShareItemHolder) convertView.getTag();
            holder.shareKey = (String) shareKeys.get(position);
        }
        holder.iconView.setImageResource((int) iconIds.get(position));
        holder.labelView.setText((int) labelIds.get(position));
        return convertView;
    }

    @Override
    public void onClick(View v) {
        // Get the holder matching
        ShareItemHolder holder = (ShareItemHolder) v.getTag();
        // A view with no tag yields a null holder, and the click is ignored.
        if (holder != null) {
            if (listener != null) {
                listener.onShareClick(holder.shareKey);
            }
        }
    }

    public void setOnShareClickListener(OnShareClickListener listener) {
        this.listener = listener;
    }

    public interface OnShareClickListener {
        void onShareClick(String shareKey);
    }

    static private class ShareItemHolder {

        protected TextView labelView;
        protected ImageView iconView;
        protected String shareKey;

        public ShareItemHolder(ImageView imageView, TextView textView, String key) {
            this.shareKey = key;
            this.labelView = textView;
            this.iconView = imageView;
        }
    }
}
