/*
 * Shows a row of event icons in a RecyclerView, one row per integer id given to setEventIds. Every
 * row inflates the same item layout, and binding picks a drawable from the id. The holder caches
 * the single image view so that binding needs no lookup.
 */
package com.tencent.liveassistant.widget.live;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.liveassistant.R;

import java.util.ArrayList;
import java.util.List;

public class LiveEndEventAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts empty, so getItemCount is 0 before setEventIds is called; after that call it holds
     * the caller's list itself, not a copy.
     */
    private List<Integer> eventIds = new ArrayList<>();

    public void setEventIds(List<Integer> eventIds){
        // A null list is ignored and the current rows stay as they are.
        if(eventIds == null){
            return;
        }
        this.eventIds = eventIds;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return eventIds.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.live_end_event_item,parent, false);
        RecyclerView.ViewHolder holder = new EventViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int  position) {
        EventViewHolder  eventViewHolder = (EventViewHolder)holder;
        int eventId = eventIds.get(position);
        // Ids 1, 2 and 3 each select one drawable; any other id sets no image on the row.
        if(eventId == 1){
            eventViewHolder.icon.setImageResource(R.drawable.event_3);
        }else if(eventId == 2){
            eventViewHolder.icon.setImageResource(R.drawable.event_4);
        }else if(eventId == 3){
            eventViewHolder.icon.setImageResource(R.drawable.event_5);
        }
    }

    static class EventViewHolder  extends RecyclerView.ViewHolder{
        public ImageView icon;

        public EventViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.event_img);
        }
    }
}
