/*
 * A dialog that lets the user pick a game server and a role for a game and then reports the choice
 * as GameParams. The presenter is created lazily with this dialog as its view and gameId.
 * showDialog asks it to preload data, and the overridden view methods build, fill and show the
 * dialog. setVisibilityBitMask must run before the other view setters, because they all reach the
 * widgets through zoneServerDialogUI and do nothing while it is null. The chosen server and role
 * live in the tags of their text views, and validateZoneCombination reads them back from there.
 */
package com.tencent.liveassistant.widget.zoneserver

import android.app.Activity
import android.content.DialogInterface
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import com.tencent.liveassistant.R
import com.tencent.liveassistant.account.AccountUtil
import com.tencent.liveassistant.account.QQAccount
import com.tencent.liveassistant.appreport.AppDownloadManager
import com.tencent.liveassistant.data.entity.GameDetail
import com.tencent.liveassistant.data.model.game.GameParams
import com.tencent.liveassistant.data.model.game.AreaGameRole
import com.tencent.liveassistant.data.model.game.AreaGameServer
import com.tencent.liveassistant.data.model.game.GameZoneCombination
import com.tencent.liveassistant.util.DialogUtil
import com.tencent.liveassistant.widget.ActionSheet
import com.tencent.liveassistant.widget.compete.CompetePickerView
import com.tencent.liveassistant.wxapi.WXAccount
import com.tencent.jaltalor.presentation.widget.CustomToast
import com.tencent.jaltalor.presentation.widget.dialog.BaseDialog
import web.bridge.WebHost as IHybridView
import web.bridge.WebViewUtils
import app.util.AppUtil
import app.util.DensityUtil
import app.util.SinkLogger
import app.util.PackageUtil
import com.tencent.liveassistant.widget.zoneserver.GameParamsCallback as IBindRoleListener
import com.tencent.liveassistant.widget.zoneserver.RecentServerEntry as ZoneServerDialogUI
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textResource

class ZoneServerDialog(val ctx: Activity,
    val hybrid: IHybridView,
    val gameId: String = "") : BaseDialog(ctx, R.style.JaltaLorDialog), IZoneServerView, View.OnClickListener {

  companion object {
    const val TAG = "ZoneServerDialog"
  }

  /**
   * Created on first use. Even dismiss creates it if it was never touched, so that onDestory can
   * run.
   */
  private val zoneServerDialogPresenter: IZoneServerDialogPresenter by lazy {
    ZoneServerDialogPresenter(this, gameId)
  }
  /**
   * Stays null until setVisibilityBitMask builds the layout, and is replaced on each later call.
   */
  private var zoneServerDialogUI: ZoneServerDialogUI? = null
  /**
   * Index the server picker opens on. setZoneServer sets it from the chosen server and resets it
   * to 0 when no server name is given.
   */
  private var currentServerIndex = 0
  private val mContext: Activity get() = ctx

  /**
   * Fired only by the cancel button in onClick; dismissing the dialog any other way does not call
   * it here.
   */
  var cancelListener: DialogInterface.OnCancelListener? = null
  var switchAccountListener: DialogInterface.OnClickListener? = null

  var bindRoleListener: IBindRoleListener? = null

  var confirmListener: IConfirmListener? = null

  /**
   * Empty strings are ignored so the resource default stays; titleStr, confirmStr and cancelStr
   * follow the same rule.
   */
  var roleTips: String = ctx.resources.getString(R.string.task_need_role)
    set(value) {
        if (value.isEmpty()) {
            return
        }
        field = value
    }

  var enableSwitchAccount = true

  var titleStr: String = ctx.resources.getString(R.string.zone_server_dialog_title)
    set(value) {
        if (value.isEmpty()) {
            return
        }
        field = value
    }

  var confirmStr: String = ctx.resources.getString(R.string.ok)
    set(value) {
        if (value.isEmpty()) {
            return
        }
        field = value
    }

  var cancelStr: String = ctx.resources.getString(R.string.cancel)
    set(value) {
        if (value.isEmpty()) {
            return
        }
        field = value
    }

  /**
   * Cancel is handled locally: it notifies cancelListener and then dismisses. Confirm, server and
   * role taps are passed to the presenter.
   */
  override fun onClick(view: View?) {
    if (view == null) {
      return
    }
    when (view.id) {
      R.id.dialog_cancel -> {
        SinkLogger.d(TAG, "select to cancel")
        this.cancelListener?.onCancel(this)
        dismissSelf()
      }
      R.id.dialog_confirm -> {
        SinkLogger.d(TAG, "select to confirm")
        zoneServerDialogPresenter.onClickConfirm()
      }
      R.id.server_name -> {
        SinkLogger.d(TAG, "select server serverId")
        zoneServerDialogPresenter.onSelectGameServer()
      }
      R.id.role_name -> {
        SinkLogger.d(TAG, "select role serverId")
        zoneServerDialogPresenter.onSelectRole()
      }
      else -> {
        Log.e(TAG, "no ui component matched!")
      }
    }
  }

  /**
   * Restores the cancel and confirm button labels from cancelStr and confirmStr.
   */
  override fun clearSelection() {
    zoneServerDialogUI?.cancel?.text = this.cancelStr
    setConfirmContent()
  }

  override fun showLoading() {
    // If the hybrid host has no dialog handler, no loading indicator is shown; hideLoading
    // likewise does nothing then.
    WebViewUtils.getDialogHandler(this.hybrid)?.showDialog(true, null)
  }

  override fun hideLoading() {
    val dialogHandler = WebViewUtils.getDialogHandler(this.hybrid) ?: return
    dialogHandler.hideDialog()
  }

  /**
   * Has three outcomes. A visible server row with no chosen server shows a toast and returns
   * false. A visible role row with no chosen role opens the create-role prompt and returns true
   * without notifying bindRoleListener. Otherwise GameParams are built and sent to
   * bindRoleListener.
   */
  override fun validateZoneCombination(gameZoneCombination: GameZoneCombination): Boolean {
    val server = zoneServerDialogUI?.serverName
    if (server != null) {
      // Row visibility is read from the parent layout, not from the text view itself.
      val parent = server.parent as ViewGroup
      // A null tag means no server was chosen; setZoneNameServer stores the chosen AreaGameServer in
      // the tag.
      if (parent.visibility == View.VISIBLE && server.tag == null) {
        showToast(R.string.task_need_server)
        return false
      }
    }
    val role = zoneServerDialogUI?.roleName
    if (role != null) {
      val parent = role.parent as ViewGroup
      if (parent.visibility == View.VISIBLE  && role.tag == null) {
        val gameDetail = gameZoneCombination.gameDetail
        if (gameDetail != null) {
          createGameRole(gameDetail)
        } else {
          showToast(R.string.get_game_detail_error)
        }
        // True here only means validation passed; no params were delivered.
        return true
      }
    }
    // Missing zone ids fall back to -1 and missing strings to "", so the listener always gets
    // non-null ids.
    val gameParams = GameParams()
    gameParams.zoneId = gameZoneCombination.gameZone?.zoneIdAndroid ?: -1
    gameParams.platformId = gameZoneCombination.gameZone?.platformIdAndroid ?: -1
    gameParams.appId = gameZoneCombination.gameDetail?.appid ?: ""
    gameParams.serverId = ""
    gameParams.roleId = ""
    gameParams.roleName = ""
    val serverView = zoneServerDialogUI?.serverName
    // Here the text view's own visibility is checked rather than its parent's as above.
    if (serverView != null && serverView.visibility == View.VISIBLE) {
      val tag = serverView.tag
      if (tag is AreaGameServer) {
        // partitionId is sent as text; for example, a partitionId of 7 gives serverId "7".
        gameParams.serverId = "${tag.partitionId}"
        gameParams.serverName = tag.serverName
      }
    }
    val roleView = zoneServerDialogUI?.roleName
    if (roleView != null && roleView.visibility == View.VISIBLE) {
      val tag = roleView.tag
      if (tag is AreaGameRole) {
        gameParams.roleId = tag.roleId
        gameParams.roleName = tag.roleName
        gameParams.ext = tag.ext
      }
    }
    SinkLogger.i(TAG, "game params: $gameParams")
    this.bindRoleListener?.onGameParamsChanged(gameParams)
    return true
  }

  override fun showToast(contentRsId: Int) {
    CustomToast.createWithResIdDuration(ctx, contentRsId, Toast.LENGTH_LONG).show()
  }

  override fun showTip(roleNameRsId: Int, txtColorRsId: Int) {
    // Overrides the role row's text and colour with resources; unlike setRole, it leaves the tag
    // unchanged.
    zoneServerDialogUI?.roleName?.let {
      it.textResource = roleNameRsId
      it.textColorResource = txtColorRsId
    }
  }

  /**
   * The role object is stored in the tag even when its name is empty. A role with roleName ""
   * therefore shows the placeholder text in the tertiary colour but still counts as chosen in
   * validateZoneCombination. Passing null clears the tag.
   */
  override fun setRole(gameRole: AreaGameRole?) {
    val gameRoleName = gameRole?.roleName ?: ""
    val textStr: String
    val txtColor: Int
    if (gameRoleName.isEmpty()) {
      textStr = mContext.resources.getString(R.string.compete_register_select_role)
      txtColor = R.color.third_level_text_color
    } else {
      textStr = gameRoleName
      txtColor = R.color.first_level_text_color
    }
    zoneServerDialogUI?.roleName?.let {
      it.text = textStr
      it.textColorResource = txtColor
      it.tag = gameRole
    }
    SinkLogger.i(TAG, "game role name: $textStr, game server: $gameRole")
  }

  override fun setOsName(osName: String) {
    zoneServerDialogUI?.osName?.text = osName
  }

  /**
   * For a server with a name and index 3, the row shows the name in the primary colour and the
   * next server picker opens on item 3. A null server or an empty name shows the placeholder and
   * clears the tag.
   */
  override fun setZoneServer(gameServer: AreaGameServer?) {
    val gameServerName = gameServer?.serverName ?: ""
    val textStr: String
    val txtColor: Int
    if (gameServerName.isEmpty()) {
      this.currentServerIndex = 0
      textStr = mContext.resources.getString(R.string.compete_register_select_server)
      txtColor = R.color.third_level_text_color
    } else {
      textStr = gameServerName
      this.currentServerIndex = gameServer?.index ?: 0
      txtColor = R.color.first_level_text_color
    }
    zoneServerDialogUI?.serverName?.let {
      it.text = textStr
      it.textColorResource = txtColor
      it.tag = gameServer
    }
    SinkLogger.i(TAG, "zone server name: $textStr, current server index = $currentServerIndex, game server: $gameServer")
  }

  /**
   * Takes Any and branches on type. A QQAccount shows its number with the QQ icon. A WXAccount
   * shows the nickname from the current user profile with the WeChat icon. Any other type leaves
   * the row untouched.
   */
  override fun setAccount(account: Any) {
    var accountStr: String? = null
    var resId: Int? = null
    when (account) {
      is QQAccount -> {
        accountStr = "${account.qq}"
        resId = R.drawable.compete_register_qqicon
      }
      is WXAccount -> {
        accountStr = AccountUtil.getUserProfile().nickName
        resId = R.drawable.compete_register_wechat
      }
      else -> {
      }
    }
    if (accountStr != null) {
      zoneServerDialogUI?.account?.text = accountStr
    }
    if (resId != null) {
      val drawable = mContext.resources.getDrawable(resId)
      // The icon is scaled to 12.5 by 14 dp, so differently sized drawables take the same space
      // next to the text.
      drawable.setBounds(0, 0,
          DensityUtil.dp2px(mContext, 12.5f).toInt(),
          DensityUtil.dp2px(mContext, 14f).toInt()
      )
      zoneServerDialogUI?.account?.setCompoundDrawables(drawable, null, null, null)
    }
    SinkLogger.i(TAG, "account = $accountStr, enableSwitchAccount = $enableSwitchAccount")
  }

  /**
   * The picked position is passed back to the presenter as an index into serversName.
   */
  override fun showServerList(serversName: ArrayList<String>) {
    showActionSheet(serversName, currentServerIndex, object : Function1<Int, Unit> {
      override fun invoke(i: Int) {
        zoneServerDialogPresenter.onConfirmGameServer(i)
      }
    })
  }

  override fun showRoles(roleNames: ArrayList<String>) {
    // The role picker always starts on the first entry, unlike the server picker.
    showActionSheet(roleNames, 0, object : Function1<Int, Unit> {
      override fun invoke(i: Int) {
        zoneServerDialogPresenter.onConfirmGameRole(i)
      }
    })
  }

  /**
   * If the game's package is installed, the prompt offers to launch it. If not, confirming starts
   * a download from the game detail, closes this dialog and shows a toast. The prompt text is
   * roleTips in both cases.
   */
  private fun createGameRole(gameDetail: GameDetail) {
    SinkLogger.i(TAG, "create game role")
    val resources = mContext.resources
    val title = resources.getString(R.string.compete_register_title_tips)
    val gamePackageName = gameDetail.pkgName
    if (PackageUtil.isPackageInstalled(mContext, gamePackageName)) {
      val dialog = DialogUtil.createSingleIntButtonDialog(mContext, title, roleTips,
          R.string.compete_register_start_game, DialogInterface.OnClickListener { _, _ ->
            app.install.AppInstallUtil.launchApp(mContext, gamePackageName, null)
          }
      )
      dialog.show()
    } else {
      val dialog = DialogUtil.createSingleIntButtonDialog(mContext, title, roleTips,
          R.string.compete_register_confirm_download, DialogInterface.OnClickListener { _, _ ->
            val source = AppDownloadManager.getInstance()
            source.startDownloadFromDetail(gameDetail, "task")
            dismissSelf()
            CustomToast.createWithResIdDuration(mContext, R.string.compete_register_start_download, Toast.LENGTH_LONG).show()
          }
      )
      dialog.show()
    }
  }

  /**
   * Builds a new action sheet and picker on each call. The picker's confirm runs the callback
   * before closing the sheet, and cancel only closes it.
   */
  private fun showActionSheet(items: ArrayList<String>, selectedIndex: Int, onConfirmCallback: (index: Int) -> Unit) {
    val actionSheet: Lazy<ActionSheet> = lazy {
      ActionSheet.create(ctx).apply {
        setCanceledOnTouchOutside(true)
      }
    }
    val pickerView = CompetePickerView(ctx).apply {
      setItems(items)
      setCurrentIndex(selectedIndex)
      setOnViewChangedListener(object : CompetePickerView.PickerListener {
          // Scrolling through items has no effect; only onConfirm reports an index.
          override fun onItemSelected(index: Int) {
          }
          override fun onConfirm(index: Int) {
            onConfirmCallback(index)
            if (actionSheet.value.isShowing) {
              actionSheet.value.dismiss()
            }
          }
          override fun onCancel() {
            if (actionSheet.value.isShowing) {
              actionSheet.value.dismiss()
            }
          }
        }
      )
    }
    val params = LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT)
    actionSheet.value.addContent(pickerView, params)
    actionSheet.value.show()
  }

  // The bit mask decides which rows of the dialog are visible.
  override fun setVisibilityBitMask(uiComponentVisibilityBitMask: Int) {
    this.zoneServerDialogUI = ZoneServerDialogUI(uiComponentVisibilityBitMask)
    val view = zoneServerDialogUI?.createView(AnkoContext.create(mContext, this, false))
    // The non-null assertion throws if createView returns null.
    super.setContentView(view!!)
    initView(view)
  }

  override fun refreshUi() {
    zoneServerDialogUI?.dialogTitle?.text = this.titleStr
  }

  /**
   * The presenter is told to tear down after each dismissal, whichever path triggered it.
   */
  override fun dismiss() {
    super.dismiss()
    zoneServerDialogPresenter.onDestory()
  }

  fun showDialog() {
    SinkLogger.i(TAG, "show zone server dialog.")
    // Nothing here calls show(). The dialog becomes visible only through showContent, which ignores a
    // dialog that is already showing.
    zoneServerDialogPresenter.preLoadData()
  }

  override fun showContent() {
    if (isShowing) {
      return
    }
    show()
  }

  /**
   * Both outcomes are forwarded to confirmListener; without a listener nothing happens.
   */
  override fun showNoRole() {
    confirmListener?.onBindRoleFail()
  }

  override fun showRoleSelection() {
    confirmListener?.onBindRoleSuccess()
  }

  private fun setConfirmContent() {
    zoneServerDialogUI?.confirm?.text = this.confirmStr
  }

  override fun closeDialog() = dismissSelf()

  /**
   * Guards dismiss so onDestory runs only when the dialog was actually showing.
   */
  private fun dismissSelf() {
    if (isShowing) {
      this.dismiss()
    }
  }

  /**
   * Routes taps on the four interactive views to onClick; the view argument only serves as a null
   * check.
   */
  private fun initView(view: View?) {
    if (view == null) {
      return
    }
    zoneServerDialogUI?.serverName?.setOnClickListener(this)
    zoneServerDialogUI?.roleName?.setOnClickListener(this)
    zoneServerDialogUI?.cancel?.setOnClickListener(this)
    zoneServerDialogUI?.confirm?.setOnClickListener(this)
  }
}
