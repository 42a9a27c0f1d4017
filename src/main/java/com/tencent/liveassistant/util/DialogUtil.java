/*
 * Creates the app's dialogs. Most factories build a CustomDialog in the CustomDialog style, set
 * its title, message and buttons, turn off dismissal by touching outside, and return it unshown
 * for the caller to show. The waiting dialogs use a plain Dialog with a layout and a message view.
 * showProjectionBreakDialog builds a single-button warning, tries to show it with an overlay
 * window type and a fallback, and then always shows a toast.
 */
package com.tencent.liveassistant.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.provider.Settings;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.liveassistant.R;
import com.tencent.liveassistant.data.model.lianmai.AnchorItem;
import com.tencent.liveassistant.widget.CustomDialog;
import com.tencent.liveassistant.widget.DragableWidget;
import com.tencent.liveassistant.widget.lm.LMMultiInviteDialog;
import com.tencent.liveassistant.widget.pkcard.PkCardDetailDialog;

import app.media.LiveLog;

import java.util.List;

public class DialogUtil {

    /**
     * Cancel as the negative button and OK as the positive one, with no click listeners.
     */
    public static CustomDialog createDefaultDialog(Context context) {
        return createIntButtonDialog(context, null, null, R.string.cancel, R.string.ok, null, null);
    }

    /**
     * Returns a PkCardDetailDialog through the CustomDialog type, so callers get only the base
     * API.
     */
    public static CustomDialog createCustomDialog(Context context) {
        return new PkCardDetailDialog(context);
    }

    /**
     * 创建一个使用int按钮配置的dialog
     */
    public static CustomDialog createIntButtonDialog(
            Context context,
            String title,
            CharSequence message,
            int NegativeButtonId,
            int PositiveButtonId,
            DialogInterface.OnClickListener positiveBtnOnClick,
            DialogInterface.OnClickListener negativeBtnOnClick) {
        // Button ids come negative first, but the listeners come positive first
        // (positiveBtnOnClick, then negativeBtnOnClick), and each listener is matched to its own
        // button here.
        CustomDialog dialog = new CustomDialog(context, R.style.CustomDialog);
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setNegativeButton(NegativeButtonId, negativeBtnOnClick);
        dialog.setPositiveButton(PositiveButtonId, positiveBtnOnClick);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }


    /**
     * 创建一个使用string按钮配置的dialog
     */
    public static CustomDialog createTextButtonDialog(
            Context context,
            String title,
            CharSequence message,
            String negativeBtn,
            String positiveBtn,
            DialogInterface.OnClickListener positiveBtnOnClick,
            DialogInterface.OnClickListener negativeBtnOnClick) {
        CustomDialog dialog = new CustomDialog(context, R.style.CustomDialog);
        dialog.setTitle(title);
        dialog.setMessage(message);
        // Same listener order as the int version: the positive listener is passed before the
        // negative one.
        dialog.setNegativeButton(negativeBtn, negativeBtnOnClick);
        dialog.setPositiveButton(positiveBtn, positiveBtnOnClick);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    public static CustomDialog createThreeButtonDialog(
            Context context,
            String title,
            CharSequence message,
            String negativeBtn1,
            String negativeBtn2,
            String positiveBtn,
            DialogInterface.OnClickListener negativeBtnOnClick1,
            DialogInterface.OnClickListener negativeBtnOnClick2,
            DialogInterface.OnClickListener positiveBtnOnClick) {
        CustomDialog dialog = new CustomDialog(context, R.style.CustomDialog);
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setNegativeButton(negativeBtn1, negativeBtnOnClick1);
        // enableThreeButtons is called before the middle button is set. Listeners follow the
        // button order: negativeBtnOnClick1 for the first button, negativeBtnOnClick2 for the
        // middle, positiveBtnOnClick for the positive.
        dialog.enableThreeButtons();
        dialog.setMiddleButton(negativeBtn2, negativeBtnOnClick2);
        dialog.setPositiveButton(positiveBtn, positiveBtnOnClick);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * 创建一个带取消和确定按钮的消息dialog
     */
    public static CustomDialog createMessageDialog(Context context, String title, String Message) {
        CustomDialog dialog = new CustomDialog(context, R.style.CustomDialog);
        dialog.setTitle(title);
        dialog.setMessage(Message);
        // Both buttons have null listeners, so clicks run only CustomDialog's own handling.
        dialog.setNegativeButton(R.string.cancel, null);
        dialog.setPositiveButton(R.string.ok, null);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * 创建一个使用string单个按钮配置的dialog
     */
    public static CustomDialog createSingleTextButtonDialog(
            Context context,
            String title,
            String Message,
            String positiveBtn,
            DialogInterface.OnClickListener positiveBtnOnClick) {
        CustomDialog dialog = new CustomDialog(context, R.style.CustomDialog);
        dialog.setTitle(title);
        dialog.setMessage(Message);
        dialog.setNegativeButton(R.string.cancel, null);
        dialog.setPositiveButton(positiveBtn, positiveBtnOnClick);
        dialog.setCanceledOnTouchOutside(false);
        // useSingleButton is called last, after the cancel negative button has already been set.
        dialog.useSingleButton();
        return dialog;
    }

    /**
     * 创建一个使用int单个按钮配置的dialog
     */
    public static CustomDialog createSingleIntButtonDialog(
            Context context,
            String title,
            String Message,
            int positiveBtn,
            DialogInterface.OnClickListener positiveBtnOnClick) {
        CustomDialog dialog = new CustomDialog(context, R.style.CustomDialog);
        dialog.setTitle(title);
        dialog.setMessage(Message);
        // Unlike createSingleTextButtonDialog, this method does not call useSingleButton.
        dialog.setNegativeButton(R.string.cancel, null);
        dialog.setPositiveButton(positiveBtn, positiveBtnOnClick);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * 创建一个等待的dialog
     */
    public static Dialog createWaitingDialog(Context context, String msg) {
        // The back key cannot dismiss this dialog, because cancel is passed as false.
        return createCancelableWaitingDialog(context, msg, false);
    }


    /**
     * 创建一个能被取消等待的dialog
     */
    public static Dialog createCancelableWaitingDialog(Context context, String msg, boolean cancel) {
        // cancel controls whether the back key dismisses the dialog. The dialog_watting layout
        // must contain R.id.content, which receives msg.
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(cancel);
        dialog.setContentView(R.layout.dialog_watting);
        TextView contentTxt = dialog.findViewById(R.id.content);
        contentTxt.setText(msg);
        return dialog;
    }

    public static CustomDialog createLianmaiDialog(Context context,
                                                   List<AnchorItem> anchorItems,
                                                   long defaultInviteAnchor,
                                                   long countDown,
                                                   DialogInterface.OnClickListener positiveBtnOnClick,
                                                   DialogInterface.OnClickListener negativeBtnOnClick) {
        return new LMMultiInviteDialog(context, anchorItems, defaultInviteAnchor, countDown, positiveBtnOnClick, negativeBtnOnClick);
    }


    /**
     * 显示录屏异常提醒dialog
     */
    public static void showProjectionBreakDialog(Context context, String isFrom, boolean bShowInput, DialogInterface.OnClickListener positiveBtnOnClick) {
        // bShowInput false means the window type is changed below, so the dialog can appear as an
        // overlay.
        LiveLog.warn("showProjectionBreak", "showProjectionBreak begin" + " isCallFromActivity = " + bShowInput + ",from = " + isFrom);
        // The cast works because CustomDialog is used here as an android Dialog.
        Dialog dialog = (Dialog) DialogUtil.createSingleTextButtonDialog(context,
                "录屏异常提醒",
                context.getString(R.string.mediaprojection_break),
                "知道了",
                positiveBtnOnClick);
        try {
            if (!bShowInput) {
                // Only for calls with bShowInput false, the window takes the overlay type from
                // DragableWidget.
                dialog.getWindow().setType(DragableWidget.getWindowType());
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Overlay permission on M and above is only logged, not requested.
                LiveLog.warn("showProjectionBreak", "showProjectionBreak" + " canDrawOverlays= " + Settings.canDrawOverlays(context));
            }
            dialog.show();
        } catch (Exception e) {
            LiveLog.info("showProjectionBreak", "showProjectionBreak error 1", e);
            // On N and above a second attempt uses TYPE_TOAST; below N the dialog stays unshown
            // and only the toast appears.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                try {
                    dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_TOAST);
                    dialog.show();
                } catch (Exception e1) {
                    LiveLog.info("showProjectionBreak", "showProjectionBreak error 2", e1);
                }
            }
        }
        // The toast repeats the message whether or not the dialog was shown.
        Toast.makeText(context, R.string.mediaprojection_break, Toast.LENGTH_LONG).show();

    }
}
