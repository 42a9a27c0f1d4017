/*
 * Shows a list of moments, each with an image loaded from its URL, a title and a delete button. At
 * most one moment is tracked as selected, by id rather than by position. Selected rows are
 * inflated from a separate layout through the view type. A tap on delete removes nothing by
 * itself: it passes the moment to the delete listener, and the row goes away only when
 * removeMoment is called. findSelectedPosition maps the stored id back to an index.
 */
package com.tencent.liveassistant.widget.live;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.liveassistant.R;
import com.tencent.liveassistant.data.WonderfulMoment;

import java.util.ArrayList;
import java.util.List;

public class WonderfulMomentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements View.OnClickListener{

    private static final int VIEW_TYPE_NORMAL = 0;
    private static final int VIEW_TYPE_SELECTED = 1;
    /**
     * -1 marks no selection; getItemViewType and findSelectedPosition compare ids against it with
     * ==.
     */
    private long selectedId = -1;
    private List<WonderfulMoment> moments = new ArrayList<>();
    private MomentDeleteListener deleteListener;

    public void addMoment(WonderfulMoment moment) {
        if(moment==null) {
            return;
        }
        moments.add(moment);
        // Appending changes only the new last index, so only that insert is notified.
        notifyItemInserted(moments.size() - 1);
    }

    public void removeMoment(WonderfulMoment moment) {
        if(moment==null) {
            return;
        }
        // Searches from the end and removes only the last equal moment. The range change rebinds
        // the following rows so that their delete tags shift down. For example, removing b from
        // [a,b,c,d] removes index 1, and c and d are rebound with tags 1 and 2.
        for (int i = moments.size()-1;i>=0;i--) {
            WonderfulMoment tmp = moments.get(i);
            if(moment.equals(tmp)) {
                moments.remove(i);
                notifyItemRemoved(i);
                notifyItemRangeChanged(i, moments.size());
                break;
            }
        }
    }

    public void selectMoment(WonderfulMoment moment) {
        // Cleared first, so a moment not in the list leaves nothing selected. A match stores its
        // id and refreshes all rows, because both the old and the new selected rows change view
        // type.
        selectedId = -1;
        for (int i = 0;i<moments.size();i++) {
            WonderfulMoment tmp = moments.get(i);
            if(moment.equals(tmp)) {
                selectedId = moment.id;
                notifyDataSetChanged();
            }
        }
    }
    @Override
    public int getItemCount() {
        return moments.size();
    }

    @Override
    public int getItemViewType(int i) {

        WonderfulMoment moment = moments.get(i);
        if(moment.id==selectedId) {
            return VIEW_TYPE_SELECTED;
        }else {
            return VIEW_TYPE_NORMAL;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

        MomentViewHolder holder = (MomentViewHolder) viewHolder;
        WonderfulMoment moment = moments.get(i);
        holder.image.setImageURI(moment.url);
        holder.desc.setText(moment.title);
        // The position tag is reset on every bind and kept current after removals by the range
        // rebind in removeMoment.
        holder.deleteButton.setTag(i);
        holder.deleteButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        Object tag = view.getTag();
        if (tag instanceof Integer) {
            int position = (int) tag;

            // Only the delete button's id is handled; the moment at the tagged position goes to
            // the listener, which decides whether to call removeMoment.
            if (view.getId() == R.id.moment_delete) {
                if(deleteListener!=null) {
                    deleteListener.onDelete(view, moments.get(position));
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view;
        switch (i) {
            case VIEW_TYPE_SELECTED:
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.live_edit_item_select, viewGroup, false);
                break;
            default:
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.live_edit_item, viewGroup, false);
                break;
        }
        return new MomentViewHolder(view);
    }

    static class MomentViewHolder extends RecyclerView.ViewHolder {
        public TextView desc;
        public SimpleDraweeView image;
        public ImageView deleteButton;
        public MomentViewHolder(View itemView) {
            super(itemView);
            desc = itemView.findViewById(R.id.moment_des);
            image = itemView.findViewById(R.id.moment_img);
            deleteButton = itemView.findViewById(R.id.moment_delete);
        }
    }

    public interface MomentDeleteListener {
        void onDelete(View view, WonderfulMoment moment);
    }

    public void setDeleteListener(MomentDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public List<WonderfulMoment> getMoments() {
        return moments;
    }

    /**
     * Linear scan by id. Returns -1 when nothing is selected or when the selected moment is no
     * longer in the list.
     */
    public int findSelectedPosition() {
        for (int i =0;i<moments.size();i++) {
            WonderfulMoment moment = moments.get(i);
            if(moment.id==selectedId) {
                return i;
            }
        }
        return -1;
    }
}
