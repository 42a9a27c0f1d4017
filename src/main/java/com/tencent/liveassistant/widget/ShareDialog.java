/*
 * Full-screen dialog with four share targets; each button reports an event, passes the stored
 * title, summary, image and target URL to a ShareHelper method with the QQ or WeChat result
 * listener, tells an optional OnShareListener which target was used, then dismisses. Content is
 * set through chained setters or showShareInfo, which also shows the dialog. Subclasses change the
 * layout through getLayoutId and may fill shareDoc, whose ark data the QQ-friend share uses.
 */
package com.tencent.liveassistant.widget;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.tencent.liveassistant.LiveAssistantApplication;
import com.tencent.liveassistant.R;
import com.tencent.liveassistant.share.ShareHelper;
import com.tencent.liveassistant.util.AssistantReportUtil;
import com.tencent.liveassistant.wxapi.ShareCallback;
import com.tencent.jaltalor.live.protocol.JaltaLorShareDoc.SGetAssistantShareDocRsp;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import app.live.sdk.push.report.ReportEvent;

public class ShareDialog extends Dialog implements View.OnClickListener {
    /**
     * Values passed to OnShareListener.onShared to name the chosen target.
     */
    public static final String TYPE_QQ_FRIEND = "1";
    public static final String TYPE_QZONE = "2";
    public static final String TYPE_WECHAT_FRIEND = "3";
    public static final String TYPE_WECHAT_CIRCLE = "4";

    private String imageUrl;
    private String targetUrl;
    private String title;
    private String summary;

    private Activity activity;

    private OnShareListener shareListener;

    /**
     * Package-private so the subclass can store a fetched share document; while null, the
     * QQ-friend share gets no ark data.
     */
    SGetAssistantShareDocRsp shareDoc;

    public interface OnShareListener {
        void onShared(String type);
    }

    public void setShareListener(OnShareListener shareListener) {
        this.shareListener = shareListener;
    }

    /**
     * Default QQ result listener, used for both the QQ-friend and QZone shares: a toast on
     * completion or error, nothing on cancel; setQqListener replaces it.
     */
    private IUiListener qqListener = new IUiListener() {
        @Override
        public void onComplete(Object o) {
            if (activity != null) {
                Toast.makeText(LiveAssistantApplication.getInstance(), "分享成功", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onError(UiError uiError) {
            if (activity != null) {
                Toast.makeText(LiveAssistantApplication.getInstance(), "分享失败", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onCancel() {

        }
    };

    private ShareCallback wxListener = new ShareCallback() {
        @Override
        public void onSuccess() {
            if (activity != null) {
                Toast.makeText(LiveAssistantApplication.getInstance(), "分享成功", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onError(int errorCode, String msg) {
            if (activity != null) {
                String showMsg;
                // Only this exact code and message pair gives the not-installed text; every other
                // error shows the plain failure toast.
                if (errorCode == -3 && TextUtils.equals(msg, "WX not Install")) {
                    showMsg = "分享失败:微信未安装";
                } else {
                    showMsg = "分享失败";
                }
                Toast.makeText(LiveAssistantApplication.getInstance(), showMsg, Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onCancel() {

        }
    };

    /**
     * Set on the full-screen root, so a tap on the background outside the buttons closes the
     * dialog.
     */
    private View.OnClickListener dismissListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismiss();
        }
    };

    public static ShareDialog create(Activity context) {
        return new ShareDialog(context);
    }

    /**
     * initView runs here, before any subclass field initializers, and builds the view from
     * getLayoutId, so an override must not rely on initialized subclass fields. The window is then
     * stretched to fill the screen both ways.
     */
    protected ShareDialog(Activity activity) {
        super(activity, R.style.CustomDialog);
        this.activity = activity;
        initView();
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
    }

    /**
     * Overridable to swap the layout; any layout used must contain the four share ids, since
     * initView calls setOnClickListener on each lookup result.
     */
    protected int getLayoutId() {
        return R.layout.share_layout;
    }

    public void initView() {
        View root = LayoutInflater.from(activity).inflate(getLayoutId(), null);
        root.setOnClickListener(dismissListener);
        super.setContentView(root);
        super.findViewById(R.id.share_qq_friend).setOnClickListener(this);
        super.findViewById(R.id.share_qzone).setOnClickListener(this);
        super.findViewById(R.id.share_wechat_friend).setOnClickListener(this);
        super.findViewById(R.id.share_wechat_circle).setOnClickListener(this);
    }

    /**
     * The setters return this for chaining, as showShareInfo uses them.
     */
    public ShareDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public ShareDialog setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    public ShareDialog setSummary(String summary) {
        this.summary = summary;
        return this;
    }

    public ShareDialog setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
        return this;
    }

    public ShareDialog setQqListener(IUiListener qqListener) {
        this.qqListener = qqListener;
        return this;
    }

    public ShareDialog setWxListener(ShareCallback wxListener) {
        this.wxListener = wxListener;
        return this;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Every click, unknown ids included, ends in dismiss. For the QQ-friend share ark_info is
     * passed only when a shareDoc exists with support_ark set; otherwise null is passed.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.share_qq_friend:
                AssistantReportUtil.reportEvent(new ReportEvent("100050302"));
                String arkStr = null;
                if (shareDoc != null && shareDoc.support_ark) {
                    arkStr = shareDoc.ark_info;
                }
                ShareHelper.shareQqNews(activity, title, summary, imageUrl, targetUrl, arkStr, qqListener);
                if (shareListener != null) {
                    shareListener.onShared(TYPE_QQ_FRIEND);
                }
                break;
            case R.id.share_qzone:
                AssistantReportUtil.reportEvent(new ReportEvent("100050303"));
                ShareHelper.shareQZone(activity, title, summary, imageUrl, targetUrl, qqListener);
                if (shareListener != null) {
                    shareListener.onShared(TYPE_QZONE);
                }
                break;
            case R.id.share_wechat_friend:
                AssistantReportUtil.reportEvent(new ReportEvent("100050304"));
                ShareHelper.shareWxTimeline(activity, title, summary, imageUrl, targetUrl, wxListener);
                if (shareListener != null) {
                    shareListener.onShared(TYPE_WECHAT_FRIEND);
                }
                break;
            case R.id.share_wechat_circle:
                AssistantReportUtil.reportEvent(new ReportEvent("100050305"));
                ShareHelper.shareWxSession(activity, title, summary, imageUrl, targetUrl, wxListener);
                if (shareListener != null) {
                    shareListener.onShared(TYPE_WECHAT_CIRCLE);
                }
                break;
            default:
                break;
        }
        dismiss();
    }

    @Override
    public void show() {
        super.show();
    }

    public void showShareInfo(String title, String summary, String imageUrl, String targetUrl) {
        // Stores all four values first, so they are in place before the dialog shows.
        this.setTitle(title).setSummary(summary).setImageUrl(imageUrl).setTargetUrl(targetUrl).show();
    }


}
