/*
 * Builds startup steps from string keys: createStep maps each known key to a new instance of one
 * Step subclass and stores the key as the step's name, and any other key gives a NoopStep.
 * createCommand passes a name and an array of keys straight to a CompositeStep.
 */
package com.tencent.liveassistant.startup.step;

public class StepFactory {
    /**
     * These are the keys createStep recognizes. stepEmpty has no case of its own: it is only the
     * name given to steps made for unmatched keys.
     */
    public static final String stepWns = "step_wns";
    public static final String stepRdm = "step_rdm";
    public static final String stepAccount = "step_account";
    public static final String stepMta = "step_mta";
    public static final String stepConfig = "step_config";
    public static final String stepUpdate = "step_update";
    public static final String stepEmpty = "step_empty";
    public static final String stepCommon = "step_common";
    public static final String stepActivityCount = "step_activity_count";
    public static final String stepGift = "step_gift";
    public static final String stepPrivilege = "step_privilege";
    public static final String stepBadge = "step_badge";
    public static final String stepFresco = "step_fresco";
    public static final String stepLog = "step_log";
    public static final String stepPush = "step_push";
    public static final String stepDanmaku = "step_danmaku";
    public static final String stepManager = "step_manager";
    public static final String globalHeartBeat = "global_heart_beat";

    /**
     * Each call returns a new instance, so callers never share a step object. A null name throws
     * NullPointerException, because a switch on a String calls hashCode on it.
     */
    public static Step createStep(String name) {
        Step step;
        // Go by the case labels, not the key wording, for which class a key yields. For example,
        // stepGift yields a ReportStep and stepDanmaku yields a BadgeRegistryStep.
        switch (name) {
            case stepRdm:
                step = new CrashReportStep();
                break;
            case stepConfig:
                step = new SdkInitStep();
                break;
            case stepAccount:
                step = new AccountStep();
                break;
            case stepMta:
                step = new ChannelInitStep();
                break;
            case stepUpdate:
                step = new UpdateStep();
                break;
            case stepCommon:
                step = new ServiceInitStep();
                break;
            case stepActivityCount:
                step = new ActivityCountStep();
                break;
            case stepGift:
                step = new ReportStep();
                break;
            case stepPrivilege:
                step = new DebugStep();
                break;
            case stepBadge:
                step = new StatsStep();
                break;
            case stepFresco:
                step = new FrescoStep();
                break;
            case stepLog:
                step = new XlogInitStep();
                break;
            case stepPush:
                step = new PushStep();
                break;
            case stepDanmaku:
                step = new BadgeRegistryStep();
                break;
            case stepManager:
                step = new ManagerStep();
                break;
            case globalHeartBeat:
                step = new GlobalHeartBeatReportStep();
                break;
            case stepWns:
                step = new WnsStep();
                break;
            // An unknown key such as "step_foo" gets a NoopStep named "step_empty", so the
            // caller's key is lost. "step_empty" itself also lands here.
            default:
                name = stepEmpty;
                step = new NoopStep();
        }
        // The name is set after construction in every branch, so each returned step carries its
        // key, or "step_empty" for the default case.
        step.setName(name);
        return step;
    }

    /**
     * The step keys are not validated here. The array reference is handed to CompositeStep as
     * given.
     */
    public static CompositeStep createCommand(String name, String[] steps) {
        return new CompositeStep(name, steps);
    }

}
