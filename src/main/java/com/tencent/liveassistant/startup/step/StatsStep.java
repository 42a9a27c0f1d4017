/*
 * Startup step that refreshes four LiveConfigManager configs in order (badge and noble,
 * achievement medal, gang flag, then emoji detail) and always returns true.
 */
package com.tencent.liveassistant.startup.step;

import com.tencent.liveassistant.helper.manager.LiveConfigManager;

public class StatsStep extends Step {
    @Override
    protected boolean doStep() {
        LiveConfigManager.INSTANCE.updateBadgeAndNobleConfig();
        LiveConfigManager.INSTANCE.updateAchievementMedal();
        LiveConfigManager.INSTANCE.updateGangFlag();
        LiveConfigManager.INSTANCE.updateEmojiDetail();
        return true;
    }
}
