/*
 * Holds a user's privilege, level badges and noble badge details, and turns the first two into
 * text with image spans. buildBadgeText appends one "." placeholder for each icon to show and
 * keeps the icon URLs in a parallel list. It then puts a square BadgeImageSpan of the given size
 * on each placeholder.
 */
package app.danmaku.model;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;

import com.tencent.qgame.component.danmaku.business.entity.BadgeDetail;
import com.tencent.qgame.component.danmaku.business.entity.NobleBadgeDetail;
import com.tencent.qgame.component.danmaku.business.entity.PrivilegeDetail;

import app.danmaku.span.BadgeImageSpan;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 用户标识的信息
 */
public class UserBadgeInfo implements Serializable {

    /**
     * The fields start non-null, yet buildBadgeText and toString still check them for null.
     */
    public PrivilegeDetail privilegeDetail = new PrivilegeDetail();
    public ArrayList<BadgeDetail> badgeDetails = new ArrayList<>();
    public NobleBadgeDetail nobleBadgeDetail = new NobleBadgeDetail();
    public NobleBadgeDetail extraNobleBadgeDetail = new NobleBadgeDetail();

    /**
     * 生成徽标信息及占位符span
     *
     * @param badgeMaxLength 等级徽标最大长度，小于0表示不限制
     * @param badgeSize 需要显示的徽标大小
     */
    public CharSequence buildBadgeText(boolean showPrivilege, boolean showBadge, int badgeMaxLength, int badgeSize) {
        // The placeholder at position i shows urls.get(i), so builder and urls must always grow
        // together. Example: a privilege icon plus three badges with URLs and badgeMaxLength 2
        // give "..." with URLs for privilege, badge 1 and badge 2.
        StringBuilder builder = new StringBuilder();
        ArrayList<String> urls = new ArrayList<>();
        if (showPrivilege) {
            // The privilege icon shows only for a user level above 0 with a non-empty icon URL,
            // and it always comes first.
            if (null != privilegeDetail && privilegeDetail.userLevel > 0 && !TextUtils.isEmpty(privilegeDetail.iconUrl)) {
                builder.append(".");
                urls.add(privilegeDetail.iconUrl);
            }
        }
        if (showBadge) {
            if (null != badgeDetails) {
                int i = 0;
                for (BadgeDetail badgeDetail : badgeDetails) {
                    // i counts only badges that got a placeholder, so badges without an icon URL
                    // don't use up the limit.
                    if (!TextUtils.isEmpty(badgeDetail.iconUrl) && (badgeMaxLength < 0 || i < badgeMaxLength)) {
                        builder.append(".");
                        urls.add(badgeDetail.iconUrl);
                        i++;
                    }
                }
            }
        }
        SpannableString s = new SpannableString(builder.toString());
        if (urls.size() > 0) {
            for (int pos = 0, len = builder.length(); pos < len; pos++) {
                String url = urls.get(pos);
                BadgeImageSpan span = new BadgeImageSpan(url);
                span.setWidth(badgeSize);
                span.setHeight(badgeSize);
                // Each span covers exactly its own character; EXCLUSIVE_EXCLUSIVE keeps text
                // inserted at either edge out of the span.
                s.setSpan(span, pos, pos + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return s;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Reports only the number of level badges, not each badge.
        sb.append("userPrivilege info ").append(
                null != privilegeDetail ? privilegeDetail.toString() : "is null").append(",badge size=").append(
                null != badgeDetails ? Integer.valueOf(badgeDetails.size()) : "0").append(",nobleBadgeDetail info=").append(
                null != nobleBadgeDetail ? nobleBadgeDetail.toString() : "is null");
        return sb.toString();
    }

}
