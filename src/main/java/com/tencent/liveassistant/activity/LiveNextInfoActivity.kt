/*
 * Lets an anchor view and edit the next-broadcast notice: an on/off switch, a weekly or one-shot
 * type, the days or date, a start and end time, and a short text. onCreate runs initUI first,
 * which wires the listeners and shows defaults for today. It then runs initData, which loads the
 * stored notice, converts it in updateNextInfo and draws it through updateTimeUI. Pickers, the
 * day-choice screen and the text watcher keep the fields current. saveNextInfo checks them with
 * checkNextInfo, converts them back into an AnchorNoticeNextInfo and sends it, closing the screen
 * on success.
 */
package com.tencent.liveassistant.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.Toast

import androidx.databinding.DataBindingUtil

import com.tencent.liveassistant.LiveAssistantApplication
import com.tencent.liveassistant.R
import com.tencent.liveassistant.util.AssistantReportUtil
import com.tencent.liveassistant.databinding.ActivityLiveNextInfoBinding
import com.tencent.liveassistant.network.GetAnchorNoticeNextInfo
import com.tencent.liveassistant.network.SetAnchorNoticeNextInfo
import com.tencent.liveassistant.widget.picker.view.TimePickerView
import com.tencent.jaltalor.component.wns.exception.WnsException
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorMng.SGetAnchorNoticeNextInfoRsp
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorMng.SSetAnchorNoticeNextInfoRsp
import com.tencent.jaltalor.live.protocol.JaltaLorPublicLiveBase.AnchorNoticeNextInfo

import app.media.LiveLog

import app.live.sdk.push.report.ReportEvent

import io.reactivex.functions.Consumer

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import kotlin.math.pow

/**
 * Acts as the checked-change listener for the notice switch and both type toggles, and as the
 * click handler for the date, time and save controls.
 */
class LiveNextInfoActivity : TitleBarActivity(), CompoundButton.OnCheckedChangeListener {

    companion object {
        /**
         * 日志tag
         */
        const val TAG = "LiveNextInfoActivity"
        /**
         * 请求开播日期列表
         */
        const val REQUEST_DATE_LIST = 1
        /**
         * 周期性开播
         */
        const val TYPE_WEEKLY = 1
        /**
         * 一次性开播
         */
        const val TYPE_ONE_SHOT = 2

        /**
         * Used to push a one-shot end time onto the next day in saveNextInfo, and to round the
         * current epoch time down to a whole day in onClick.
         */
        const val MILLIS_PER_DAY = 86400000 //一天的毫秒数
    }

    private lateinit var viewBinding: ActivityLiveNextInfoBinding
    private lateinit var context: Context
    private var nextSwitch: Boolean = false  //开播预告开关
    /**
     * Set in initData to the parse of "00:00", which is minus the default zone's offset (in UTC+8
     * it is -28,800,000), so subtracting it from a parsed "HH:mm" value gives milliseconds since
     * local midnight.
     */
    private var nextTimeDeltaMS = 0L  //本地时区与UTC的时差（毫秒）
    private var nextDateMS = 0L  //开播预约日期单位ms
    /**
     * Both time fields hold the epoch value of an "HH:mm" string parsed on 1 Jan 1970 in the
     * default zone, e.g. "08:30" in UTC+8 gives 1,800,000; they only mean a time of day once
     * nextTimeDeltaMS is removed.
     */
    private var nextTimeStartMS = 0L  //开播预约时间起始毫秒数
    private var nextTimeEndMS = 0L  //开播预约时间终止毫秒数
    private var yearFormat = SimpleDateFormat("yyyy-MM-dd")
    private var hourFormat = SimpleDateFormat("HH:mm")

    private var nextType = TYPE_WEEKLY
    /**
     * Day indices 0..6, used as bit positions in changeNextDayToBit and as positions in
     * LiveDateChooseActivity.getWeekDays().
     */
    private val nextDayIndexList = ArrayList<Int>()

    private var nextContent = ""  //开播预告内容
    private var nextContentMaxSize = 15  //开播预告最多字数
    private var nextWeekDate = "" //开播预约星期预览
    private var nextDate = ""  //开播预约日期

    /**
     * 将开播日期列表转成位格式（周期性开播）
     */
    private fun changeNextDayToBit(): Int {
        // Index i adds 2^i, e.g. [0, 2, 4] gives 1 + 4 + 16 = 21; the sum equals a bitwise OR only
        // while indices are distinct.
        var result = 0
        nextDayIndexList.forEach { day ->
            result += 2.0.pow(day.toDouble()).toInt()
        }
        return result
    }

    /**
     * 校验开播预约内容
     */
    private fun checkNextInfo(): Boolean {
        //周期性预约时检验周期天数
        if (nextType == TYPE_WEEKLY && nextDayIndexList.size == 0) {
            Toast.makeText(LiveAssistantApplication.getInstance(), "请选择开播日期", Toast.LENGTH_SHORT).show()
            return false
        }
        //一次性预告检验开播日期
        if (nextType == TYPE_ONE_SHOT) {
            if (nextDate.isEmpty()) {
                Toast.makeText(LiveAssistantApplication.getInstance(), "请选择开播日期", Toast.LENGTH_SHORT).show()
                return false
            }
        }
        //一次性预约时检验是否过期
        if (nextType == TYPE_ONE_SHOT && nextDateMS + nextTimeStartMS - nextTimeDeltaMS < System.currentTimeMillis()) {
            Toast.makeText(LiveAssistantApplication.getInstance(), "开播日期已过期，请重新选择开播日期", Toast.LENGTH_SHORT).show()
            return false
        }
        //检验开播预告内容长度
        if (nextContent.isNotEmpty()) {
            if (nextContent.length > nextContentMaxSize) {
                Toast.makeText(LiveAssistantApplication.getInstance(),
                        "预告内容不能超过" + nextContentMaxSize + "个汉字", Toast.LENGTH_SHORT).show()
                return false
            }
            if (nextContent.isBlank()) {
                Toast.makeText(LiveAssistantApplication.getInstance(), "预告内容不能全为空格", Toast.LENGTH_SHORT).show()
                return false
            }
        }

        LiveLog.info(TAG, "checkNextInfo right")
        return true
    }

    /**
     * 当天日期
     */
    private fun getTodayFormat(): String {
        return yearFormat.format(Date())
    }

    /**
     * 对开播日期进行预览
     */
    private fun getWeekDate(): String {

        val result = StringBuilder()
        // Up to four days are listed after "每周". Five or six days become "每天" with the missing
        // days named as rest days. Seven days give "每天". An empty list gives an empty string.
        when (nextDayIndexList.size) {
            1, 2, 3, 4 -> {
                result.append("每周")
                nextDayIndexList.forEach { day ->
                    val days = LiveDateChooseActivity.getWeekDays()
                    result.append(days[day])
                    result.append(", ")
                }
                // Removes the trailing ", " added after the last day; safe here because at least
                // one day was appended.
                result.delete(result.length - 2, result.length)
            }
            5, 6 -> {
                result.append("每天").append("（周")
                for (i in 0..6) {
                    if (!nextDayIndexList.contains(i)) {
                        result.append(LiveDateChooseActivity.getWeekDays()[i])
                        result.append(", ")
                    }
                }
                result.delete(result.length - 2, result.length)
                result.append("休息").append("）")
            }
            7 -> result.append("每天")
            else -> {
                //nothing to do
            }
        }

        return result.toString()
    }

    /**
     * 保存并且提交开播预告内容给后台
     */
    private fun saveNextInfo() {
        if (!checkNextInfo()) return

        //保存设置信息
        val anchorNoticeNextInfo = AnchorNoticeNextInfo()
        // Fields differ by type: weekly sends the day bitmask and the raw parsed times, while
        // one-shot sends the date string and absolute instants.
        anchorNoticeNextInfo.notice_status_switch = if (nextSwitch) 1 else 0
        anchorNoticeNextInfo.notice_type = nextType
        if (nextType == TYPE_WEEKLY) {
            anchorNoticeNextInfo.notice_weekly_date = changeNextDayToBit()
            anchorNoticeNextInfo.notice_next_start_ts = nextTimeStartMS
            anchorNoticeNextInfo.notice_next_end_ts = nextTimeEndMS
        } else {
            anchorNoticeNextInfo.notice_one_shot_date = nextDate
            // Absolute start = local midnight of nextDate + (parsed time − nextTimeDeltaMS), e.g.
            // 2024-05-01 with "08:30" gives that date's 08:30 local.
            anchorNoticeNextInfo.notice_next_start_ts = nextTimeStartMS + yearFormat.parse(nextDate).time - nextTimeDeltaMS
            // When the start is not before the end, the end moves to the next day: 22:00–02:00
            // ends at 02:00 the day after, and equal times span 24 hours.
            if (nextTimeStartMS >= nextTimeEndMS) {
                //开始时间不早于终止时间(跨天) +MILLIS_PER_DAY(ms)
                anchorNoticeNextInfo.notice_next_end_ts = nextTimeEndMS + yearFormat.parse(nextDate).time + MILLIS_PER_DAY - nextTimeDeltaMS
            } else {
                //开始时间小于终止时间
                anchorNoticeNextInfo.notice_next_end_ts = nextTimeEndMS + yearFormat.parse(nextDate).time - nextTimeDeltaMS
            }
        }
        // Sent in seconds; updateNextInfo multiplies by 1000 on the way back.
        anchorNoticeNextInfo.notice_next_start_ts /= 1000
        anchorNoticeNextInfo.notice_next_end_ts /= 1000
        anchorNoticeNextInfo.notice_content = nextContent
        showLoading()
        // On success the screen closes; on failure it stays open with the entered values so the
        // user can retry.
        mDisposables.add(SetAnchorNoticeNextInfo(anchorNoticeNextInfo).execute()
                .subscribe(Consumer<SSetAnchorNoticeNextInfoRsp?> {
                    hideLoading()
                    LiveLog.info(TAG, "SetAnchorNoticeNextInfo = $it")
                    Toast.makeText(LiveAssistantApplication.getInstance(), "设置成功", Toast.LENGTH_SHORT).show()
                    finish()
                }, Consumer<Throwable> { throwable ->
                    hideLoading()
                    // Only WnsException carries a message worth showing; other errors are just
                    // logged.
                    if (throwable is WnsException) {
                        Toast.makeText(LiveAssistantApplication.getInstance(), throwable.errorMsg, Toast.LENGTH_SHORT).show()
                    }
                    LiveLog.warn(TAG, "SetAnchorNoticeNextInfo error = $throwable")
                }))
    }

    /**
     * 显示开播预约日期的UI
     */
    private fun updateNextDate() {
        nextWeekDate = getWeekDate()
        viewBinding.txtDate.text = nextWeekDate
    }

    /**
     * 更新界面UI
     */
    private fun updateTimeUI() {
        viewBinding.sbNextOn.isChecked = nextSwitch
        viewBinding.txtTimeStart.text = hourFormat.format(nextTimeStartMS)
        viewBinding.txtTimeEnd.text = hourFormat.format(nextTimeEndMS)
        if (nextType == TYPE_WEEKLY) {
            viewBinding.nextMethodWeek.isChecked = true
            updateNextDate()
        } else {
            viewBinding.nextMethodOnce.isChecked = true
            viewBinding.txtDate.text = nextDate
        }
        viewBinding.nextContent.filters = arrayOf(InputFilter.LengthFilter(nextContentMaxSize))
        viewBinding.nextContent.setText(nextContent)
        viewBinding.nextContent.hint = "请输入，不超过" + nextContentMaxSize + "个汉字"
    }

    /**
     * 收到开播日期对界面相应
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A cancelled or empty result leaves the current day list untouched; otherwise the list is
        // replaced, not merged.
        if (resultCode == RESULT_OK) {
            val dateList = data?.getIntegerArrayListExtra("date_list")
            if (dateList != null) {
                nextDayIndexList.clear()
                nextDayIndexList.addAll(dateList)
                updateNextDate()
            }
        }
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // A null view matches no branch, so nothing changes.
        when (buttonView?.id) {
            R.id.sb_next_on -> {
                //开关开播预告
                nextSwitch = isChecked
            }
            R.id.next_method_week -> {
                if (isChecked) {
                    //预约方式为按周计算
                    nextType = TYPE_WEEKLY
                    //UI提示
                    viewBinding.txtDate.text = nextWeekDate
                    // Unchecking the other toggle re-enters this method with isChecked false; that
                    // branch sees this toggle checked and does nothing, so there is no loop.
                    viewBinding.nextMethodOnce.isChecked = false
                } else {
                    // Stops the user from clearing both toggles: unchecking the only checked one
                    // turns it back on, so exactly one type stays selected.
                    if (!viewBinding.nextMethodOnce.isChecked) {
                        viewBinding.nextMethodWeek.isChecked = true
                    }
                }
            }
            R.id.next_method_once -> {
                if (isChecked) {
                    //预约方式为按次计算
                    nextType = TYPE_ONE_SHOT
                    //UI提示
                    viewBinding.txtDate.text = nextDate
                    viewBinding.nextMethodWeek.isChecked = false
                } else {
                    if (!viewBinding.nextMethodWeek.isChecked) {
                        viewBinding.nextMethodOnce.isChecked = true
                    }
                }
            }
        }
    }

    /**
     * 监听处理
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.container_date -> {
                //选择开播日期后跳转
                if (nextType == TYPE_WEEKLY) {
                    val intent = Intent(this, LiveDateChooseActivity::class.java)
                    intent.putIntegerArrayListExtra("date_list", nextDayIndexList)
                    startActivityForResult(intent, REQUEST_DATE_LIST)
                } else {
                    // With no date yet, the epoch time is rounded down to a multiple of a day,
                    // which is midnight in UTC rather than local midnight.
                    val date = if (nextDate.isEmpty()) {
                        val current = System.currentTimeMillis()
                        Date(current - current % MILLIS_PER_DAY)
                    } else {
                        yearFormat.parse(nextDate)
                    }
                    showDatePicker(date, TimePickerView.Type.YEAR_MONTH_DAY, object : TimePickerView.OnTimeSelectListener {
                        override fun onTimeSelected(dt: Date) {
                            nextDateMS = dt.time
                            nextDate = yearFormat.format(dt)
                            viewBinding.txtDate.text = nextDate
                        }
                    })
                }
            }
            R.id.container_time_start -> {
                //选择开始时间
                val givenText = viewBinding.txtTimeStart.text.toString()
                // An empty label starts the picker at the epoch, which the default zone shows as
                // its offset from UTC, e.g. 08:00 in UTC+8.
                val date = if (givenText.isEmpty()) Date(0L) else hourFormat.parse(givenText)
                showDatePicker(date, TimePickerView.Type.HOURS_MINS, object : TimePickerView.OnTimeSelectListener {
                    override fun onTimeSelected(dt: Date) {
                        nextTimeStartMS = dt.time
                        viewBinding.txtTimeStart.text = hourFormat.format(dt)
                    }
                })
            }
            R.id.container_time_end -> {
                //选择终止时间
                val givenText = viewBinding.txtTimeEnd.text.toString()
                val date = if (givenText.isEmpty()) Date(0L) else hourFormat.parse(givenText)
                showDatePicker(date, TimePickerView.Type.HOURS_MINS, object : TimePickerView.OnTimeSelectListener {
                    override fun onTimeSelected(dt: Date) {
                        nextTimeEndMS = dt.time
                        viewBinding.txtTimeEnd.text = hourFormat.format(dt)
                    }
                })
            }
            R.id.btn_save -> {
                //上报--点击保存预告按钮
                AssistantReportUtil.reportEvent(ReportEvent("290047120189"))
                saveNextInfo()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context = this
        // Inflated with no parent and then set as the content view, so the binding owns the root.
        viewBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_live_next_info, null, false)
        setContentView(viewBinding.root)
        // initUI must run first: it sets today's date and the listeners, and initData's later
        // response overwrites those defaults.
        initUI()
        initData()
    }


    /**
     * Activity销毁后的回调
     */
    override fun onDestroy() {
        super.onDestroy()
        // Clears the pending load and save subscriptions so their callbacks do not touch views
        // after destruction.
        mDisposables.clear()
    }

    /**
     * 移除loading遮罩
     */
    private fun hideLoading() {
        // The binding exposes the cover as nullable, so both loading helpers do nothing when it is
        // absent.
        viewBinding.progressCover?.apply {
            setOnClickListener(null)
            visibility = View.GONE
        }
    }

    /**
     * 加载开播预告信息显示loading
     */
    private fun showLoading() {
        viewBinding.progressCover?.apply {
            // Setting a click listener makes the cover take the taps meant for the controls
            // beneath it while a request runs.
            setOnClickListener(this@LiveNextInfoActivity)
            visibility = View.VISIBLE
            bringToFront()
        }
    }

    /**
     * 根据开播预告信息刷新相关UI控件
     */
    private fun updateNextInfo(noticeNextInfo: AnchorNoticeNextInfo?) {
        LiveLog.info(TAG, "updateNextInfo = $noticeNextInfo")
        if (noticeNextInfo != null) {

            // Converts the seconds written by saveNextInfo back to milliseconds, changing the
            // passed object in place.
            noticeNextInfo.notice_next_start_ts *= 1000
            noticeNextInfo.notice_next_end_ts *= 1000
            // A type of 0 is treated as weekly; any other value is kept as sent.
            nextType = if (noticeNextInfo.notice_type == 0) {
                TYPE_WEEKLY
            } else {
                noticeNextInfo.notice_type
            }

            nextSwitch =  noticeNextInfo.notice_status_switch == 1
            // The !! operator throws if the response has no content, or a one-shot notice has no
            // date.
            nextContent =  noticeNextInfo.notice_content!!
            if(nextType == TYPE_ONE_SHOT) {
                nextDate = noticeNextInfo.notice_one_shot_date!!
                nextDateMS = yearFormat.parse(nextDate).time
            }
            // Formatting to "HH:mm" and parsing back drops the date, giving the 1970-based form
            // the pickers use; e.g. 2024-05-01 08:30 local becomes "08:30" again.
            nextTimeStartMS = hourFormat.parse(hourFormat.format(noticeNextInfo.notice_next_start_ts)).time
            nextTimeEndMS = hourFormat.parse(hourFormat.format(noticeNextInfo.notice_next_end_ts)).time
            // Appends to nextDayIndexList without clearing it, which is correct only because this
            // runs once per load; it also runs for one-shot notices.
            changeNextBitToDay(noticeNextInfo.notice_weekly_date)
        }
        updateTimeUI()

    }

    /**
     * 将开播日期变成List
     */
    private fun changeNextBitToDay(bit: Int) {
        for (i in 0..6) {
            val day = 2.0.pow(i.toDouble()).toInt()
            // Tests bits 0..6 in order, e.g. 21 gives [0, 2, 4]; higher bits are ignored.
            if ((bit and day) == day)
                nextDayIndexList.add(i)
        }
    }

    /**
     * 显示时间选择器
     * @param currentDate 当前时间
     * @param type 时间选择器的类型
     * @param listener 时间选择监听
     */
    private fun showDatePicker(currentDate: Date, type: TimePickerView.Type, listener: TimePickerView.OnTimeSelectListener) {
        val picker = TimePickerView(context, type)
        if (type == TimePickerView.Type.YEAR_MONTH_DAY) {
            picker.setTitleText("选择开播日期")
        } else if (type == TimePickerView.Type.HOURS_MINS) {
            picker.setTitleText("设置开播时间")
        }
        val calendar = Calendar.getInstance()
        calendar.time = currentDate
        val year = calendar[Calendar.YEAR]
        // The picker allows only the starting date's year and the next one; for a time value
        // parsed on 1970 that range is 1970–1971.
        picker.setRange(year, year + 1)
        picker.setDate(currentDate)
        picker.setCyclic(false)
        picker.setCancelable(true)
        picker.setOnTimeSelectListener(listener)
        picker.show()
    }

    /**
     * 加载开播预约信息
     */
    fun initData() {
        //设置开播时间的起离UTC时间时差（毫秒）
        nextTimeDeltaMS = hourFormat.parse("00:00").time
        // nextTimeDeltaMS is set just before this line and ahead of the request, because
        // updateNextInfo and the later checks and save all depend on it.
        showLoading()
        mDisposables.add(GetAnchorNoticeNextInfo().execute()
                .subscribe(Consumer<SGetAnchorNoticeNextInfoRsp> {
                    hideLoading()
                    LiveLog.info(TAG, "GetAnchorNoticeNextInfo = $it")
                    // The limit is stored before updateNextInfo so the LengthFilter and hint drawn
                    // in updateTimeUI use the server's value; on failure 15 remains.
                    nextContentMaxSize = it.notice_content_maxsize
                    updateNextInfo(it.notice_next_info)
                }, Consumer<Throwable> { e ->
                    hideLoading()
                    Toast.makeText(LiveAssistantApplication.getInstance(), "读取开播预告失败", Toast.LENGTH_SHORT).show()
                    LiveLog.warn(TAG, "GetAnchorNoticeNextInfo error = $e")
                }))
    }

    /**
     * 加载UI
     */
    fun initUI() {
        setTitle("设置开播预告")

        viewBinding.containerDate.setOnClickListener(this)
        viewBinding.containerTimeStart.setOnClickListener(this)
        viewBinding.containerTimeEnd.setOnClickListener(this)
        viewBinding.sbNextOn.setOnCheckedChangeListener(this)
        viewBinding.nextMethodWeek.setOnCheckedChangeListener(this)
        viewBinding.nextMethodOnce.setOnCheckedChangeListener(this)
        viewBinding.btnSave.setOnClickListener(this)
        // Fires onCheckedChanged now that listeners are set, making weekly the default type before
        // any data loads.
        viewBinding.nextMethodWeek.isChecked = true
        viewBinding.nextContent.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                nextContent = s.toString()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }
        })

        //初始化开播日期为当天
        nextDate = getTodayFormat()
        // Midnight of today in the default zone, so a one-shot notice has a date even before the
        // picker is used.
        nextDateMS = yearFormat.parse(nextDate).time

        nextWeekDate = getWeekDate()
        // Draws the defaults, e.g. both times show the epoch in local time, until initData
        // replaces them.
        updateTimeUI()
    }
}
