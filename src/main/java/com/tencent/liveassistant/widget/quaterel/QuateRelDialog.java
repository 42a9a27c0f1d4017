/*
 * Displays a full-screen user card dialog with avatar, name, user id, follow and fan counts, a
 * brief and a follow button. The constructor inflates the card, sizes the window to match its
 * parent and wires the close button to dismiss. showUserInfo then fills the fields, hiding those
 * whose values are the -1 sentinel or empty. Tapping the follow button passes the follow state
 * given to the last showUserInfo call to the listener set with setFollowListener. Counts of ten
 * thousand or more are shortened to one decimal with a unit suffix from resources.
 */
package com.tencent.liveassistant.widget.quaterel;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.liveassistant.R;
import com.tencent.jaltalor.component.anchorpk.PkCardSelectListener;

public class QuateRelDialog extends Dialog {

    public static final int FOLLOW_STATE_NOT_FOLLOWED = 0;
    public static final int FOLLOW_STATE_FOLLOWED = 1;
    private Context context;
    private SimpleDraweeView faceView;
    private TextView nameView;
    private TextView roomIdView;
    private TextView followFansView;
    private TextView briefView;
    public TextView followButton;

    private PkCardSelectListener followListener;

    public QuateRelDialog(Context context) {
        super(context, R.style.CustomDialog);
        this.context = context;
        // Inflated with no parent, so the root's own layout params are not applied; the window
        // size set below gives the dialog its bounds.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_user_info, null, false);
        faceView = view.findViewById(R.id.face);
        nameView = view.findViewById(R.id.name);
        roomIdView = view.findViewById(R.id.room_id);
        followFansView = view.findViewById(R.id.follow_and_fans);
        briefView = view.findViewById(R.id.brief);
        followButton = view.findViewById(R.id.follow_button);
        View closeButton = view.findViewById(R.id.close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // getWindow may return null, so the size is set only when a window exists.
        Window window = getWindow();
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
        setContentView(view);
    }

    public void setFollowListener(PkCardSelectListener listener) {
        this.followListener = listener;
    }

    public void showUserInfo(String faceUrl, String nick, long follow, long fans, String brief, int followState, boolean isFollowed, long anchorId) {
        faceView.setImageURI(faceUrl);
        nameView.setText(nick);
        // Both counts must be known; -1 in either one hides the line, and INVISIBLE keeps its
        // layout space.
        if (follow != -1 && fans != -1) {
            followFansView.setVisibility(View.VISIBLE);
            followFansView.setText(formatFollowFans(follow, fans));
        } else {
            followFansView.setVisibility(View.INVISIBLE);
        }
        // An anchorId of -1 means there is no id; the view is hidden but keeps its space.
        if (anchorId == -1) {
            roomIdView.setVisibility(View.INVISIBLE);
        } else {
            roomIdView.setVisibility(View.VISIBLE);
            // A fixed label is prefixed to the numeric id.
            String roomId = "用户id:" + anchorId;
            if (!TextUtils.isEmpty(roomId)) {
                roomIdView.setText(roomId);
            } else {
                roomIdView.setVisibility(View.INVISIBLE);
            }
        }
        if (!TextUtils.isEmpty(brief)) {
            briefView.setVisibility(View.VISIBLE);
            briefView.setText(brief);
        } else {
            briefView.setVisibility(View.INVISIBLE);
        }
        // Only FOLLOW_STATE_NOT_FOLLOWED shows the follow label; any other value shows the
        // followed label.
        if (followState == FOLLOW_STATE_NOT_FOLLOWED) {
            followButton.setText(context.getString(R.string.anchor_card_follow));
        } else {
            followButton.setText(context.getString(R.string.anchor_card_has_followed));
        }
        // The click listener is replaced on each call and reports the followState captured here.
        // The reported state changes only when showUserInfo is called again.
        followButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (followListener != null) {
                    // followListener is read at click time, so a listener set after this call is
                    // still used.
                    followListener.onCardSelected(followState);
                }
            }
        });
    }

    public void hideFollowButton() {
        followButton.setVisibility(View.GONE);
    }

    private String formatFollowFans(long follow, long fans) {
        String f = formatCount(follow);
        String fa = formatCount(fans);
        return context.getString(R.string.anchor_card_follow_fans_count, f, fa);
    }

    private String formatCount(long count) {
        // For example, 9999 shows as 9999, while 12345 becomes 12345 / 10000 = 1.2345, formatted
        // as 1.2 plus the unit string.
        if (count < 10000) {
            return String.valueOf(count);
        } else {
            // String.format uses the default locale, so the decimal mark follows the device
            // settings.
            return String.format("%.1f", count / 10000f) + context.getString(R.string.unit_wan);
        }
    }

}
