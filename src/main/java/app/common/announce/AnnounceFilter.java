/*
 * Base observer that accepts an announcement when its type or its show value equals the filter's,
 * and the filter's version lies inside the announcement's optional minVer to maxVer range.
 * handleAnnounce simply defers to the subclass's shouldNotify, and onUidChanged is left to
 * subclasses.
 */
package app.common.announce;

import android.text.TextUtils;

import com.tencent.qgame.component.common.data.Entity.Announce;

import app.util.VersionUtils;

/**
 * AnnounceObserver的实现类
 */
public abstract class AnnounceFilter implements AnnounceObserver {
    private int type = AnnounceConstants.TYPE_NORMAL;
    private int show = AnnounceConstants.TYPE_NORMAL;
    private String version = "";

    public AnnounceFilter(int type, int show, String version) {
        this.type = type;
        this.show = show;
        this.version = version;
    }

    @Override
    public boolean handleAnnounce(Announce target) {
        return shouldNotify(target);
    }

    @Override
    public boolean matches(Announce target) {
        if (target == null) {
            return false;
        }
        // 筛选策略 type 或show 一致
        if (type == target.type || show == target.show) {
            // 最低版本高于当前版本时不匹配
            if (!TextUtils.isEmpty(target.minVer) && VersionUtils.compareVersions(target.minVer, version) > 0) {
                return false;
            }
            // 最高版本低于当前版本时不匹配
            if (!TextUtils.isEmpty(target.maxVer) && VersionUtils.compareVersions(target.maxVer, version) < 0) {
                return false;
            }
            return true;
        }
        return false;
    }

    public abstract boolean shouldNotify(Announce target);

}
