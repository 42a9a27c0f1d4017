/*
 * Hosts a sticker editing overlay: a two-column grid of sticker templates feeds StickerViews into
 * a drag layout, where each can be edited or deleted, and the whole set is persisted through
 * StickerManager on save. The panel moves between normal, add and edit modes. Each mode change is
 * pushed to the data binding, and returning to normal hides every sticker's controls. Editing goes
 * through a shared StickerViewModel: a sticker's edit action loads its item there, and the confirm
 * click writes the model's title and content back to the matching sticker. Making the panel
 * visible discards the shown stickers and reloads the saved ones.
 */
package com.tencent.liveassistant.widget.live

import android.content.Context
import android.content.res.Configuration
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.tencent.liveassistant.LiveAssistantApplication
import com.tencent.liveassistant.R
import com.tencent.liveassistant.activity.LiveCameraActivity
import com.tencent.liveassistant.util.AssistantReportUtil
import com.tencent.liveassistant.data.model.sticker.StickerItem
import com.tencent.liveassistant.databinding.StickerPanelBinding
import com.tencent.liveassistant.config.StickerManager
import com.tencent.liveassistant.sticker.model.StickerViewModel
import com.tencent.liveassistant.widget.recyclerview.SpacingItemDecoration
import app.util.DensityUtil
import app.media.LiveLog
import app.live.sdk.push.report.ReportEvent

class StickerPanel : RelativeLayout, View.OnClickListener {
    private lateinit var mViewBinding: StickerPanelBinding
    private var mOnCloseListener: OnCloseListener? = null
    private var mActivity: LiveCameraActivity? = null
    private lateinit var mAdapter: StickerPanelAdapter
    private var mStickerQAPop: StickerQAPop? = null
    /**
     * Current mode. onClick reads it to decide whether the close icon only leaves add/edit mode or
     * closes the whole panel.
     */
    private var mMode = MODE_NORMAL

    /**
     * Shared callback given to every StickerView. Action 1 deletes the sticker, action 0 opens it
     * for editing, and any other action is ignored.
     */
    private var mStickerViewClick: ((action: Int, stickerItem: StickerItem) -> Unit)? = null
    private var mIsLand //默认是竖屏
            = false
    /**
     * Set only from XML attributes, so a panel built with the one-argument constructor keeps 0,
     * which is LIVE_TYPE_NONE.
     */
    private var mLiveType = 0

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initAttrs(context, attrs)
        initView(context)
    }

    fun interface OnCloseListener {
        fun onClose(isSave: Boolean)
    }
    private fun initAttrs(context: Context, attrs: AttributeSet) {
        val typedArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.StickerPanel)
        // Reads attribute index 0 of the StickerPanel styleable and falls back to LIVE_TYPE_NONE
        // when it is absent. The recycle call below returns the TypedArray once the value is read.
        mLiveType = typedArray.getInt(0, LIVE_TYPE_NONE)
        typedArray.recycle()
    }

    private fun initView(context: Context) {
        // mContext and mStickerViewModel are lateinit, so they must be assigned here before the
        // listeners and binding below use them.
        mContext = context
        mIsLand = resources.configuration.orientation != Configuration.ORIENTATION_PORTRAIT
        mActivity = context as? LiveCameraActivity
        mViewBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.sticker_panel, this, true)
        mStickerViewModel = StickerViewModel()
        // binding variable id of the view model
        mViewBinding.setVariable(12, mStickerViewModel)

        mAdapter = StickerPanelAdapter(context)
        mViewBinding.listView.setAdapter(mAdapter)
        // Two columns, matched by the span count of 2 passed to SpacingItemDecoration, with 30dp
        // spacing converted to pixels.
        val gridLayoutManager = GridLayoutManager(context, 2)
        mViewBinding.listView.setItemAnimator(null)
        mViewBinding.listView.setHasFixedSize(true)
        mViewBinding.listView.setLayoutManager(gridLayoutManager)
        val spacing: Int = DensityUtil.dip2px(mContext, 30F)
        mViewBinding.listView.addItemDecoration(SpacingItemDecoration(spacing, 2))
        mViewBinding.emptyTextView.setOnClickListener(this)
        mViewBinding.iconView.setOnClickListener(this)
        mViewBinding.moreButton.setOnClickListener(this)
        mViewBinding.addButton.setOnClickListener(this)
        mViewBinding.iconView.setOnClickListener(this)
        mViewBinding.closeButton.setOnClickListener(this)
        mViewBinding.confirmButton.setOnClickListener(this)
        mViewBinding.arrowView.setOnClickListener(this)
        mViewBinding.dividerView.setOnClickListener(this)
        mStickerViewClick = { type, item ->
            when (type) {
                // delete
                1 -> {
                    deleteStickerView(item)
                    // Back to normal mode after a delete, which also hides the controls of the
                    // remaining stickers.
                    updateMode(MODE_NORMAL)
                }
                // edit
                0 -> {
                    updateMode(MODE_EDIT)
                    mStickerViewModel.update(item)
                    // Hides every sticker's controls while the edit form is shown.
                    cancelAllControl()
                }
            }
        }

        mAdapter.setOnItemClickListener(object : StickerPanelAdapter.OnItemClickListener {
            override fun onItemClick(item: StickerItem) {
                // Adding is refused once the drag layout holds five children. With four stickers a
                // tap adds a fifth, and the next tap only shows the toast.
                if (mViewBinding.draggerLayout.childCount >= 5) {
                    Toast.makeText(LiveAssistantApplication.getInstance(), "已超过添加上限", Toast.LENGTH_SHORT).show()
                    return
                }
                // Reports the template id shifted by one, so id 0 is sent as "1".
                AssistantReportUtil.reportEvent(ReportEvent("290047120039").setFirstParam("${item.id + 1}"))
                cancelAllControl()
                // Uses a clone of the adapter's item, not the adapter's instance.
                val stickerView = StickerView(mContext, item.clone())
                stickerView.z = mViewBinding.draggerLayout.incZ
                stickerView.setOnStickerViewClick(mStickerViewClick)
                val lp = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                // New stickers start centred. Stickers restored in loadSticker are added without
                // this rule.
                lp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
                mViewBinding.draggerLayout.addView(stickerView, lp)
                // Only the new sticker shows its controls, because cancelAllControl above hid all
                // the others.
                stickerView.setControlsVisible(true)
                updateMode(MODE_NORMAL)
            }
        })
    }

    private fun showQAPop() {
        if (mStickerQAPop == null) {
            mStickerQAPop = StickerQAPop(context)
        }
        mStickerQAPop?.show()
    }

    override fun onClick(v: View?) {
        // Dispatch is by view id. The close icon first leaves add or edit mode, and only closes
        // the panel unsaved when already in normal mode.
        if (v?.id == R.id.sticker_close_icon) {
            if (mMode == MODE_ADD || mMode == MODE_EDIT) {
                updateMode(MODE_NORMAL)
            } else {
                closePanel(false)
            }
        } else if (v?.id == R.id.sticker_add) {
            updateMode(MODE_ADD)
        } else if (v?.id == R.id.sticker_question) {
            showQAPop()
        } else if (v?.id == R.id.sticker_save) {
            saveSticker()
        } else if (v?.id == R.id.sticker_edit_close_icon
                || v?.id == R.id.sticker_add_close_icon) {
            updateMode(MODE_NORMAL)
        } else if (v?.id == R.id.sticker_layout_empty) {
            updateMode(MODE_NORMAL)
        } else if (v?.id == R.id.sticker_edit_right) {
            // Null title or content becomes an empty string before it is written to the sticker.
            val title = mStickerViewModel.title.get() ?: ""
            val content = mStickerViewModel.content.get() ?: ""
            updateStickerView(title, content)
        }
    }

    private fun saveSticker() {
        val list = arrayListOf<StickerItem>()
        val t = System.currentTimeMillis()
        for (i in 0 until mViewBinding.draggerLayout.childCount) {
            // A hard cast, so every child of the drag layout is expected to be a StickerView.
            // commit runs before stickerItem is collected for saving.
            val step = mViewBinding.draggerLayout.getChildAt(i) as StickerView
            step.commit()
            list.add(step.stickerItem)
        }
        // Logs how long committing all stickers took.
        LiveLog.info(TAG, "saveBitmap time = ${System.currentTimeMillis() - t}")
        StickerManager.saveSticker(list, null)
        closePanel(true)
        // The save is reported only when the panel was declared with the live type.
        if (mLiveType == LIVE_TYPE_LIVE) {
            AssistantReportUtil.reportEvent(ReportEvent("290047120029")
                    .setFirstParam("1"))
        }
    }

    private fun cancelAllControl() {
        for (i in 0 until mViewBinding.draggerLayout.childCount) {
            val child = mViewBinding.draggerLayout.getChildAt(i)
            // A safe cast, so children that are not StickerViews are skipped.
            val stickerView = child as? StickerView
            stickerView?.setControlsVisible(false)
        }
    }

    fun setOnCloseListener(onCloseListener: OnCloseListener) {
        this.mOnCloseListener = onCloseListener
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (visibility == View.VISIBLE) {
            // Each time the panel becomes visible, stickers left from the last session are
            // replaced with the saved set.
            loadSticker()
        }
        // Runs on every visibility change, hiding included, so closePanel also reaches this check.
        firstShowQAPop()
    }

    fun loadSticker() {
        mViewBinding.draggerLayout.removeAllViews()
        // A null list from the callback adds nothing, leaving the layout empty.
        StickerManager.loadSticker {
            it?.forEach { item ->
                val stickerView = StickerView(mContext, item.clone())
                stickerView.setOnStickerViewClick(mStickerViewClick)
                val lp = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                mViewBinding.draggerLayout.addView(stickerView, lp)
            }
        }
    }

    private lateinit var mContext: Context
    private lateinit var mStickerViewModel: StickerViewModel
    private fun updateMode(mode: Int) {
        mMode = mode
        // Only normal mode clears the sticker controls. Add and edit modes leave them as they are.
        if (mode == MODE_NORMAL) {
            cancelAllControl()
        }
        // binding variable id of the mode
        mViewBinding.setVariable(8, mode)
    }

    private fun updateStickerView(title: String, content: String) {
        for (i in 0 until mViewBinding.draggerLayout.childCount) {
            val child = mViewBinding.draggerLayout.getChildAt(i)
            val stickerView = child as StickerView
            // Matches the sticker whose item equals the one loaded into the view model. Only the
            // first match is updated.
            if (mStickerViewModel.mStickerItem == stickerView.stickerItem) {
                stickerView.updateContent(title, content)
                break
            }
        }
        updateMode(MODE_NORMAL)
    }

    private fun deleteStickerView(item: StickerItem) {
        for (i in 0 until mViewBinding.draggerLayout.childCount) {
            val child = mViewBinding.draggerLayout.getChildAt(i)
            val stickerView = child as StickerView
            // Requires both a matching id and the editing state, because an id alone may match
            // more than one placed sticker. Only the first such sticker is removed.
            if (stickerView.stickerId == item.id && stickerView.isEditing()) {
                mViewBinding.draggerLayout.removeView(stickerView)
                break
            }
        }
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initAttrs(context, attrs)
        initView(context)
    }

    private fun closePanel(isSave: Boolean) {
        // Hides the panel before notifying the listener. isSave is true only when the panel closes
        // through saveSticker.
        setVisibility(GONE)
        if (mOnCloseListener != null) {
            mOnCloseListener?.onClose(isSave)
        }
    }

    fun firstShowQAPop() {
        // The Q&A pop is created lazily in showQAPop and then reused, so repeated calls show the
        // same instance.
        if (StickerManager.isFirstShow()) {
            showQAPop()
        }
    }

    companion object {
        private const val TAG = "StickerPanel"

        /**
         * The mode values are what updateMode passes to binding variable 8.
         */
        const val MODE_NORMAL = 0

        const val MODE_ADD = 1

        const val MODE_EDIT = 2

        const val LIVE_TYPE_NONE = 0
        const val LIVE_TYPE_LIVE = 1
    }
}
