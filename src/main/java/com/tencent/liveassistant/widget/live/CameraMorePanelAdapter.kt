/*
 * Fills a RecyclerView panel with thirteen fixed entries, built once in init and keyed by the
 * companion constants. Selection and disabled state live in two id lists kept apart from the
 * items. onBindViewHolder reads those lists to choose the disabled, selected or default icon and
 * text, and attaches the click handler only to rows that are not disabled. A tap flips the id's
 * selection, reports the new state to the registered listener and redraws every row. switchItemId,
 * setItemIdSelect and setItemDisable change the same lists from outside without calling the
 * listener.
 */
package com.tencent.liveassistant.widget.live

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tencent.liveassistant.R
import com.tencent.liveassistant.data.model.live.CameraMoreItem

class CameraMorePanelAdapter(val mContext: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener {

    /**
     * Panel order. It is filled only in init and never changed afterwards, so a bound position
     * always indexes the same entry.
     */
    private val mItemList: MutableList<CameraMoreItem> = ArrayList()
    /**
     * May stay null; taps still toggle selection but nobody is told.
     */
    private var mItemClickListener: OnItemClickListener? = null

    /**
     * Holds item ids, not positions, so it stays correct regardless of where an item sits in the
     * list.
     */
    private val mSelectList: MutableList<Int> = ArrayList()
    /**
     * Only affects rows whose item has a nonzero disabled icon; other ids in here change nothing
     * on screen.
     */
    private val mDisableList: MutableList<Int> = ArrayList()

    /**
     * The order of these calls is the on-screen order, and ids do not follow it: STICKER (11) ends
     * up at index 2.
     */
    init {
        mItemList.add(
            CameraMoreItem(
                SWITCH_CAMERA,
                R.drawable.icon_live_switch_camera,
                0,
                "切换镜头",
                "",
                0,
                ""
            )
        )
        mItemList.add(
            CameraMoreItem(
                HAND_MAGIC,
                R.drawable.icon_live_hand,
                0,
                "手势魔法",
                "",
                0,
                ""
            )
        )
        mItemList.add(
            CameraMoreItem(
                STICKER,
                R.drawable.icon_sticker_after_camera,
                0,
                "贴纸",
                "",
                0,
                ""
            )
        )
        mItemList.add(
            CameraMoreItem(
                DANMAKU,
                R.drawable.icon_live_send_danmaku,
                0,
                "发弹幕",
                "",
                0,
                ""
            )
        )
        mItemList.add(
            CameraMoreItem(
                MIRROR,
                R.drawable.icon_live_mirror_close,
                R.drawable.icon_live_mirror,
                "镜像关",
                "镜像开",
                R.drawable.icon_mirror_disable_more,
                "镜像关"
            )
        )
        mItemList.add(
            CameraMoreItem(
                MIC,
                R.drawable.icon_live_mic_mute,
                R.drawable.icon_live_mic,
                "麦克风关",
                "麦克风开",
                0,
                ""
            )
        )
        mItemList.add(
            CameraMoreItem(
                CHANGE_TITLE,
                R.drawable.icon_live_change_title,
                0,
                "封面标题",
                "",
                0,
                ""
            )
        )
        mItemList.add(
            CameraMoreItem(
                REMIND,
                R.drawable.icon_live_remind,
                0,
                "开播提醒",
                "",
                0,
                ""
            )
        )
        mItemList.add(
            CameraMoreItem(
                FILTER_MESSAGE,
                R.drawable.icon_live_filter,
                0,
                "屏蔽消息",
                "",
                0,
                ""
            )
        )
        mItemList.add(
            CameraMoreItem(
                SHARE,
                R.drawable.icon_live_share,
                0,
                "分享",
                "",
                0,
                ""
            )
        )
        mItemList.add(
            CameraMoreItem(
                LIVE_PICTURE_QUALITY,
                R.drawable.icon_live_pic,
                0,
                "开播画质",
                "",
                0,
                ""
            )
        )
        mItemList.add(
            CameraMoreItem(
                FEEDBACK,
                R.drawable.icon_feedback,
                0,
                "反馈",
                "",
                0,
                ""
            )
        )
        mItemList.add(
            CameraMoreItem(
                FLASH,
                R.drawable.icon_live_flash_off,
                R.drawable.icon_live_flash_on,
                "闪光灯关",
                "闪光灯开",
                0,
                ""
            )
        )
    }

    interface OnItemClickListener {
        /**
         * select is true when the tap has just added the id to the selection and false when it
         * removed it.
         */
        fun onItemClick(id: Int, select: Boolean)
    }

    /**
     * Flips the state without calling the listener. Every row is redrawn because only the id, not
     * its position, is known here.
     */
    fun switchItemId(id: Int) {
        if (mSelectList.contains(id)) {
            mSelectList.remove(id)
        } else {
            mSelectList.add(id)
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mItemList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as CameraMoreViewHolder
        val item = mItemList[position]
        // The disabled state wins over the selected one: an id in both lists draws disabled. A
        // zero disabled icon makes the entry fall through to the normal, clickable branch.
        if (mDisableList.contains(item.id) && item.disableRes != 0) {
            holder.description.text = item.disableDes
            holder.description.setTextColor(mContext.resources.getColor(R.color.color_btn_txt_disable))
            holder.image.setImageResource(item.disableRes)
            // Clearing the handler is what blocks taps. Because views are recycled, the else
            // branch must set it again when a row becomes enabled.
            holder.root.setOnClickListener(null)
        } else {
            if (mSelectList.contains(item.id) && item.selectRes != 0) {
                holder.description.text = item.selectDes
                // White is set again in both branches so a recycled view doesn't keep the grey
                // from a disabled row.
                holder.description.setTextColor(mContext.resources.getColor(R.color.white))
                holder.image.setImageResource(item.selectRes)
            } else {
                holder.description.text = item.des
                holder.description.setTextColor(mContext.resources.getColor(R.color.white))
                holder.image.setImageResource(item.res)
            }
            holder.root.setOnClickListener(this)
        }
        // The shared onClick has no other way to learn which row was tapped.
        holder.root.tag = position
    }

    override fun onClick(v: View?) {
        // Only roots tagged in onBindViewHolder pass this check.
        if (v == null || v.tag !is Int) return
        val position = v.tag as Int
        when (v.id) {
            R.id.more_panel_root -> {
                val item = mItemList[position]
                // Selection flips even for items whose select icon is 0. The listener then gets
                // alternating true and false while the row looks unchanged.
                if (mSelectList.contains(item.id)) {
                    mSelectList.remove(item.id)
                    mItemClickListener?.onItemClick(item.id, false)
                } else {
                    mSelectList.add(item.id)
                    mItemClickListener?.onItemClick(item.id, true)
                }
                notifyDataSetChanged()
            }
            else -> {
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.live_camera_more_panel_item, parent, false)
        // There is only one row layout, so viewType is ignored.
        return CameraMoreViewHolder(view)
    }

    // 设置哪些item无法点击
    fun setItemDisable(id: Int, isEnable: Boolean) {
        // isEnable true takes the id out of the disabled list; false adds it at most once.
        if (isEnable) {
            if (mDisableList.contains(id)) {
                mDisableList.remove(id)
            }
        } else {
            if (!mDisableList.contains(id)) {
                mDisableList.add(id)
            }
        }
        notifyDataSetChanged()
    }

    fun setItemIdSelect(id: Int, select: Boolean) {
        // Sets the state to a fixed value, unlike the toggle in switchItemId, so repeated calls
        // are harmless.
        if (select) {
            if (!mSelectList.contains(id)) {
                mSelectList.add(id)
            }
        } else {
            if (mSelectList.contains(id)) {
                mSelectList.remove(id)
            }
        }
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        mItemClickListener = listener
    }

    /**
     * The inflated layout must contain all three ids. root is the view that receives clicks and
     * carries the position tag.
     */
    class CameraMoreViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var description: TextView = itemView.findViewById(R.id.more_panel_item_des)
        var image: ImageView = itemView.findViewById(R.id.more_panel_item_img)
        var root: View = itemView.findViewById(R.id.more_panel_root)
    }

    companion object {
        /**
         * These ids fill the selection and disabled lists and are passed to listener callbacks.
         */
        const val SWITCH_CAMERA = 1
        const val MIRROR = 2
        const val MIC = 3
        const val CHANGE_TITLE = 4
        const val REMIND = 5
        const val FILTER_MESSAGE = 6
        const val SHARE = 7
        const val LIVE_PICTURE_QUALITY = 8
        const val FEEDBACK = 9
        const val FLASH = 10
        const val STICKER = 11
        const val HAND_MAGIC = 12
        const val DANMAKU = 13

    }
}
