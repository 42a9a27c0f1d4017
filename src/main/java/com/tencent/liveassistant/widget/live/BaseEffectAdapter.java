/*
 * Shared base for the effect-picker lists. It holds the item list, one selected index and a click
 * listener, and maps that selection to a view type that subclasses use to pick layouts and
 * highlights. Subclasses supply binding, inflation, clicks and setSelectedByDesc. The base adds
 * bounds-checked lookups, access to the selected item's beauty level and description, and margins
 * for the first row or column. setItems and setSelectedPosition refresh every row, while
 * clearItems and direct writes to selectedPosition make no notify call.
 */
package com.tencent.liveassistant.widget.live;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.util.DensityUtil;

import com.tencent.liveassistant.data.model.live.BeanBeautyBasic;
import app.util.EmptyUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseEffectAdapter<T extends BeanBeautyBasic> extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements View.OnClickListener {
    public interface ItemClickListener<T> {
        void onItemClick(int position, View view, T item);
    }
    /**
     * View types returned by getItemViewType; subclasses switch on these constants and also on
     * their literal values 1 and 2 in onCreateViewHolder.
     */
    static final int VIEW_TYPE_NORMAL = 0;
    static final int VIEW_TYPE_SELECTED = 1;
    static final int VIEW_TYPE_SELECTED_NONE = 2;

    boolean  horizontal = true;
    List<T> items = new ArrayList<>();
    /**
     * May hold -1 or an index past the end; getSelectedItem then returns null and the level and
     * description getters fall back to -1 and "".
     */
    int selectedPosition = 0;
    Context context;
    ItemClickListener<T> itemClickListener;
    /**
     * Items per row of the vertical grid; applyItemMargin gives a top inset only to positions
     * below this count.
     */
    int spanCount = 4;
    public BaseEffectAdapter(Context context,boolean horizontal) {
        super();
        this.context = context;
        this.horizontal = horizontal;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public abstract void setSelectedByDesc(String desc);

    public T getItem(int position) {
        if(position>-1&&position<getItemCount())
        {
            return items.get(position);
        }

        return null;
    }

    public List<T> getItems() {
        return items;
    }

    public T getSelectedItem() {
        if(selectedPosition>-1&&selectedPosition<getItemCount())
        {
            return items.get(selectedPosition);
        }
        return null;
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        if(position == selectedPosition) {
            // Item 0 gets its own selected type. For example, selectedPosition 0 makes position 0
            // return 2, while selectedPosition 3 makes position 3 return 1 and every other
            // position return 0.
            return position==0?VIEW_TYPE_SELECTED_NONE:VIEW_TYPE_SELECTED;
        }
        return VIEW_TYPE_NORMAL;
    }

    public void setItems(ArrayList<T> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setBeautyLevel(int level) {
        T t = getSelectedItem();
        if(t!=null) {
            t.setBeatyLevel(level);
        }
    }

    public int getBeautyLevel() {
        T t = getSelectedItem();
        if(t != null) {
            return t.getBeatyLevel();
        }
        return -1;
    }

    public void setSpanCount(int count) {
        spanCount = count;
    }

    public String getSelectedDesc() {
        T t = getSelectedItem();
        if(t!=null)
        {
            // When EmptyUtil rejects the selected item's description, the empty string is returned
            // just as for no selection.
            if(!EmptyUtil.isNullOrNullString(t.getDesc()))
            {
                return t.getDesc();
            }
        }
        return "";
    }

    public void clearItems() {
        items.clear();
    }

    public void applyItemMargin(RecyclerView.LayoutParams params, int position) {
        // Horizontal lists give only position 0 a 10dp left inset; the vertical grid gives the
        // first spanCount positions (0 to 3 by default) a 16dp top inset. Other positions are set
        // back to 0 because recycled layout params may still carry the inset.
        if(horizontal) {
            if(position == 0) {
                params.leftMargin = DensityUtil.dpToPx(context,10);
            }else{
                params.leftMargin = 0;
            }
        }else {
            if(position < spanCount) {
                params.topMargin = DensityUtil.dpToPx(context,16);
            }else{
                params.topMargin = 0;
            }
        }
    }
}
