/*
 * Animates a simulated page-load progress bar by advancing a percentage through a staged speed
 * curve and pushing it to a ProgressView. Callers drive it with performAction: START runs
 * startProgress, STEP runs startSlowProgress and COMPLETE runs completeProgress. Each of these
 * sets the stage and speed and then calls updateProgress, which re-posts itself through
 * ProgressHandler every 20 ms until the stage returns to STAGE_NONE. Two shared LoadTimeEstimator
 * instances learn how long each phase takes, and their estimates set the speeds. The fast one
 * times START to STEP and the slow one times STEP to COMPLETE.
 */
package com.tencent.vas.component.webview.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.hybrid.WebPerfKeys;
import app.hybrid.core.net.CookieFormatter;

public class WebViewProgressController {

    private static final float FIRST_TARGET_PERCENT = 20.0f;
    private static final float SECOND_TARGET_PERCENT = 80.0f;
    private static final int THIRD_TARGET_PERCENT = 98;
    private static final int COMPLETE_STAGE_CODE = 5;
    private static final int MAX_DISPLAY_STEP = 20;
    private static final float DECAY_STEP = 10.0f;
    private static final float HOLD_PERCENT = 40.0f;
    private static final float COMPLETE_SPEED_SCALE = 300.0f;
    private static final float HALF_FACTOR = 0.5f;
    private static final String TAG = "WebViewProgressController";
    public static final byte ACTION_START = 0;
    public static final byte ACTION_STEP = 1;
    public static final byte ACTION_COMPLETE = 2;

    private static final int STAGE_ZERO_UNUSED = 0;
    public static final byte STAGE_INITIAL = 0;
    public static final byte STAGE_LOADING = 1;
    public static final byte STAGE_ALMOST = 2;
    public static final byte STAGE_SLOW = 3;
    public static final byte STAGE_WAITING = 4;
    public static final byte STAGE_FINISHING = 5;
    public static final byte STAGE_NONE = 6;
    public static final int MSG_UPDATE_PROGRESS = 200;

    public static final int UPDATE_DELAY_MS = 20;
    protected ProgressView progressView;
    /**
     * -1 matches no ACTION_ constant, so the first START is never ignored, and a COMPLETE before
     * any START or STEP skips the completion animation.
     */
    private byte currentAction = -1;
    private float decayRate;
    /**
     * Progress scaled to the view's own range by maxProgress; this is the value the view reads
     * through getDisplayProgress.
     */
    private float displayProgress;
    private int maxProgress = 0;
    private Handler handler = new ProgressHandler();
    private boolean holdAtMax = false;
    private long lastUpdateTime;
    /**
     * Logical percentage; once it reaches 100, the next updateProgress call resets the controller.
     */
    private float progress;
    private float resetProgress;
    /**
     * Percent per millisecond, multiplied by the clamped frame time in updateProgress.
     */
    private float speed;
    /**
     * Starts opaque at 255 and drops only during STAGE_FINISHING, by elapsed time times decayRate.
     */
    private int alpha = 255;
    /**
     * STAGE_NONE stops the 20 ms update loop; any other stage keeps it running.
     */
    private byte stage = STAGE_NONE;

    private void startProgress() {
        if (progressView == null) {
            return;
        }
        // Also starts the fast estimator's timer, which startSlowProgress later closes by
        // recording how long this phase lasted.
        int duration = LoadTimeEstimator.getInstance(0).estimateDuration(progressView.getContext());
        // Zero means an unchanged network with no usable samples, so the fixed timeout is used
        // instead.
        if (duration <= 0) {
            duration = LoadTimeEstimator.getInstance(0).getTimeout();
        }
        // Sets the speed to cover the first 20 percent in the estimated duration. For example,
        // 1800 ms gives 20 / 1800 ≈ 0.0111 percent per ms, so STAGE_INITIAL reaches 20 after about
        // 1800 ms of clamped frame time.
        speed = MAX_DISPLAY_STEP * 1.0f / duration;
        progress = 0.0f;
        stage = STAGE_INITIAL;
        displayProgress = resetProgress;
        alpha = 255;
        lastUpdateTime = System.currentTimeMillis();
        progressView.onProgressStart(0);
        // Calling updateProgress directly draws the first frame and starts the handler loop.
        updateProgress();
    }

    public int getAlpha() {
        return alpha;
    }

    public byte getCurrentAction() {
        return currentAction;
    }

    public float getDisplayProgress() {
        return displayProgress;
    }

    public byte getStage() {
        return stage;
    }

    public void completeProgress() {
        // Closes the slow estimator's timing begun in startSlowProgress; this runs even when no
        // view is attached.
        LoadTimeEstimator.getInstance(1).recordSample();
        lastUpdateTime = System.currentTimeMillis();
        stage = STAGE_FINISHING;
        speed = 0.13333334f;
        // Up to 60 percent, the finishing speed is higher the less has been done. At progress 20
        // it is ((60 - 20) * 0.5 + 40) / 300 = 0.2 percent per ms, and alpha fades at a fixed
        // rate.
        if (progress <= 60.0f) {
            speed = ((60.0f - progress) * 0.5f + HOLD_PERCENT)
                    / COMPLETE_SPEED_SCALE;
            decayRate = 0.81666666f;
        } else {
            // Past 60 percent the speed stays 0.13333334, and decayRate makes alpha lose 245 while
            // the bar covers the rest. At progress 80 the last 20 percent takes 150 ms and
            // decayRate is about 1.63 per ms.
            decayRate = 0.13333334f * 245.0f / (100.0f - progress);
        }
        if (progressView != null) {
            progressView.onProgressComplete();
        }
        updateProgress();
    }

    public void startSlowProgress() {
        if (progressView == null) {
            return;
        }
        // Ends the fast estimator's timing from startProgress; estimateDuration below then starts
        // the slow estimator's timing.
        LoadTimeEstimator.getInstance(0).recordSample();
        int duration = LoadTimeEstimator.getInstance(1).estimateDuration(progressView.getContext());
        if (duration <= 0) {
            duration = LoadTimeEstimator.getInstance(1).getTimeout();
        }
        // Covers 60 percent per estimated duration, starting from wherever progress already is.
        // For example, 1200 ms gives 0.05 percent per ms.
        speed = 60.0f / duration;
        lastUpdateTime = System.currentTimeMillis();
        stage = STAGE_ALMOST;
        // There is no guard against a repeated STEP, so each STEP puts the stage back to
        // STAGE_ALMOST and recomputes the speed.
        currentAction = ACTION_STEP;
        updateProgress();
    }

    public void updateProgress() {
        ProgressView progressView;
        // In STAGE_NONE nothing advances and no frame is posted, but onProgressUpdated below still
        // fires.
        if (stage != STAGE_NONE) {
            long currentTimeMillis = System.currentTimeMillis();
            if (this.progressView != null) {
                // The view receives the progress from before this frame's advance.
                this.progressView.onProgressChanged(progress);
            }
            if (progress >= 100) {
                // resetProgress sets STAGE_NONE, yet this call still posts one more frame below;
                // that frame finds STAGE_NONE and ends the loop.
                resetProgress();
            } else {
                float f;
                long elapsed;
                switch (stage) {
                    case STAGE_INITIAL:
                        elapsed = clampElapsed(currentTimeMillis - lastUpdateTime);
                        f = progress;
                        f += speed * elapsed;
                        progress = f;
                        lastUpdateTime = currentTimeMillis;
                        if (progress >= FIRST_TARGET_PERCENT) {
                            lastUpdateTime = currentTimeMillis;
                            stage = STAGE_LOADING;
                            // Drops to a fifth of the speed. For example, 0.0111 becomes about
                            // 0.00222 percent per ms, so climbing from 20 to 98 takes about 35
                            // seconds of frames.
                            speed /= 5.0f;
                        }
                        displayProgress = (maxProgress * 1.0f * progress) / 100f;
                        break;
                    case STAGE_LOADING:
                        elapsed = clampElapsed(currentTimeMillis - lastUpdateTime);
                        f = progress;
                        f += speed * elapsed;
                        progress = f;
                        lastUpdateTime = currentTimeMillis;
                        if (progress >= 98.0f) {
                            lastUpdateTime = currentTimeMillis;
                            stage = STAGE_WAITING;
                            // Capped at 98 so the bar stalls short of full until completeProgress
                            // moves it on.
                            progress = 98.0f;
                            speed = 0.0f;
                        }
                        displayProgress = (maxProgress * 1.0f * progress) / 100f;
                        break;
                    case STAGE_ALMOST:
                        elapsed = clampElapsed(currentTimeMillis - lastUpdateTime);
                        f = progress;
                        f += speed * elapsed;
                        progress = f;
                        lastUpdateTime = currentTimeMillis;
                        if (progress >= SECOND_TARGET_PERCENT) {
                            lastUpdateTime = currentTimeMillis;
                            stage = STAGE_SLOW;
                            // Divides the speed by 20. For example, 0.05 becomes 0.0025 percent
                            // per ms, so 80 to 98 takes about 7.2 seconds.
                            speed /= MAX_DISPLAY_STEP * 1.0f;
                        }
                        displayProgress = (maxProgress * 1.0f * progress) / 100f;
                        break;
                    case STAGE_SLOW:
                        elapsed = clampElapsed(currentTimeMillis - lastUpdateTime);
                        f = progress;
                        f += speed * elapsed;
                        progress = f;
                        lastUpdateTime = currentTimeMillis;
                        if (progress >= 98.0f) {
                            lastUpdateTime = currentTimeMillis;
                            stage = STAGE_WAITING;
                            speed = 0.0f;
                        }
                        displayProgress = (maxProgress * 1.0f * progress) / 100f;
                        break;
                    case STAGE_WAITING:
                        // Progress holds still here until COMPLETE switches the stage to
                        // STAGE_FINISHING.
                        displayProgress = (maxProgress * 1.0f * progress) / 100f;
                        break;
                    case STAGE_FINISHING:
                        elapsed = clampElapsed(currentTimeMillis - lastUpdateTime);
                        f = progress;
                        f += speed * elapsed;
                        progress = f;
                        lastUpdateTime = currentTimeMillis;
                        displayProgress = (maxProgress * 1.0f * progress) / 100f;
                        // With holdAtMax the bar clamps at maxProgress and does not fade;
                        // otherwise alpha decays and the controller resets once alpha reaches
                        // zero.
                        if (holdAtMax) {
                            if (displayProgress >= maxProgress) {
                                displayProgress = maxProgress;
                                break;
                            }
                        } else {
                            alpha -= (int) (elapsed * decayRate);
                            if (alpha <= 0) {
                                resetProgress();
                                alpha = 0;
                            }
                        }
                        break;
                }
            }
            // Removing pending messages first keeps a single 20 ms chain, even when performAction
            // calls updateProgress while a frame is already queued.
            handler.removeMessages(MSG_UPDATE_PROGRESS);
            handler.sendEmptyMessageDelayed(MSG_UPDATE_PROGRESS, UPDATE_DELAY_MS);
        }
        progressView = this.progressView;
        if (progressView != null) {
            progressView.onProgressUpdated();
        }
    }

    /**
     * Stops the update loop and restores full opacity; displayProgress is left unchanged here, and
     * startProgress later copies resetProgress into it.
     */
    public void resetProgress() {
        stage = STAGE_NONE;
        progress = 0.0f;
        resetProgress = (int) (0.0f * maxProgress / 100);
        alpha = 255;
        lastUpdateTime = System.currentTimeMillis();
    }

    /**
     * maxProgress is read only here, so a view whose maximum changes later has to be set again.
     */
    public void setProgressView(ProgressView progressView) {
        if (progressView == null) {
            return;
        }

        this.progressView = progressView;
        maxProgress = progressView.getMaxProgress();
    }

    public void performAction(byte action) {
        switch (action) {
            case ACTION_START:
                // A repeated START is ignored, so the bar does not restart mid-load.
                if (currentAction == ACTION_START) {
                    break;
                }
                currentAction = ACTION_START;
                startProgress();
                break;
            case ACTION_STEP:
                startSlowProgress();
                break;

            case ACTION_COMPLETE:
                // COMPLETE animates only if a START or STEP came before it, but it always records
                // COMPLETE, which lets a later START begin again.
                if (currentAction == ACTION_START ||
                        currentAction == ACTION_STEP) {
                    completeProgress();
                }
                currentAction = ACTION_COMPLETE;
                break;
        }

    }

    // Caps a frame's elapsed time at 30 ms so the bar never jumps after a stall.
    private long clampElapsed(long elapsed) {
        return elapsed > 30L ? 30L : elapsed;
    }

    /**
     * Per-phase duration estimator kept as two lazily created shared instances. Each keeps the
     * last three positive samples in a ring buffer and forgets them when the network type changes.
     */
    private static class LoadTimeEstimator {
        private static final int FAST_MAX_DURATION = 9000;
        private static final int FAST_BASE_DURATION = 1800;
        private static final int MIN_SAMPLE_MS = 100;
        public static final int TYPE_SLOW = 1;
        public static final int TYPE_FAST = 0;
        private static final int SLOW_MAX_DURATION = 6000;
        private static final int SLOW_BASE_DURATION = 1200;
        private static final int SAMPLE_COUNT = 3;
        private static final int WINDOW_SIZE = 3;
        private static LoadTimeEstimator slowInstance;
        private static LoadTimeEstimator fastInstance;
        private int baseDuration;
        private int maxDuration;

        /**
         * Starts at STATE_DEFAULT, so the first estimateDuration call counts as a change only if
         * the reported type differs.
         */
        private int networkType = WebPerfKeys.STATE_DEFAULT;
        private long startTime;
        private int[] samples = null;
        private int sampleIndex;
        private int type = TYPE_FAST;

        public LoadTimeEstimator(int i) {
            maxDuration = FAST_MAX_DURATION;
            baseDuration = FAST_BASE_DURATION;
            type = i;
            networkType = WebPerfKeys.STATE_DEFAULT;
            switch (i) {
                case TYPE_FAST:
                    maxDuration = FAST_MAX_DURATION;
                    baseDuration = FAST_BASE_DURATION;
                    break;
                default:
                    maxDuration = SLOW_MAX_DURATION;
                    baseDuration = SLOW_BASE_DURATION;
                    break;
            }
            startTime = 0L;
            sampleIndex = 0;
            samples = new int[SAMPLE_COUNT];
            int j = 0;
            while (j < SAMPLE_COUNT) {
                samples[j] = 0;
                j++;
            }
        }

        public static LoadTimeEstimator getInstance(int type) {
            LoadTimeEstimator result = null;
            switch (type) {
                case TYPE_FAST:
                    if (fastInstance == null) {
                        fastInstance = new LoadTimeEstimator(TYPE_FAST);
                    }
                    result = fastInstance;
                    break;
                default:
                    if (slowInstance == null) {
                        slowInstance = new LoadTimeEstimator(TYPE_SLOW);
                    }
                    result = slowInstance;
                    break;
            }
            return result;
        }

        /**
         * Averages only positive entries, so empty slots do not pull the mean down; with no
         * samples it returns 0.
         */
        private int averageSample() {
            int iAverage = 0;
            int iAverage2 = 0;
            int i = 0;
            while (i < SAMPLE_COUNT) {
                if (samples[i] > 0) {
                    iAverage2++;
                    iAverage += samples[i];
                }
                i++;
            }
            if (iAverage2 > 0) {
                iAverage = iAverage / iAverage2;
            } else {
                iAverage = 0;
            }
            return iAverage;
        }

        /**
         * Also marks the start time that recordSample measures from.
         */
        public int estimateDuration(Context context) {
            int duration;
            int average = 0;
            startTime = System.currentTimeMillis();
            boolean changed = false;
            int currentType = CookieFormatter.getNetworkType(context);
            if (networkType != currentType) {
                changed = true;
            }
            networkType = currentType;
            // On a network change the old samples are dropped, and the result is baseDuration, or
            // maxDuration when the type is STATE_2.
            if (changed) {
                if (WebPerfKeys.STATE_2 != networkType) {
                    duration = baseDuration;
                } else {
                    duration = maxDuration;
                }
                resetSamples();
            } else {
                // On an unchanged network the result is the sample average, or 0 when there are no
                // samples, which callers take as the cue to use getTimeout.
                average = averageSample();
                duration = 0;
                if (average > 0) {
                    duration = average;
                }
            }
            return duration;
        }

        public int getTimeout() {
            int result = baseDuration;
            if (WebPerfKeys.STATE_2 == networkType) {
                result = maxDuration;
            }
            return result;
        }

        public void recordSample() {
            int duration = (int) (System.currentTimeMillis() - startTime);
            int sampleAvg = averageSample();
            int duration2;
            int timeOut;
            if (WebPerfKeys.STATE_2 != networkType) {
                duration2 = baseDuration;
            } else {
                duration2 = maxDuration;
            }
            if (sampleAvg != 0) {
                // Caps an outlier at three times the current average, or at three times the base
                // or max duration when there is no history.
                timeOut = sampleAvg * WINDOW_SIZE;
            } else {
                timeOut = duration2 * WINDOW_SIZE;
            }

            // Samples of 100 ms or less are dropped, and a kept sample is stored 20 percent high.
            // With no history and baseDuration 1200, a 5000 ms phase is cut to 3600 and stored as
            // 4320.
            if (duration > MIN_SAMPLE_MS) {
                if (duration > timeOut) {
                    duration = timeOut;
                }
                samples[sampleIndex] = (int) (duration * 1.2f);
                // Wraps around so the oldest of the three slots is overwritten next.
                sampleIndex = (sampleIndex + 1) % SAMPLE_COUNT;
            }
        }

        private void resetSamples() {
            for (int i = 0; i < SAMPLE_COUNT; i++) {
                samples[i] = 0;
            }
            sampleIndex = 0;
        }
    }

    private class ProgressHandler extends Handler {

        public ProgressHandler() {
            // Bound to the main looper, so every queued frame runs updateProgress on the main
            // thread.
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == WebViewProgressController.MSG_UPDATE_PROGRESS) {
                updateProgress();
            }
        }

    }

}
