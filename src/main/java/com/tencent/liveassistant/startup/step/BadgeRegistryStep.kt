/*
 * Startup step that fills two shared holders, then registers one material generator or renderer
 * per danmaku material key with MaterialManager. doStep sets AppHolder's application and
 * danmakuBusiness first, then makes one registerMaterialGen call per key, each with a fresh
 * instance, and returns true. The keys are plain string literals, so a generator is reached only
 * through the exact key string it is registered under.
 */
package com.tencent.liveassistant.startup.step

import com.tencent.liveassistant.LiveAssistantApplication
import com.tencent.liveassistant.danmaku.DanmakuBusiness
import app.danmaku.binding.layouts.AppHolder
import app.danmaku.material.AchievementMedalGen
import app.danmaku.material.BadgeGen
import app.danmaku.material.BadgeSpanGen
import app.danmaku.material.ContentGen
import app.danmaku.material.ContentRichGen
import app.danmaku.material.DynamicDrawableGen
import app.danmaku.material.GangFlagGen
import app.danmaku.material.GiftContentGen
import app.danmaku.material.GiftSpanRenderer
import app.danmaku.material.HeadlineSpanRenderer
import app.danmaku.material.MedalSpanRenderer
import app.danmaku.material.NobleEnterRenderer
import app.danmaku.material.NobleSpanGen
import app.danmaku.material.PrivilegeIconRenderer
import app.danmaku.material.ReplySpanRenderer
import app.danmaku.material.ShBadgeSpanGen
import app.danmaku.material2.MaterialManager

class BadgeRegistryStep : Step() {

    override fun doStep(): Boolean {
        // Both holders are assigned before any generator below is constructed or registered.
        AppHolder.application = LiveAssistantApplication.getInstance()
        AppHolder.danmakuBusiness = DanmakuBusiness
        // Similar keys are separate entries: NobleLevel maps to BadgeSpanGen while ShenhaoBadge
        // maps to ShBadgeSpanGen.
        MaterialManager.registerMaterialGen(
            "NobleLevel",
            BadgeSpanGen()
        )
        // 守护徽章
        MaterialManager.registerMaterialGen(
            "GuardianMedal",
            MedalSpanRenderer()
        )
        MaterialManager.registerMaterialGen(
            "UserLevel",
            PrivilegeIconRenderer()
        )
        MaterialManager.registerMaterialGen(
            "Gift",
            GiftSpanRenderer()
        )
        MaterialManager.registerMaterialGen(
            "Content",
            ContentGen()
        )
        MaterialManager.registerMaterialGen(
            "ContentRich",
            ContentRichGen()
        )
        MaterialManager.registerMaterialGen(
            "Rich",
            GiftContentGen()
        )
        MaterialManager.registerMaterialGen(
            "Badge",
            BadgeGen()
        )
        MaterialManager.registerMaterialGen(
            "ShenhaoBadge",
            ShBadgeSpanGen()
        )
        MaterialManager.registerMaterialGen(
            "RoleKey",
            DynamicDrawableGen()
        )
        MaterialManager.registerMaterialGen(
            "HeadLineContent",
            HeadlineSpanRenderer()
        )

        // These two NobleEnterRoom keys share a prefix but are distinct entries with different
        // generators, so each must be spelled in full.
        MaterialManager.registerMaterialGen(
            "NobleEnterRoomOrOpenContent",
            NobleSpanGen()
        )
        MaterialManager.registerMaterialGen(
            "NobleEnterRoomOrNobleOpenBg",
            NobleEnterRenderer()
        )
        // 成就勋章
        MaterialManager.registerMaterialGen(
            "AchievementMedal",
            AchievementMedalGen()
        )
        //公会徽章
        MaterialManager.registerMaterialGen(
            "GangLevel",
            GangFlagGen()
        )
        MaterialManager.registerMaterialGen(
            "NickTextReply",
            ReplySpanRenderer()
        )
        // Returns true unconditionally; no registration result is checked.
        return true
    }
}
