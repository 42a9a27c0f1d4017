/*
 * Lets the user pick weekdays from seven checkable rows and returns the picks as a list of weekday
 * indexes. onCreate calls initUI first, which builds the rows and fills mTagToView with index 0
 * (周一) through 6 (周日). Only then does initData check each row whose index is in the incoming
 * EXTRA_DATE_LIST; reversing that order would leave every box unchecked. Tapping a row toggles its
 * box, and the save button returns the checked indexes under the same extra with RESULT_OK.
 */
package com.tencent.liveassistant.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil

import com.tencent.liveassistant.R
import com.tencent.liveassistant.databinding.LiveDateChooseBinding as ActivityLiveDateChooseBinding
import com.tencent.liveassistant.databinding.LiveDateChooseItemBinding

class LiveDateChooseActivity : TitleBarActivity() {
    private lateinit var mViewBinding: ActivityLiveDateChooseBinding
    private lateinit var mContext: Context
    /**
     * Keyed by the row's weekday index, which is also stored as the row's view tag so onClick can
     * find the binding from the clicked view; insertion order is kept, so iteration runs from 0 to
     * 6.
     */
    private val mTagToView: MutableMap<Int, LiveDateChooseItemBinding> = mutableMapOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this
        mViewBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_live_date_choose, null, false)
        setContentView(mViewBinding.root)
        initUI()
        initData()
    }

    fun initData() {
        val selectDates = intent.getIntegerArrayListExtra(EXTRA_DATE_LIST)
        mTagToView.forEach {
            it.value.itemCheckBox.isChecked = selectDates.indexOf(it.key) != -1
        }
    }

    fun initUI() {
        setTitle("选择开播日期")
        //添加选择view
        WEEK_DAYS_FULL.forEachIndexed { index, item ->
            val dateView = DataBindingUtil.inflate<LiveDateChooseItemBinding>(LayoutInflater.from(this), R.layout.live_date_choose_item, null, false)
            // Each row goes in just before the container's last child. If the container starts
            // with one child, 周一 lands at 0, 周二 at 1 and so on, which keeps weekday order and
            // leaves that child at the end.
            mViewBinding.layoutDateOptions.addView(dateView.root, mViewBinding.layoutDateOptions.childCount - 1, LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    resources.getDimensionPixelSize(R.dimen.setting_item_height)))
            dateView.dateText.text = item
            dateView.itemContainer.setOnClickListener(this)
            dateView.itemContainer.tag = index
            mTagToView[index] = dateView
        }
        mViewBinding.btnConfirm.setOnClickListener(this)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        setResult(Activity.RESULT_CANCELED)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.date_root -> {              //点击选择
                val btn = mTagToView[v.tag]
                btn?.itemCheckBox ?: return
                btn.itemCheckBox.isChecked = !btn.itemCheckBox.isChecked
            }
            R.id.btn_save -> {
                //返回选中的日期结果
                val selectedDates: ArrayList<Int> = arrayListOf()
                // Iterates in insertion order, so the list comes out ascending; for example, with
                // 周一 and 周五 checked the result is [0, 4].
                mTagToView.forEach { (index, view) ->
                    if (view.itemCheckBox.isChecked) {
                        selectedDates.add(index)
                    }
                }
                val intent = Intent()
                intent.putIntegerArrayListExtra(EXTRA_DATE_LIST, selectedDates)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mTagToView.clear()
    }

    companion object {
        const val EXTRA_DATE_LIST = "date_list"
        const val TAG = "LiveDateChooseActivity"
        private val WEEK_DAYS_FULL: List<String> = arrayListOf(
               "周一", "周二", "周三","周四", "周五", "周六", "周日"
        )
        private val WEEK_DAYS_SHORT: List<String> = arrayListOf(
                "一", "二", "三", "四", "五", "六","日"
        )
        fun getWeekDays(): List<String> {
            return WEEK_DAYS_FULL
        }
        fun getShortWeekDays(): List<String> {
            return WEEK_DAYS_SHORT
        }
    }
}
