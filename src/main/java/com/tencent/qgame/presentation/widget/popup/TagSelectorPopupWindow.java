/*
 * Builds a two-level tag picker popup with a vertical list driven by MultiTypeAdapter. The adapter
 * renders each child of selectorData as a section made of a title and a grid of its own children,
 * with separator lines between sections. The constructor sets up the same shell as the grid popup:
 * a tagDrawable background and a white, height-capped container. It then calls setupRecycler. That
 * method works out which section to expand and which sub-value to mark, builds the items, and
 * scrolls to the chosen section. This class is the adapter's click listener, so a tapped tag is
 * forwarded to the caller's listener and the popup then dismisses.
 */
package com.tencent.qgame.presentation.widget.popup;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qgame.presentation.widget.MaxHeightView;
import com.tencent.qgame.presentation.widget.SeparatorDrawable;
import com.tencent.qgame.presentation.widget.popup.adapter.ItemsGridAdapter;
import com.tencent.qgame.presentation.widget.popup.adapter.MultiTypeAdapter;
import com.tencent.qgame.presentation.widget.capsule.popup.SecondLevelTagData;

import app.util.SinkLogger;

public class TagSelectorPopupWindow extends BasePopupWindow implements ItemsGridAdapter.OnItemClickListener {

    private static final String TAG = "TagSelectorWithTwoLevelPopWindow";


    private Activity activity;
    private FrameLayout rootLayout;
    private RecyclerView recyclerView;
    private MultiTypeAdapter tagAdapter;

    private OnItemSelectedListener listener;

    private SecondLevelTagData.TagNode selectorData;

    public TagSelectorPopupWindow(Context context, SecondLevelTagData.TagNode selectorData, OnItemSelectedListener listener, int itemHeight, int arrangeSize) {
        super(context, itemHeight);

        SinkLogger.info(TAG, "PopupView height: " + itemHeight);
        this.selectorData = selectorData;

        // The context must be an Activity, otherwise this cast throws ClassCastException.
        activity = (Activity) context;
        this.listener = listener;
        tagDrawable.setAnchorX(arrangeSize);
        rootLayout = new FrameLayout(activity);
        rootLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        rootLayout.setBackground(tagDrawable);

        FrameLayout content = new MaxHeightView(activity, (float) (0.8 * itemHeight));
        content.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        recyclerView.setBackgroundColor(0xffffffff);
        content.addView(recyclerView);
        rootLayout.addView(content);

        setContentView(rootLayout);

        // This must run last, because it reads selectorData and recyclerView, which are assigned
        // above.
        setupRecycler();
    }

    private void setupRecycler() {
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));

        int firstPosition;
        final int secondPosition;

        int selectedIndex = selectorData.selectedValue;
        // A selectedValue of 0 means nothing is chosen, which gives -1 and so no section to expand
        // yet.
        if (selectedIndex != 0) {
            firstPosition = selectorData.indexOfChildWithId(selectedIndex);
        } else {
            firstPosition = -1;
        }

        if (null != selectorData.children && selectorData.children.size() > 0) {
            // When children exist, a missing or negative match falls back to expanding the first
            // section.
            if (firstPosition < 0) {
                firstPosition = 0;
            }
            // The sub-selection uses the same fallback as the grid popup: the explicit
            // selectedValue, or the leaf's numericId when it is 0.
            secondPosition = selectorData.selectedValue == 0 ? selectorData.getLeaf().numericId : selectorData.selectedValue;
        } else {
            secondPosition = 0;
        }

        tagAdapter = new MultiTypeAdapter(this);
        // Both selections must be stored before buildItems, because buildItems reads them while it
        // creates each section list.
        tagAdapter.setSelectedPosition(firstPosition);
        tagAdapter.setSelectedSubIndex(secondPosition);
        recyclerView.setAdapter(tagAdapter);

        tagAdapter.buildItems(selectorData);

        // Each section after the first adds a line, a title and a list, so 3 × firstPosition lands
        // on that section's title. For example, firstPosition 2 gives item 6, which is the third
        // title.
        int position = firstPosition >= 0 ? 3 * firstPosition : 0;
        if (position == 0) {
            // The top of the list uses a smooth scroll. Other targets jump directly, and
            // requestLayout then forces a pass so the jump takes effect.
            recyclerView.smoothScrollToPosition(position);
        } else if (position > 0) {
            recyclerView.scrollToPosition(position);
            recyclerView.requestLayout();
        }
    }

    @Override
    public SeparatorDrawable getTagDrawable() {
        return tagDrawable;
    }


    @Override
    public void onItemSelected(SecondLevelTagData.TagNode tagData) {
        if (listener != null) {
            listener.onItemSelected(tagData);
        }
        dismiss();
    }
}
