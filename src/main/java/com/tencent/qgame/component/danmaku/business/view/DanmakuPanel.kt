package com.tencent.qgame.component.danmaku.business.view

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.danmaku.binding.layouts.AppHolder
import app.danmaku.binding.layouts.BR
import com.tencent.qgame.component.danmaku.business.R
import app.danmaku.binding.layouts.views.DanmakuPanelBinding
import app.danmaku.loader.DanmakuLoadListener
import app.danmaku.model.VideoLatestDanmakus
import app.danmaku.panel.model.DanmakuPanelModel
import danmaku.util.DanmakuFilter
import com.tencent.jaltalor.component.danmaku.business.view.adapter.DanmakuListAdapter
import com.tencent.jaltalor.component.danmaku.business.view.widget.DanmakuItemDecoration
import com.tencent.qgame.component.danmaku.business.view.widget.DanmakuLayoutManager
import com.tencent.jaltalor.component.danmaku.business.view.widget.specialdanmaku.HorizontalStyleSpecialDanmakuContainer
import com.tencent.qgame.component.danmaku.business.view.widget.specialdanmaku.HoverStyleSpecialDanmakuContainer
import app.danmaku.helper.DanmakuElementsHelper
import danmaku.text.listener.DanmakuViewBinder
import app.util.DensityUtil
import com.tencent.jaltalor.presentation.widget.hide
import com.tencent.jaltalor.presentation.widget.show
import org.jetbrains.anko.AnkoContext

class DanmakuPanel : RelativeLayout, View.OnClickListener,
    DanmakuLoadListener {

    companion object {
        const val TAG = "DanmakuPanel"

        const val SHOW_TYPE_DEFAULT = 0  //默认样式
        const val SHOW_TYPE_HORIZONTAL = 1   // 横排样式(横屏时)
        const val SHOW_TYPE_HOVER = 2   // 悬浮样式

    }

    //弹幕过滤开关(只保留礼物弹幕)
    private var mFilterGift = false

    //弹幕过滤开关(只保留普通弹幕)
    private var mFilterNormal = false

    //最大显示弹幕条数
    private var mMaxViewCount = 0

    //显示方式
    private var mShowType = 0

    //是否显示更多弹幕,默认打开
    private var mShowMoreDanmaku = true

    //弹幕的高
    private var mListHeight = 0

    /**
     * Only danmakus the adapter reports as added to this panel are counted, at load time and on
     * flush.
     */
    private var mAllDanmakuCount = 0   //总弹幕条数(只统计添加到弹幕面板的数量)
    private var mFakeDanmakuCount = 0   //假弹幕条数
    private var mWidgetSingle = false   //单个微件显示弹幕
    private var mScrollEnabled = true     // 能否滚动

    private var mDanmakuElementsHelper: DanmakuElementsHelper? = null
    lateinit var mDanmakuPanelViewModel: DanmakuPanelModel

    private var mContext: Context? = null
    private lateinit var mViewBinding: DanmakuPanelBinding
    // 弹幕过滤器(屏蔽敏感词)
    private var danmakuFilter: DanmakuFilter = DanmakuFilter()


    private var horizontalStyleSpecialDanmakuContainer: HorizontalStyleSpecialDanmakuContainer? =
        null

    private var hoverStyleSpecialDanmakuContainer: HoverStyleSpecialDanmakuContainer? =
        null

    // adapter
    private lateinit var mDanmakuListAdapter: DanmakuListAdapter

    constructor(context: Context) : super(context) {
        initView(context)
    }

    /**
     * Property initializers, including the ones declared at the bottom of the class, run before
     * this body. Values read by initAttrs are therefore not overwritten by those defaults.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        // initAttrs must run before initView. initView reads mDanmakuPanelViewModel and the
        // spacing fields, and only initAttrs assigns them.
        initAttrs(context, attrs)
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        initAttrs(context, attrs)
        initView(context)
    }

    private var mTouchDelegate: (() -> Unit)? = null

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // The delegate runs on every dispatched event, before the children see it, whether or not
        // the event is consumed.
        mTouchDelegate?.invoke()
        return super.dispatchTouchEvent(ev)
    }

    fun getAllDanmakuCount(): Int = mAllDanmakuCount

    fun getFakeDanmakuCount(): Int = mFakeDanmakuCount

    fun getDanmakuListAdapter(): DanmakuListAdapter = mDanmakuListAdapter

    fun getRecycleView(): RecyclerView = mViewBinding.recyclerView

    /**
     * 滑动至弹幕底部
     */
    override fun onClick(v: View) {
        if (v.id == R.id.container_more_danmaku) {
            mDanmakuListAdapter.autoUpdateDanmaku = true
            mViewBinding.textView.visibility = View.GONE
            // Only the hover container follows the list's auto update state. The horizontal
            // container is not synced.
            if (mShowType != DanmakuPanel.SHOW_TYPE_HORIZONTAL) {
                hoverStyleSpecialDanmakuContainer?.autoUpdate =
                    mDanmakuListAdapter.autoUpdateDanmaku // 同步悬浮弹幕的自动更新状态
            }
            mNotReadCount = 0
            mDanmakuListAdapter.scrollToBottom()
        }
    }

    /**
     * 当组件从Window中移除后，由系统进行回调
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Resources are released only when the business state is 0. In any other state, detaching
        // keeps the adapter data and the special containers.
        if (AppHolder.danmakuBusiness.state == 0) {
            // 释放资源
            this.releaseResources()
        }
    }

    /**
     * 当组件的可见性变化时，由系统进行回调
     */
    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // The visibility update is posted to the main handler instead of running inside this
        // callback. Becoming visible also flushes cached danmakus into the total count.
        AppHolder.danmakuBusiness.mainHandler.post {
            updateDanmakuPanelVisibility(visibility == View.VISIBLE)
        }
    }

    /**
     * 设置弹幕点击响应。弹幕的点击操作监听由调用者设置
     * @param danmakuClickListener 由调用者实现并传入
     */
    fun setDanmakuClickListener(danmakuClickListener: DanmakuViewBinder) {
        mDanmakuListAdapter.danmakuClickListener = danmakuClickListener
        // The listener goes only to the container that matches the current show type. The other
        // container never receives it.
        if (mShowType == DanmakuPanel.SHOW_TYPE_HORIZONTAL) {
            horizontalStyleSpecialDanmakuContainer?.singleDanmaku?.danmakuClickListener =
                danmakuClickListener
        } else {
            hoverStyleSpecialDanmakuContainer?.singleDanmaku?.danmakuClickListener =
                danmakuClickListener
        }

    }

    /**
     * 设置弹幕面板触摸事件监听器
     */
    fun setDanmakuPanelTouchListener(touchDelegate: () -> Unit) {
        mTouchDelegate = touchDelegate
    }


    /**
     * 设置弹幕元素helper
     */
    override fun setElementsHelper(danmakuElementsHelper: DanmakuElementsHelper?) {
        // A null helper is stored but leaves the adapter's and containers' current helpers in
        // place.
        this.mDanmakuElementsHelper = danmakuElementsHelper
        danmakuElementsHelper?.let {
            mDanmakuListAdapter.danmakuElementsHelper = it
            if (mShowType == DanmakuPanel.SHOW_TYPE_HORIZONTAL) {
                horizontalStyleSpecialDanmakuContainer?.singleDanmaku?.danmakuElementsHelper = it
            } else {
                hoverStyleSpecialDanmakuContainer?.singleDanmaku?.danmakuElementsHelper = it
            }
        }
    }

    /**
     * 释放资源
     */
    fun releaseResources() {
        mDanmakuListAdapter.clearDanmakuData()
        // Only the container used by the current show type is released.
        if (mShowType == DanmakuPanel.SHOW_TYPE_HORIZONTAL) {
            horizontalStyleSpecialDanmakuContainer?.releaseResource()
        } else {
            hoverStyleSpecialDanmakuContainer?.releaseResource()
        }
    }

    /**
     * 滚动到最底部
     */
    fun scrollToBottom() {
        // performClick calls the listener even when the tip is GONE. This reuses onClick's steps:
        // it resumes auto update, clears the unread count, syncs the hover container and scrolls.
        mViewBinding.textView.performClick()
    }

    /**
     * 记录假弹幕数量
     */
    fun addFakeCount(detail: VideoLatestDanmakus) {
        // The fake count tracks batch sizes on its own and does not change mAllDanmakuCount.
        mFakeDanmakuCount += detail.videoDanmakus.size
    }

    /**
     * recycleView是否滚动到底部
     */
    open fun isScrollToEnd(): Boolean {
        // On an empty list this returns NO_POSITION (-1) and itemCount - 1 is also -1, so an empty
        // list counts as scrolled to the end.
        val lastVisibleItem: Int = mLayoutManager.findLastVisibleItemPosition()
        return lastVisibleItem == mLayoutManager.itemCount - 1
    }

    open fun updateDanmakuPanelVisibility(isVisible: Boolean) {
        mDanmakuListAdapter.isVisible = isVisible
        if (isVisible) {
            // The number of flushed danmakus is added to the total, so danmakus cached while
            // hidden are counted when shown.
            mAllDanmakuCount += mDanmakuListAdapter.flushCachesDanmakus()
        }
    }

    /**
     * 初始化自定义属性
     */
    private fun initAttrs(context: Context, attrs: AttributeSet) {
        val typedArray: TypedArray =
            context.obtainStyledAttributes(attrs, R.styleable.DanmakuPanel)

        // 设置item的左右内边距
        mDanmuItemSpaceSize = typedArray.getDimensionPixelSize(
            R.styleable.DanmakuPanel_dp_item_space,
            DensityUtil.dpToPx(context, 6f)
        )

        // 设置item的行间距
        mDanmuItemLineSpacing = typedArray.getDimensionPixelSize(
            R.styleable.DanmakuPanel_dp_item_space,
            mDanmuItemSpaceSize
        )

        // 是否只保留礼物弹幕
        mFilterGift = typedArray.getBoolean(
            R.styleable.DanmakuPanel_dp_filter_gift, false
        )

        mShowHoverDanmaku = typedArray.getBoolean(
            R.styleable.DanmakuPanel_dp_show_hover_danmaku, true
        )

        mFilterNormal = typedArray.getBoolean(
            R.styleable.DanmakuPanel_dp_filter_normal, false
        )

        // 设置recycle最大展示数量
        mMaxViewCount = typedArray.getInt(
            R.styleable.DanmakuPanel_dp_max_view_count, 2000
        )

        // 设置弹幕样式
        mShowType = typedArray.getInt(
            R.styleable.DanmakuPanel_dp_show_type,
            SHOW_TYPE_DEFAULT
        )

        // 是否显示更多弹幕
        mShowMoreDanmaku = typedArray.getBoolean(
            R.styleable.DanmakuPanel_dp_show_more_danmaku, true
        )

        mWidgetSingle = typedArray.getBoolean(
            R.styleable.DanmakuPanel_dp_widget_single, false
        )

        mScrollEnabled = typedArray.getBoolean(
            R.styleable.DanmakuPanel_dp_scroll_enabled, true
        )

        //弹幕的高
        mListHeight = typedArray.getLayoutDimension(
            R.styleable.DanmakuPanel_dp_list_height,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // The view model needs mShowType, so dp_show_type must be read before this line.
        mDanmakuPanelViewModel = DanmakuPanelModel(context, mShowType)

        mDanmakuPanelViewModel.horizontalBottom.set(typedArray.getDimensionPixelSize(
            R.styleable.DanmakuPanel_dp_list_margin_top,
            0
        ))
        mDanmakuPanelViewModel.horizontalTop.set(typedArray.getDimensionPixelSize(
            R.styleable.DanmakuPanel_dp_list_margin_bottom,
            0
        ))

        mDanmakuPanelViewModel.hoverBottom.set(typedArray.getDimensionPixelSize(
            R.styleable.DanmakuPanel_dp_more_margin_top,
            0
        ))

        mDanmakuPanelViewModel.hoverTop.set(typedArray.getDimensionPixelSize(
            R.styleable.DanmakuPanel_dp_more_margin_bottom,
            0
        ))

        mDanmakuPanelViewModel.listMarginBottom.set(typedArray.getDimensionPixelSize(
            R.styleable.DanmakuPanel_dp_hover_single_margin_top,
            0
        ))

        mDanmakuPanelViewModel.listMarginTop.set(typedArray.getDimensionPixelSize(
            R.styleable.DanmakuPanel_dp_hover_single_margin_bottom,
            0
        ))

        mDanmakuPanelViewModel.moreMarginBottom.set(typedArray.getDimensionPixelSize(
            R.styleable.DanmakuPanel_dp_hover_muti_margin_top,
            0
        ))

        mDanmakuPanelViewModel.moreMarginTop.set(typedArray.getDimensionPixelSize(
            R.styleable.DanmakuPanel_dp_hover_muti_margin_bottom,
            0
        ))


        // All attribute reads must happen before recycle. The TypedArray cannot be used after it.
        typedArray.recycle()
    }

    /**
     * 初始化view
     */
    private fun initView(context: Context) {
        this.mContext = context
        mViewBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.danmaku_panel, this, true
        )

        // Both special containers are added hidden. Only the horizontal one is shown here, and
        // only in horizontal mode.
        val container = AnkoContext.createDelegate(mViewBinding.rootLayout)
        val slidingContainer = container.hoverStyleSpecialDanmakuContainer {
            hide()
        }
        val specialDanmuContainerParams =
            RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

        specialDanmuContainerParams.alignWithParent = true
        // listMarginBottom holds dp_hover_single_margin_top (see initAttrs), so the hover
        // container's top margin follows that attribute. It is 0 when the attribute is unset.
        specialDanmuContainerParams.topMargin =
            mDanmakuPanelViewModel.listMarginBottom.get() ?: 0
        specialDanmuContainerParams.bottomMargin =
            mDanmakuPanelViewModel.listMarginTop.get() ?: 0
        slidingContainer.layoutParams = specialDanmuContainerParams
        slidingContainer.danmuItemLineSpacing = mDanmuItemLineSpacing
        hoverStyleSpecialDanmakuContainer = slidingContainer


        val slidingContainer1 = container.horizontalStyleSpecialDanmakuContainer {
            hide()
        }
        slidingContainer1.specifiedBallisticsMax = 1

        val specialDanmuContainerParams1 =
            RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

        specialDanmuContainerParams1.alignWithParent = true
        // moreMarginBottom holds dp_hover_muti_margin_top, so the horizontal container's top
        // margin follows that attribute. It is 0 when unset.
        specialDanmuContainerParams1.topMargin =
            mDanmakuPanelViewModel.moreMarginBottom.get() ?: 0
        specialDanmuContainerParams1.bottomMargin =
            mDanmakuPanelViewModel.moreMarginTop.get() ?: 0

        slidingContainer1.layoutParams = specialDanmuContainerParams1
        horizontalStyleSpecialDanmakuContainer = slidingContainer1


        // LayoutManager
        mLayoutManager = DanmakuLayoutManager(context).apply {
            //设置缓存回收item
            setRecycleChildrenOnDetach(true)
            //设置recyclerView滚动方向
            orientation = RecyclerView.VERTICAL
            //消息从上往下 = false；消息从下往上 = true
            stackFromEnd = false
        }

        // RecyclerView
        mViewBinding.recyclerView.layoutParams.height = mListHeight
        mViewBinding.recyclerView.layoutManager = mLayoutManager
        // With no item animator, frequent inserts and removals happen without change animations.
        mViewBinding.recyclerView.itemAnimator = null
        // 设置 overScrollMode
        mViewBinding.recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
        // 固定recyclerView大小
        mViewBinding.recyclerView.setHasFixedSize(true)

        // 实例化adapter
        mDanmakuListAdapter = DanmakuListAdapter(
            context,
            mViewBinding.recyclerView, mShowType, mWidgetSingle
        ).apply {
            // 支持过滤显示弹幕种类
            filterShowOnlyGift = mFilterGift
            filterShowOnlyNormal = mFilterNormal
            maxViewCount = mMaxViewCount
            danmakuFilter = this@DanmakuPanel.danmakuFilter
            danmuItemLineSpacing = mDanmuItemLineSpacing
        }

        mViewBinding.recyclerView.adapter = mDanmakuListAdapter
        mViewBinding.recyclerView.addItemDecoration(
            DanmakuItemDecoration(
                mDanmuItemSpaceSize,
                mShowType
            )
        )

        /* 设置RecyclerView滑动监听 */
        if (!mWidgetSingle) {
            mViewBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Auto update follows whether the list sits at its bottom after each scroll
                    // state change. Scrolling away stops auto-follow until the list returns to the
                    // bottom or the tip is clicked.
                    mDanmakuListAdapter.autoUpdateDanmaku = mDanmakuListAdapter.isCurrentAtListBottom()
                    if (mDanmakuListAdapter.autoUpdateDanmaku) {
                        // 自动滚动时消除来自新弹幕消息的提示
                        mViewBinding.textView.visibility = View.GONE
                        mNotReadCount = 0
                    }

                    if (mShowType != SHOW_TYPE_HORIZONTAL) {
                        hoverStyleSpecialDanmakuContainer?.autoUpdate =
                            mDanmakuListAdapter.autoUpdateDanmaku // 同步悬浮弹幕的自动更新状态
                    }
                }

                // RecyclerView 的滑动监听
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    //设置悬浮弹幕的毫秒数
                    if (mShowType != SHOW_TYPE_HORIZONTAL && mShowHoverDanmaku) {
                        // 取列表第一个可见弹幕
                        val first = mLayoutManager.findFirstVisibleItemPosition()
                        // This guards against NO_POSITION (-1) when nothing is visible and against
                        // a position past the adapter's current count.
                        if (first != RecyclerView.NO_POSITION && first < mDanmakuListAdapter.itemCount) {

                            mDanmakuListAdapter.getDanmakuItem(first)?.let {
                                // The hover container is told the end time of the topmost visible
                                // danmaku.
                                hoverStyleSpecialDanmakuContainer?.updateTopDanmakuSerialNum(it.data.endTime)
                            }
                        }
                    }
                }
            })
        }

        if (mShowType == SHOW_TYPE_HORIZONTAL) {
            // 列表对齐到底部
            mViewBinding.recyclerView.let {
                // LayoutParams resolves to RelativeLayout.LayoutParams through inheritance. The
                // cast throws unless the list's params are of that type.
                val params = it.layoutParams as LayoutParams
                params.removeRule(RelativeLayout.ALIGN_PARENT_TOP)
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                // Reassigning the params makes the new alignment rules take effect through a
                // layout request.
                mViewBinding.recyclerView.layoutParams = params
            }

            horizontalStyleSpecialDanmakuContainer?.initSpecialDanmakuContainer(
                mShowType,
                mWidgetSingle
            )   //初始化特殊弹幕
            horizontalStyleSpecialDanmakuContainer?.show()
        } else {
            hoverStyleSpecialDanmakuContainer?.initSpecialDanmakuContainer(
                mShowType,
                mWidgetSingle
            )
        }

        mViewBinding.textView.setOnClickListener(this)
        // 移除 padding
        mViewBinding.recyclerView.setPadding(0, 0, 0, 0)
        // Scrolling is switched on or off through the layout manager, not the RecyclerView.
        mLayoutManager.setScrollEnabled(mScrollEnabled)

        mViewBinding.setVariable(BR.panelModel, mDanmakuPanelViewModel)

        // Bindings are applied now instead of on the next frame, so the first layout already uses
        // the view model values.
        mViewBinding.executePendingBindings()
    }

    /**
     * 弹幕加载回调
     */
    override fun onDanmakuLoaded(detail: VideoLatestDanmakus) {

        // An empty batch is skipped entirely, so the total count, the unread count and the
        // containers are all left unchanged.
        if (detail.videoDanmakus.size > 0) {

            // 添加弹幕到列表
            val count = mDanmakuListAdapter.addDanmakus(detail.videoDanmakus, detail.playPeriod)
            // This counts what the adapter reports as added, not the size of the batch.
            mAllDanmakuCount += count

            // 不是自动更新状态的话显示未读消息数提示用户
            if (!mDanmakuListAdapter.autoUpdateDanmaku) {
                // The unread count is changed and shown only on the main thread. For example, with
                // 120 unread the tip shows "99+".
                AppHolder.danmakuBusiness.mainHandler.post {
                    mNotReadCount += count
                    val msg: String =
                        (if (mNotReadCount <= 99) mNotReadCount.toString() else "99+")
                    mViewBinding.textView.text = resources.getString(
                        R.string.danmaku_model_more_msg_tips,
                        msg
                    )
                    // The tip appears only when something is unread and the more-danmaku option is
                    // on. Otherwise the text is updated but stays hidden.
                    if (mNotReadCount != 0 && mShowMoreDanmaku) {
                        mViewBinding.textView.visibility = View.VISIBLE
                    }
                }
            }

            // Special containers receive only live playback danmakus that pass the common filter.
            // The filter is checked with the current container's parser, which is null if that
            // container is absent.
            if (mShowHoverDanmaku) {
                if (mShowType == SHOW_TYPE_HORIZONTAL) {
                    // 向浮窗添加弹幕数据
                    val livePlaybackDanmaku =
                        detail.videoDanmakus.filter {
                            it.isLivePlayback && danmakuFilter.commonFilterCheck(
                                it,
                                horizontalStyleSpecialDanmakuContainer?.singleDanmaku?.liveDanmakuParser
                            )
                        }
                    horizontalStyleSpecialDanmakuContainer?.addDanmakus(livePlaybackDanmaku)
                } else {

                    // 向浮窗添加弹幕数据
                    val livePlaybackDanmaku =
                        detail.videoDanmakus.filter {
                            it.isLivePlayback && danmakuFilter.commonFilterCheck(
                                it,
                                hoverStyleSpecialDanmakuContainer?.singleDanmaku?.liveDanmakuParser
                            )
                        }

                    hoverStyleSpecialDanmakuContainer?.addDanmakus(livePlaybackDanmaku)
                }
            }
        }
    }


    ////////////////////////////////////////////////////////////////////////////////
    /////////////////////////////// Recycler private fields //////////////////////////
    ////////////////////////////////////////////////////////////////////////////////
    private var mNotReadCount = 0 // 未读消息数
    private var mDanmuItemSpaceSize = 0 // item的左右内边距
    private var mDanmuItemLineSpacing = 0 // item的行间距

    //弹幕隐藏控制开关（可动态设置）
    private var mShowHoverDanmaku = true
    private lateinit var mLayoutManager: DanmakuLayoutManager


}
