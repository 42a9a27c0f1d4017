/*
 * Builds a popup that shows a parent TagNode's children in a three-column staggered grid. The root
 * frame's background is either the shared tagDrawable, anchored at arrangeSize, or a translucent
 * black fill. Inside it sits a white MaxHeightView holding the RecyclerView. A LevelAdapter fills
 * the grid. When an entry is tapped, the adapter reports it to the caller's listener and then
 * dismisses the popup. The entry shown as selected is chosen from selectorData.selectedValue, or
 * from the leaf's numericId when that value is 0.
 */
package com.tencent.qgame.presentation.widget.popup;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.tencent.qgame.presentation.widget.MaxHeightView;
import com.tencent.qgame.presentation.widget.popup.adapter.LevelAdapter;
import com.tencent.qgame.presentation.widget.capsule.popup.SecondLevelTagData;

import app.util.DensityUtil;

import java.util.ArrayList;

public class GridPopupWindow extends BasePopupWindow {

    private RecyclerView recyclerView;
    private FrameLayout rootLayout;
    private LevelAdapter levelAdapter;

    public GridPopupWindow(Context context, SecondLevelTagData.TagNode selectorData, OnItemSelectedListener listener, int itemHeight, int arrangeSize) {
        this(context, selectorData, listener, itemHeight, arrangeSize, true);
    }

    public GridPopupWindow(Context context, SecondLevelTagData.TagNode selectorData, OnItemSelectedListener listener, int itemHeight, int arrangeSize, boolean needBg) {
        super(context, itemHeight);
        initView(context, selectorData, listener, itemHeight, arrangeSize, needBg);
    }

    /**
     * Runs from the constructor after the base setup, so tagDrawable already exists when its
     * anchor is set here.
     */
    public void initView(Context context, SecondLevelTagData.TagNode selectorData, OnItemSelectedListener listener, int itemHeight, int arrangeSize, boolean needBg) {
        tagDrawable.setAnchorX(arrangeSize);
        rootLayout = new FrameLayout(context);
        rootLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (needBg) {
            rootLayout.setBackground(tagDrawable);
        } else {
            // The ARGB string gives black at alpha 0xB3, which is about 70% opaque, used when no
            // separator background is wanted.
            rootLayout.setBackgroundColor(Color.parseColor("#B3000000"));
        }

        // The height passed is 0.8 × itemHeight; for example, an itemHeight of 1000 gives 800.
        FrameLayout content = new MaxHeightView(context, (float) (0.8 * itemHeight));
        content.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        content.setBackgroundColor(0xFFFFFFFF);

        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The 15dp top padding is converted to pixels for the current display density.
        recyclerView.setPadding(0, DensityUtil.dp2px(context, 15.0F), 0, 0);
        recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        recyclerView.setBackgroundColor(0xffffffff);
        content.addView(recyclerView);
        rootLayout.addView(content);

        setContentView(rootLayout);
        levelAdapter = new LevelAdapter(new LevelAdapter.OnLevelSelectListener() {

            @Override
            public void onItemSelected(SecondLevelTagData.TagNode tagData) {
                // A null listener is allowed, but the popup still dismisses after a tap.
                if (listener != null) {
                    listener.onItemSelected(tagData);
                }
                dismiss();
            }
        });

        ArrayList<SecondLevelTagData.TagNode> children = selectorData.children;
        int selectIndex = selectorData.selectedValue;
        // A selectedValue of 0 means no explicit choice, so the leaf's numericId is used instead.
        // For example, with selectedValue 0 and a leaf id of 42, the node with numericId 42 is
        // highlighted. LevelAdapter compares this value against numericId, not against a position.
        levelAdapter.setItems(children, (selectIndex == 0 ? selectorData.getLeaf().numericId : selectIndex));
        setOutsideTouchable(true);

        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setAdapter(levelAdapter);
    }
}
