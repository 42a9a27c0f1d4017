/*
 * Resolves guardian medal asset strings for a medal type: background url, dynamic effect and tail
 * dynamic effect. Each public method chooses a private helper from isValidated, and each helper
 * reads one field of the item that GuardianMedalRepositoryImpl returns for that type. A missing
 * item yields an empty string rather than null, so callers can pass the result on without a null
 * check.
 */
package app.danmaku.config;

import com.tencent.qgame.component.danmaku.business.entity.GuardianMedalMaterialItem;

import app.danmaku.medal.repository.GuardianMedalRepositoryImpl;

public class MedalMaterialUrls {
    /**
     * true goes to the small-variant helper, false to the item-variant helper.
     */
    public static String getBgUrl(int mType, boolean isValidated) {
        return isValidated ? getSmallBgUrl(mType) : getItemBgUrl(mType);
    }

    private static String getSmallBgUrl(int mType) {
        // The repository is queried again on every call; this class caches nothing.
        GuardianMedalMaterialItem item = GuardianMedalRepositoryImpl.getInstance().getItem(mType);
        return item != null ? item.smallBgUrl : "";
    }

    public static String getDynamicEffect(int type, boolean isValidated) {
        return isValidated ? getSmallDynamicEffect(type) : getItemDynamicEffect(type);
    }

    private static String getSmallDynamicEffect(int mType) {
        GuardianMedalMaterialItem item = GuardianMedalRepositoryImpl.getInstance().getItem(mType);
        return item != null ? item.smallDynamicEffect : "";
    }

    /**
     * Same selection rule as getBgUrl, applied to the tail effect.
     */
    public static String getTailDynamicEffect(int mType, boolean isValidated) {
        return isValidated ? getSmallTailDynamicEffect(mType) : getItemTailDynamicEffect(mType);
    }

    private static String getSmallTailDynamicEffect(int mType) {
        GuardianMedalMaterialItem item = GuardianMedalRepositoryImpl.getInstance().getItem(mType);
        return item != null ? item.smallTailDynamicEffect : "";
    }

    /**
     * Used when isValidated is false; returns "" for a type the repository does not know.
     */
    private static String getItemBgUrl(int mType) {
        GuardianMedalMaterialItem item = GuardianMedalRepositoryImpl.getInstance().getItem(mType);
        return item != null ? item.smallBgUrl : "";
    }

    private static String getItemDynamicEffect(int mType) {
        GuardianMedalMaterialItem item = GuardianMedalRepositoryImpl.getInstance().getItem(mType);
        return item != null ? item.smallDynamicEffect : "";
    }

    private static String getItemTailDynamicEffect(int mType) {
        GuardianMedalMaterialItem item = GuardianMedalRepositoryImpl.getInstance().getItem(mType);
        return item != null ? item.smallTailDynamicEffect : "";
    }
}
