/*
 * Base screen for a paged list with pull-to-refresh and load-on-scroll. Subclasses supply the
 * adapter through createAdapter and fetch pages in loadData, while onCreate here wires up the
 * list, the footer, the refresh header and the no-network view. Pulling down clears pending work
 * in disposables and calls loadData(0). Scrolling to the bottom calls loadData(pageIndex), unless
 * the footer is already loading or reachedEnd is set. Subclasses keep pageIndex and reachedEnd
 * current, since this class only reads them, and errorHandler reads the footer state on
 * recyclerView to decide whether a failure needs the retry footer.
 */
package com.tencent.liveassistant.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.liveassistant.R;
import com.tencent.liveassistant.databinding.MyPersonalListBinding;
import com.tencent.liveassistant.widget.layout.NonNetWorkView;
import com.tencent.liveassistant.widget.pulltorefresh.PtrRefreshHeader;
import com.tencent.liveassistant.widget.pulltorefresh.PullToRefreshEx;
import com.tencent.liveassistant.widget.recyclerview.EndlessRecyclerOnScrollListener;
import com.tencent.liveassistant.widget.recyclerview.FooterUtils;
import com.tencent.liveassistant.widget.recyclerview.LoadingFooter;
import com.tencent.liveassistant.widget.recyclerview.adapter.FooterAdapter;
import com.tencent.jaltalor.component.wns.exception.WnsException;

import app.util.NetworkUtils;
import app.media.LiveLog;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import in.srain.cube.views.ptr.PtrFrameLayout;

public abstract class PullAndRefreshActivity extends TitleBarActivity {

  protected static final String TAG = "PullAndRefreshActivity";

  /**
   * Page size passed to every FooterUtils.updateFooter call; this class does not use it to compute
   * offsets itself.
   */
  protected static final int PAGE_SIZE = 20;

  protected RecyclerView recyclerView;

  protected PullToRefreshEx refreshLayout;

  protected MyPersonalListBinding binding;

  /**
   * Next page to request on a bottom scroll or a retry tap; only subclasses write it, and the
   * scroll and retry listeners read it.
   */
  protected int pageIndex;

  /**
   * When true, reaching the bottom shows the end footer instead of loading; this class never sets
   * it.
   */
  protected boolean reachedEnd;

  /**
   * Gates pull-down refresh in checkCanDoRefresh and is changed through createTitleBarArgs.
   */
  private boolean refreshEnabled = true;

  /**
   * Applied to both the inner and the footer adapter in onCreate right after createAdapter
   * returns, so a subclass must change it by then, at the latest inside createAdapter.
   */
  protected boolean stableIds = true;

  /**
   * Cleared rather than disposed on each pull refresh, so it stays usable for the new requests,
   * and cleared again in onDestroy.
   */
  protected CompositeDisposable disposables = new CompositeDisposable();

  /**
   * Replaced by the status bar colour resource in onCreate before super.onCreate is called.
   */
  protected int statusBarColor = 16777215;

  /**
   * Name of the intent extra that holds the page number of a failed request; errorHandler reads it
   * from a WnsException's intent.
   */
  String pageNoKey = "request_page_no";

  public MyPersonalListBinding getBinding() {
    return binding;
  }

  /**
   * @param enabled 是否下拉刷新
   */
  public void createTitleBarArgs(boolean enabled) {
    this.refreshEnabled = enabled;
  }

  private RecyclerView.Adapter adapter;

  /**
   * Set to this at the start of onCreate; the scroll listener casts it to Activity for footer
   * updates.
   */
  private Context activity;

  /**
   * Drives endless loading, and is attached in onCreate only when bindTitleBarListeners returns
   * true.
   */
  private EndlessRecyclerOnScrollListener scrollListener =
      new EndlessRecyclerOnScrollListener() {
        @Override
        public void onReachTop(View view) {
          super.onReachTop(view);
          onRefreshRequested();
        }

        @Override
        public void onReachBottom(View view) {
          super.onReachBottom(view);
          // footer state 3: a page is already loading
          if (FooterUtils.getFooterState(recyclerView) == 3) {
            LiveLog.info(TAG, "the state is Loading, just wait..");
            return;
          }

          if (reachedEnd) {
            // footer state 2: no further pages
            FooterUtils.updateFooter((Activity) activity, recyclerView, PAGE_SIZE, 2, null);
          } else {
            FooterUtils.updateFooter(
                (Activity) activity, recyclerView, PAGE_SIZE, 3, null);
            loadData(pageIndex);
          }
        }
      };

  /**
   * Shared error callback for page and refresh requests. It always stops the loading animation,
   * shows the list, ends a running pull refresh and finally calls onLoadFinished; in between it
   * decides on the retry footer. Example: an IOException while the footer shows loading (3)
   * switches it to retry (4), but the same error during a pull refresh, with the footer not
   * loading, changes only the views.
   */
  protected Consumer<Throwable> errorHandler =
      new Consumer<Throwable>() {
        @Override
        public void accept(Throwable t) {
          LiveLog.warn(TAG, t.toString());
          binding.loadingAnimation.reset();
          recyclerView.setVisibility(View.VISIBLE);
          if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.refreshComplete();
          }
          if (t instanceof WnsException) {
            final Intent request = ((WnsException) t).intent;
            // A WnsException gets the retry footer only when its request intent carries a positive
            // page number. A missing extra reads as -1, and a first-page failure (0) just ends
            // loading.
            if (request != null && request.getIntExtra(pageNoKey, -1) > 0) {
              if (bindTitleBarListeners()) {
                // footer state 4: paging failed, tap to retry
                FooterUtils.updateFooter(
                    PullAndRefreshActivity.this,
                    recyclerView,
                    PAGE_SIZE,
                    4,
                    retryClickListener);
              }
            }
          } else if (bindTitleBarListeners() && FooterUtils.getFooterState(recyclerView) == 3) {
            // Any other error while a page was loading also gets the retry footer.
            FooterUtils.updateFooter(
                PullAndRefreshActivity.this,
                recyclerView,
                PAGE_SIZE,
                4,
                retryClickListener);
          }
          onLoadFinished();
        }
      };

  /**
   * Marks the footer as loading before the request, so a bottom scroll during the retry is
   * ignored, then asks again for the same pageIndex.
   */
  View.OnClickListener retryClickListener =
      new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          FooterUtils.setFooterState(recyclerView, 3);
          loadData(pageIndex);
        }
      };

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // activity and statusBarColor are assigned before super.onCreate, so both are already set
    // while the parent class runs its onCreate.
    activity = this;
    statusBarColor = getResources().getColor(R.color.status_bar_bg_color);
    super.onCreate(savedInstanceState);
    binding =
        DataBindingUtil.inflate(
            LayoutInflater.from(this), R.layout.activity_my_personal_list, null, false);
    setContentView(binding.getRoot());
    recyclerView = binding.personalList;
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    recyclerView.setHasFixedSize(true);
    recyclerView.setVerticalFadingEdgeEnabled(false);
    adapter = createAdapter();
    // Stable ids have to be set before setAdapter, because RecyclerView rejects the change once
    // the adapter has observers.
    adapter.setHasStableIds(stableIds);
    // With paging on, the subclass adapter is wrapped in a FooterAdapter whose LoadingFooter shows
    // the loading, end and retry states; otherwise the list has no footer and no scroll listener.
    if (bindTitleBarListeners()) {
      recyclerView.addOnScrollListener(scrollListener);
      FooterAdapter footerAdapter = new FooterAdapter(adapter);
      footerAdapter.setHasStableIds(stableIds);
      footerAdapter.setFooter(new LoadingFooter(this));
      recyclerView.setAdapter(footerAdapter);
    } else {
      recyclerView.setAdapter(adapter);
    }

    PtrRefreshHeader ptrClassicFrameLayout = new PtrRefreshHeader(this, 1);
    refreshLayout = binding.refreshLayout;
    refreshLayout.setHeaderView(ptrClassicFrameLayout);
    refreshLayout.addPtrUIHandler(ptrClassicFrameLayout);
    refreshLayout.setPtrHandler(
        new in.srain.cube.views.ptr.PtrHandler() {
          @Override
          public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
            // A refresh starts only when the content is scrolled to its top, refresh is enabled
            // and the adapter exists.
            return in.srain.cube.views.ptr.PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header)
                && refreshEnabled
                && adapter != null;
          }

          @Override
          public void onRefreshBegin(PtrFrameLayout frame) {
            // Clearing first drops pending page loads, so their results are not delivered after
            // the list restarts from page 0.
            disposables.clear();
            loadData(0);
          }
        });

    binding.netErrorView.setRefreshListener(
        new NonNetWorkView.RefreshListener() {

          @Override
          public void onRefresh() {
            // Retry from the no-network view: shows the list container again, restarts the
            // animation and reloads the first page.
            refreshLayout.setVisibility(View.VISIBLE);
            binding.loadingAnimation.start();
            loadData(0);
          }
        });

    // Without a network at start, the error view replaces the list container.
    if (!NetworkUtils.isNetworkAvailable(this)) {
      binding.netErrorView.setVisibility(View.VISIBLE);
      refreshLayout.setVisibility(View.GONE);
      binding.loadingAnimation.reset();
    }
    binding.loadingAnimation.start();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (disposables != null) {
      disposables.clear();
    }
  }

  /**
   * Hook that decides whether the footer and bottom-scroll loading are used; onCreate and
   * errorHandler both read it, so an override should return the same value each time.
   */
  protected boolean bindTitleBarListeners() {
    return true;
  }

  /**
   * Called at the end of every error that errorHandler handles; empty by default.
   */
  protected void onLoadFinished() {}

  protected abstract RecyclerView.Adapter createAdapter();

  /**
   * Called when the list scrolls to its top; empty by default.
   */
  protected void onRefreshRequested() {}

  /**
   * Fetches the page at startIndex: 0 from a pull refresh or the error-view retry, and pageIndex
   * from a bottom scroll or a footer retry.
   */
  protected abstract void loadData(final int startIndex);
}
