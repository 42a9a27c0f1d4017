/*
 * Keeps a LoadingFooter in the footer slot of a RecyclerView whose adapter is a FooterAdapter. The
 * methods create or reuse that footer, set or read its integer state, and arm a one-shot layout
 * listener that switches it to state 5 once the list end is in view. Each method first checks that
 * the adapter is a FooterAdapter, and otherwise does nothing or reports state 1. The footer view
 * lives in the FooterAdapter, so these static methods keep no state of their own.
 */
package com.tencent.jaltalor.presentation.widget.recyclerview;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class LoadingFooterUtils {

	/**
	 * Sets the footer state and creates the footer if none is present. For any state other than 5,
	 * nothing is set when the list has fewer than pageSize items and all of them are fully
	 * visible. State 5 always goes through.
	 */
	public static void setFooterState(Context context, final RecyclerView recyclerView, int pageSize, int state,
                                      View.OnClickListener onClickListener) {

		RecyclerView.Adapter adapter = recyclerView.getAdapter();
		if (adapter == null || !(adapter instanceof FooterAdapter)) {
			return;
		}

		FooterAdapter footerAdapter = (FooterAdapter) adapter;

		if (state != 5) {
			boolean showFooterView = true;
			if(recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
				LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
				// Counts the fully visible rows and compares them with the wrapped adapter's
				// count, which leaves out the footer. Example: first fully visible 0, last 7 gives
				// 8; with 10 items, 8 < 10 clears showFooterView, so the footer is set even below
				// pageSize. Layout managers that are not LinearLayoutManager keep showFooterView
				// true, so only item count against pageSize decides.
				if ((linearLayoutManager.findLastCompletelyVisibleItemPosition() - linearLayoutManager.findFirstCompletelyVisibleItemPosition() + 1) < footerAdapter.getWrappedAdapter().getItemCount()) {
					showFooterView = false;
				} else {
					showFooterView = true;
				}
			}

			/**
			 * 数据不足一页且所有item都完整可见时，不设置footerview
			 */
			if (footerAdapter.getWrappedAdapter().getItemCount() < pageSize && showFooterView) {
				return;
			}
		}

		// Reuses the stored footer only when the adapter reports one and it is a LoadingFooter;
		// otherwise a new LoadingFooter replaces whatever view is there.
		if (footerAdapter.getFooterCount() > 0 && footerAdapter.getFooterView() instanceof LoadingFooter) {
			LoadingFooter loadingFooter = (LoadingFooter) footerAdapter.getFooterView();
			loadingFooter.setState(state);
			loadingFooter.setBackgroundColor(footerAdapter.backgroundColor);
			// The listener is attached only for states 4 and 5; other states leave any earlier
			// listener on the view.
			if(state == 4 || state == 5){
				loadingFooter.setOnClickListener(onClickListener);
			}
		} else {
			LoadingFooter footer = new LoadingFooter(context);
			footer.setState(state);
			footer.setBackgroundColor(footerAdapter.backgroundColor);
			if(state == 4 || state == 5){
				footer.setOnClickListener(onClickListener);
			}

			footerAdapter.setFooterView(footer);
		}
	}

    /**
     * Changes only the state of an existing LoadingFooter. It never creates one and leaves the
     * background and click listener as they are.
     */
    public static void updateFooterState(final RecyclerView recyclerView, int state) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter == null || !(adapter instanceof FooterAdapter)) {
            return;
        }
        FooterAdapter footerAdapter = (FooterAdapter) adapter;

        if (footerAdapter.getFooterCount() > 0 && footerAdapter.getFooterView() instanceof LoadingFooter) {
            LoadingFooter loadingFooter = (LoadingFooter) footerAdapter.getFooterView();
            loadingFooter.setState(state);
        }
    }

	/**
	 * Same steps as the Context overload, but it is a no-op when the activity is null or
	 * finishing, so no footer is built for a closing screen. A new footer uses the activity as its
	 * context.
	 */
	public static void setFooterState(Activity activity, final RecyclerView recyclerView, int pageSize, int state,
	                                  View.OnClickListener onClickListener) {

		if(activity == null || activity.isFinishing()){
			return;
		}

		RecyclerView.Adapter adapter = recyclerView.getAdapter();
		if (adapter == null || !(adapter instanceof FooterAdapter)) {
			return;
		}

		FooterAdapter footerAdapter = (FooterAdapter) adapter;

		if (state != 5) {
			boolean showFooterView = true;
			if(recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
				LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
				if ((linearLayoutManager.findLastCompletelyVisibleItemPosition() - linearLayoutManager.findFirstCompletelyVisibleItemPosition() + 1) < footerAdapter.getWrappedAdapter().getItemCount()) {
					showFooterView = false;
				} else {
					showFooterView = true;
				}
			}

			/**
			 * 数据不足一页且所有item都完整可见时，不设置footerview
			 */
			if (footerAdapter.getWrappedAdapter().getItemCount() < pageSize && showFooterView) {
				return;
			}
		}

		if (footerAdapter.getFooterCount() > 0 && footerAdapter.getFooterView() instanceof LoadingFooter) {
			LoadingFooter loadingFooter = (LoadingFooter) footerAdapter.getFooterView();
			loadingFooter.setState(state);
			loadingFooter.setBackgroundColor(footerAdapter.backgroundColor);
			if(state == 4 || state == 5){
				loadingFooter.setOnClickListener(onClickListener);
			}
		} else {
			LoadingFooter footer = new LoadingFooter(activity);
			footer.setState(state);
			footer.setBackgroundColor(footerAdapter.backgroundColor);
			if(state == 4 || state == 5){
				footer.setOnClickListener(onClickListener);
			}
			footerAdapter.setFooterView(footer);
		}
	}

    /**
     * Returns 1 both when there is no FooterAdapter and when there is no LoadingFooter footer.
     * Callers cannot tell either case apart from a footer actually in state 1.
     */
    public static int getFooterState(RecyclerView recyclerView) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter == null || !(adapter instanceof FooterAdapter)) {
            return 1;
        }
        FooterAdapter footerAdapter = (FooterAdapter) adapter;

        if (footerAdapter.getFooterCount() > 0
                && footerAdapter.getFooterView() instanceof LoadingFooter) {
            LoadingFooter loadingFooter = (LoadingFooter) footerAdapter.getFooterView();
            return loadingFooter.getState();
        }
        return 1;
    }

    /**
     * Like updateFooterState but calls applyStateForced on the footer instead of setState. Does
     * nothing when no LoadingFooter is present.
     */
    public static void applyFooterState(RecyclerView recyclerView, int state) {
	    RecyclerView.Adapter adapter = recyclerView.getAdapter();
	    if (adapter == null || !(adapter instanceof FooterAdapter)) {
            return;
        }
        FooterAdapter footerAdapter = (FooterAdapter) adapter;
        if (footerAdapter.getFooterCount() > 0
                && footerAdapter.getFooterView() instanceof LoadingFooter) {
            LoadingFooter loadingFooter = (LoadingFooter) footerAdapter.getFooterView();
            loadingFooter.applyStateForced(state);
        }
    }

	/**
	 * Waits for the next layout change of the list. If the last item is then visible, it sets
	 * state 5 with a click listener that runs onLoadMore. Each call arms one check only.
	 */
	public static void loadMoreAtBottom(final Activity activity, final RecyclerView recyclerView, final Runnable onLoadMore) {

    	if(activity == null || activity.isFinishing()){
    		return;
	    }

        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter == null || !(adapter instanceof FooterAdapter)) {
            return;
        }

        // 布局完成后若最后一项可见，则设置footer状态
        recyclerView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Removes itself before doing anything else, so it fires for a single layout pass.
                recyclerView.removeOnLayoutChangeListener(this);
                int totalItem;
                int lastVisibleItem;
                if(recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    totalItem = linearLayoutManager.getItemCount();
                    // The +1 turns a position into a count. Example: 20 items with last visible
                    // position 19 gives 20, which equals totalItem. When nothing is visible,
                    // NO_POSITION (-1) becomes 0, which matches an empty list.
                    lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition() + 1;
                } else if(recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                    GridLayoutManager gridLayoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
                    totalItem = gridLayoutManager.getItemCount();
                    lastVisibleItem = gridLayoutManager.findLastVisibleItemPosition() + 1;
                } else {
                    // -1 never equals 0, so other layout managers never set the footer.
                    lastVisibleItem = -1;
                    totalItem = 0;
                }
                if (totalItem == lastVisibleItem) {
                    // pageSize 0 has no effect here because state 5 skips the page-size check.
                    setFooterState(activity, recyclerView, 0, 5, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onLoadMore.run();
                        }
                    });
                }
            }
        });
    }
}
