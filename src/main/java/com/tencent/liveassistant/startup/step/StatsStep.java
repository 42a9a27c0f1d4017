package com.tencent.liveassistant.startup.step;

import com.tencent.liveassistant.config.LiveConfigLoader;

public class StatsStep extends Step {
    @Override
    protected boolean doStep() {
        LiveConfigLoader.INSTANCE.updateBadgeAndNobleConfig();
        LiveConfigLoader.INSTANCE.updateAchievementMedal();
        LiveConfigLoader.INSTANCE.updateGangFlag();
        LiveConfigLoader.INSTANCE.updateEmojiDetail();
        return true;
    }
}
