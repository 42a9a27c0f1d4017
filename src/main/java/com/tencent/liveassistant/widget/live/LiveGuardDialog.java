/*
 * A full-screen dialog that shows the fan guardian rank list above a line giving the online and
 * total guardian counts, fed by updateRank with a rank response. The constructor builds the view
 * first and then stretches the window to the parent's size; initView wires a vertical RecyclerView
 * to a LiveGuardListAdapter. Each updateRank call replaces the adapter rows, switches between the
 * list and the empty-rank view, and rebuilds the count text with both numbers colored. Tapping the
 * root view dismisses the dialog.
 */
package com.tencent.liveassistant.widget.live;

import android.app.Activity;
import android.app.Dialog;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.base.AppContext;

import com.tencent.liveassistant.R;
import com.tencent.liveassistant.activity.LiveActivity;
import com.tencent.qgame.component.danmaku.business.protocol.JaltaLorFansGuardian.SFansGuardianOnlineRankRsp;
import com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorFansGuardian.SFansGuardianRankItem;

import java.util.ArrayList;

public class LiveGuardDialog extends Dialog {

    private static final String TAG = "LiveGuardDialog";
    private LiveActivity liveActivity;
    private RecyclerView rankList;
    private LiveGuardListAdapter adapter;
    private TextView onlineText;
    private View noRankView;

    public LiveGuardDialog(@NonNull Activity activity) {
        super(activity, R.style.CustomDialog);
        // The activity must be a LiveActivity; any other Activity makes this cast throw.
        liveActivity = (LiveActivity) activity;
        initView();
        setCanceledOnTouchOutside(true);
        Window dialogWindow = getWindow();
        // Runs after initView, so the content view is already set; MATCH_PARENT in both directions
        // makes the dialog cover the whole screen.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
    }

    public void initView() {
        View guardView = LayoutInflater.from(liveActivity).inflate(R.layout.live_guard_layout, null);
        guardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The content view must be set before the findViewById calls below, because they search
        // the dialog's own view tree.
        super.setContentView(guardView);
        rankList = (RecyclerView) findViewById(R.id.guard_list);
        onlineText = (TextView) findViewById(R.id.guard_online);
        noRankView = findViewById(R.id.guard_no_rank);

        LinearLayoutManager manager = new LinearLayoutManager(liveActivity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        manager.setStackFromEnd(false);
        rankList.setLayoutManager(manager);
        rankList.setItemAnimator(null);
        rankList.setHasFixedSize(true);
        adapter = new LiveGuardListAdapter();
        rankList.setAdapter(adapter);
    }

    /**
     * 更新守护人排行榜
     */
    public void updateRank(SFansGuardianOnlineRankRsp rsp) {
        if (rsp != null) {
            // The adapter ignores a null rank_info, so in that case its previous rows stay in
            // place while the empty view below is shown.
            adapter.setRankItems(rsp.rank_info);

            ArrayList<SFansGuardianRankItem> items = rsp.rank_info;
            // A null or empty rank list shows the placeholder and hides the list; one or more
            // items show the list instead.
            if (items != null && items.size() > 0) {
                noRankView.setVisibility(View.GONE);
                rankList.setVisibility(View.VISIBLE);
            } else {
                noRankView.setVisibility(View.VISIBLE);
                rankList.setVisibility(View.GONE);
            }

            // The span runs from 0 to the string's length, so only the digits turn golden once the
            // strings are joined.
            SpannableString onlineGuard = new SpannableString(String.valueOf(rsp.total_online));
            onlineGuard.setSpan(new ForegroundColorSpan(AppContext.get().getColor(R.color.text_golden_color)),
                    0, onlineGuard.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            SpannableString allGuard = new SpannableString(String.valueOf(rsp.total));
            allGuard.setSpan(new ForegroundColorSpan(AppContext.get().getColor(R.color.text_golden_color)),
                    0, allGuard.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            // TextUtils.concat keeps the spans of its parts; for example, total_online 3 and total
            // 20 give guard_online1, a golden 3, guard_online2, a golden 20, then guard_online3.
            CharSequence portionText = TextUtils.concat(AppContext.get().getString(R.string.guard_online1),
                    onlineGuard,
                    AppContext.get().getString(R.string.guard_online2),
                    allGuard,
                    AppContext.get().getString(R.string.guard_online3));
            onlineText.setText(portionText);
        }
    }
}
