/*
 * Lists downloadable effects and tracks, per position, whether each effect's package is absent,
 * downloading or unpacked, drawing a download icon or a progress ring to match. Tapping an item
 * that is not downloaded queues a download task. Its listener records progress; on finish it
 * unzips the archive on an io thread and then marks the row done on the main thread, while an
 * error resets the row. Only a downloaded item whose folder still exists can be selected and
 * passed to the click listener. setItems seeds the states from what already exists on disk.
 */
package com.tencent.liveassistant.widget.live;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.liveassistant.LiveAssistantApplication;
import com.tencent.liveassistant.R;
import com.tencent.liveassistant.data.model.live.BeanBeautyMotionEffect;
import com.tencent.liveassistant.util.BeautyDownloadPathUtil;
import app.util.EmptyUtil;
import com.tencent.liveassistant.widget.CircleProgressBar;

import app.media.ZipUtils;
import app.util.NetworkUtil;
import app.util.rx.SchedulerProvider;

import downloader.DownloadTaskListener;
import downloader.DownloadManager;
import downloader.DownloadTask;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;

public abstract class EffectListAdapter<T extends BeanBeautyMotionEffect> extends BaseEffectAdapter<T> {
    // download states stored in downloadStates
    private static final int DOWNLOAD_STATE_NONE = 0;
    private static final int DOWNLOAD_STATE_LOADING = 1;
    private static final int DOWNLOAD_STATE_DONE = 2;
    /**
     * Keyed by adapter position, so a state belongs to an index rather than an item. A missing key
     * reads as 0, which means not downloaded.
     */
    SparseIntArray downloadStates = new SparseIntArray();
    /**
     * Last reported percentage per position; the binder reads it only while the state is 1.
     */
    SparseIntArray downloadProgress = new SparseIntArray();
    // when set, tapping the selected effect again falls back to item 0
    protected boolean hasNoneItem = false;
    public EffectListAdapter(Context context, boolean isH) {
        super(context,isH);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

        T info = items.get(i);
        MeiyanViewHolder holder = (MeiyanViewHolder) viewHolder;
        holder.desc.setText(info.getDesc());
        holder.root.setOnClickListener(this);
        holder.root.setTag(i);
        // Only normal rows bind the download icon and progress ring; the selected types leave
        // those views untouched.
        int viewType = getItemViewType(i);
        switch (viewType) {
            case VIEW_TYPE_NORMAL:
                // A web icon URL, when enabled, replaces the bundled resource in both normal and
                // selected rows.
                if(info.getUseWebIcon())
                {
                    holder.image.setImageURI(info.getIconWebUrl());
                }else {
                    holder.image.setImageURI("res://com.tencent.liveassistant/" + info.getResId());
                }
                // The cases are the DOWNLOAD_STATE_* values. For example, state 1 with stored
                // progress 40 hides the icon and shows the ring at 40, while state 2 hides both.
                switch (downloadStates.get(i)) {
                    case 0:
                        holder.downloadIcon.setVisibility(View.VISIBLE);
                        holder.progress.setVisibility(View.GONE);
                        break;
                    case 1:
                        holder.downloadIcon.setVisibility(View.GONE);
                        holder.progress.setVisibility(View.VISIBLE);
                        holder.progress.setProgress(downloadProgress.get(i));
                        break;
                    case 2:
                        holder.downloadIcon.setVisibility(View.GONE);
                        holder.progress.setVisibility(View.GONE);
                        break;
                }
                break;
            case VIEW_TYPE_SELECTED:
            case VIEW_TYPE_SELECTED_NONE:
                if(info.getUseWebIcon())
                {
                    holder.image.setImageURI(info.getIconWebUrl());
                }else {
                    holder.image.setImageURI("res://com.tencent.liveassistant/" + info.getResIdSelect());
                }
                // This branch only applies to item 0 when it is selected. With hasNoneItem its
                // cover is hidden; otherwise the cover is shown with the "none" background.
                // Visibility is set in both branches because the holder may be reused.
                boolean noneType = viewType == VIEW_TYPE_SELECTED_NONE;
                if(!noneType) {
                    holder.cover.setBackgroundResource(R.drawable.bg_camera_filter_select);
                }else {
                    if (hasNoneItem) {
                        holder.cover.setVisibility(View.GONE);
                    } else {
                        holder.cover.setVisibility(View.VISIBLE);
                        holder.cover.setBackgroundResource(R.drawable.bg_camera_select_none);
                    }
                }
                break;
        }
        applyItemMargin((RecyclerView.LayoutParams) holder.root.getLayoutParams(),i);
    }

    @Override
    public void onClick(View view) {
        Object tag = view.getTag();

        if (tag instanceof Integer) {
            int position = (int) tag;
            // Item 0 never goes through the download logic. Without hasNoneItem it is selected and
            // reported, but only when a listener is set; with hasNoneItem the tap is ignored.
            if (position == 0) {
                if(!hasNoneItem) {
                    if (itemClickListener != null) {
                        setSelectedPosition(position);
                        itemClickListener.onItemClick(position, view, items.get(position));
                    }
                }
                return;
            }
            if (view.getId() == R.id.filter_root) {
                int state;
                BeanBeautyMotionEffect info = getItem(position);
                // A null path from getSubPath ends the click with no state change or feedback.
                String path = BeautyDownloadPathUtil.getSubPath(info.getRootFolderName(), info.getSubFolderName());
                if (path == null) {
                    return;
                }
                File sub = new File(path);
                state = downloadStates.get(position);

                switch (state) {
                    case 0://not downloaded yet, start download
                        // With no network the state stays 0, nothing is queued, and only a toast
                        // is shown.
                        if (!NetworkUtil.isNetworkAvailable(context)) {
                            Toast.makeText(LiveAssistantApplication.getInstance(), "无网络连接", Toast.LENGTH_SHORT).show();
                            break;
                        }
                        // Setting state 1 before queuing the task shows the progress ring at once
                        // and sends further taps into the no-op case until a callback changes the
                        // state.
                        downloadStates.put(position, 1);
                        notifyItemChanged(position);
                        this.startDownload((T) info, position);

                        break;
                    case 1:
                        //no ops for downloading

                        break;
                    case 2://download complete
                        // If the unpacked folder has been removed, the state falls back to 0 so
                        // the next tap downloads again; this tap selects nothing.
                        if (!sub.exists()) {
                            downloadStates.put(position, 0);
                            break;
                        }
                        if (itemClickListener != null) {
                            // For example, with item 3 selected, tapping 3 selects item 0 and
                            // reports item 0, while tapping 5 selects and reports item 5. Without
                            // a listener, no selection change happens at all.
                            if(hasNoneItem) {
                                if (position == selectedPosition) {
                                    setSelectedPosition(0);
                                    itemClickListener.onItemClick(0, view, items.get(0));
                                }else {
                                    setSelectedPosition(position);
                                    itemClickListener.onItemClick(position, view, items.get(position));
                                }
                            }else {
                                setSelectedPosition(position);
                                itemClickListener.onItemClick(position, view, items.get(position));
                            }
                        }
                        break;
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        View view;
        switch (type) {
            case 1:
            case 2:
                // Both selected types share the layout from getSelectedItemLayoutRes; subclasses
                // can swap either layout by overriding the two getters below.
                view = LayoutInflater.from(viewGroup.getContext()).inflate(getSelectedItemLayoutRes(), viewGroup, false);
                break;
            default:
                view = LayoutInflater.from(viewGroup.getContext()).inflate(getItemLayoutRes(), viewGroup, false);
                break;
        }
        return new MeiyanViewHolder(view);
    }

    @Override
    public void setItems(ArrayList<T> list) {
        super.setItems(list);
        // States are rebuilt after the new list is in place. Items whose isExist() is true start
        // at 2, and every other position reads as 0, so states recorded for the old list's
        // positions are dropped.
        downloadStates.clear();
        int count = getItemCount();
        for (int i = 0; i < count; i++) {
            BeanBeautyMotionEffect item = (BeanBeautyMotionEffect) getItem(i);
            if (item != null && item.isExist()) {
                downloadStates.put(i, 2);
            }
        }
    }
    @Override
    public void setSelectedByDesc(String desc) {
        // Defaults to item 0 and takes the first description match, with no refresh triggered.
        selectedPosition = 0;
        if(EmptyUtil.isNullOrNullString(desc)) {
            return;
        }
        int count = getItemCount();
        for (int i =0;i<count;i++) {
            T t = getItem(i);
            if(desc.equals(t.getDesc())) {
                selectedPosition = i;
                return;
            }
        }
    }
    private void startDownload(final T info, final int position) {
        // The zip is written to a path built from the item's folder names. The listener captures
        // the item and the tapped position so that its callbacks update that row.
        String destPath = BeautyDownloadPathUtil.getZipPath(info.getRootFolderName(), info.getSubFolderName());
        DownloadTask task = new DownloadTask(info.getDownloadUrl())
                .setDestinationPath(destPath)
                .setPriority(2)
                .addListener(new EffectDownloadListener(this,info,position));
        DownloadManager.getInstance(LiveAssistantApplication.getInstance()).addRequest(task);
    }

    /**
     * The normal layout must supply the progress and img_download views, since VIEW_TYPE_NORMAL
     * rows set their visibility.
     */
    public int getItemLayoutRes() {
        return R.layout.camera_dongxiao_item;
    }
    public int getSelectedItemLayoutRes() {
        return R.layout.camera_dongxiao_item_select;
    }
    static class MeiyanViewHolder extends RecyclerView.ViewHolder {
        TextView desc;
        SimpleDraweeView image;
        View root;
        CircleProgressBar progress;
        ImageView downloadIcon;
        View cover;

        public MeiyanViewHolder(View itemView) {
            super(itemView);
            desc = (TextView) itemView.findViewById(R.id.filter_des);
            image = itemView.findViewById(R.id.filter_img);
            root = itemView.findViewById(R.id.filter_root);
            progress = itemView.findViewById(R.id.progress);
            downloadIcon = itemView.findViewById(R.id.img_download);
            cover = itemView.findViewById(R.id.meiyan_cover);
        }
    }
    /**
     * An inner class bound to one item and the position captured at tap time. Each callback writes
     * to the adapter's state arrays for that position and asks for that row to be rebound.
     */
    class EffectDownloadListener implements DownloadTaskListener
    {
        final EffectListAdapter adapter;
        final T info;
        final int position;
        EffectDownloadListener(EffectListAdapter adapter,T info, int position)
        {
            this.adapter = adapter;
            this.info = info;
            this.position =position;
        }

        @Override
        public void onStart(DownloadTask task) {

        }

        @Override
        public void onFinish(DownloadTask task) {
            // unzip on a background thread, then mark the item as downloaded on the main thread
            Observable.create(new DownloadSubscriber(this,task))
                    .subscribeOn(SchedulerProvider.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DownloadSuccessConsumer(this));
        }

        @Override
        public void onError(DownloadTask task, int code, String msg) {
            // Resetting to 0 brings the download icon back, and the next tap starts a fresh
            // download.
            Toast.makeText(LiveAssistantApplication.getInstance(), "下载失败", Toast.LENGTH_SHORT).show();
            adapter.downloadStates.put(position, 0);
            adapter.notifyItemChanged(position);
        }

        @Override
        public void onProgress(DownloadTask task, long loaded, long total, int progress) {
            // Progress is stored first so that the rebind it triggers can show the new value while
            // the state is 1.
            adapter.downloadProgress.put(position, progress);
            adapter.notifyItemChanged(position);
        }

        /**
         * Runs on the io scheduler chosen in onFinish. It extracts the downloaded zip into the
         * item's root folder and then emits a single true followed by completion.
         */
        class DownloadSubscriber implements ObservableOnSubscribe<Boolean>
        {
            final EffectDownloadListener listener;
            final DownloadTask task;
            DownloadSubscriber(EffectDownloadListener listener, DownloadTask task)
            {
                this.listener = listener;
                this.task = task;
            }

            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) {
                ZipUtils.unzip(task.getDestinationPath(),
                        BeautyDownloadPathUtil.getRootPath(listener.info.getRootFolderName()));
                emitter.onNext(true);
                emitter.onComplete();
            }
        }

        class DownloadSuccessConsumer implements Consumer<Boolean>
        {
            final EffectDownloadListener listener;
            DownloadSuccessConsumer(EffectDownloadListener listener)
            {
                this.listener = listener;
            }

            @Override
            public void accept(Boolean arg) {
                // Runs on the main thread after the unzip. State 2 hides both indicators and lets
                // the next tap select the item, provided its folder exists.
                listener.adapter.downloadStates.put(listener.position, 2);
                listener.adapter.notifyItemChanged(listener.position);
            }
        }
    }
}
