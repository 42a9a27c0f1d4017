/*
 * A compound score bar that inflates its own layout and fills three parts: a progress bar, a score
 * label and a class icon. `updateScore` sets the icon from the class name. It then either shows
 * the score at once or animates it from zero over 500 ms. When animating, each animation frame
 * moves the bar fraction and the label text together. `setScoreText` shows "score/total", or the
 * bare score when total is -1.
 */
package com.tencent.liveassistant.widget.pk;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.liveassistant.R;
import com.tencent.liveassistant.widget.progressbar.MyProgressBar;

public class MyPkScoreProgressBar extends RelativeLayout {
    MyProgressBar progressScore;
    TextView myPkScoreText;
    ImageView myPkClassInfo;

    /**
     * Called by each constructor, so the three child fields are set whichever constructor the
     * layout system uses. Inflating with `this` as root attaches the layout's views as children of
     * this view before they are looked up.
     */
    void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.live_pk_my_score_progress, this);
        progressScore = (MyProgressBar) findViewById(R.id.pk_my_score_progess_bar);
        myPkScoreText = (TextView) findViewById(R.id.pk_my_score_progess_score_txt);
        myPkClassInfo = (ImageView) findViewById(R.id.pk_my_score_progess_class_info);
    }
    public MyPkScoreProgressBar(Context context) {
        super(context);
        init(context);
    }

    public MyPkScoreProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MyPkScoreProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * With `anim` the label starts at 0 and the animator drives both bar and label up to `score`.
     * For score 30 and total 100, the last frame sets the bar to 0.3 and the text to "30/100".
     * Without `anim`, the final values are set directly.
     */
    public void updateScore(final int total, String className, final int score, boolean anim) {
        if (myPkScoreText != null) {
            if (anim) {
                setScoreText(0, total);
            }
            else {
                setScoreText(score, total);
            }
        }
        if (myPkClassInfo != null) {
            myPkClassInfo.setImageResource(PkViewHelper.getPkClassIconSmall(className));
        }
        if (progressScore != null) {
            if (anim) {
                // The bar is reset to empty so the animation visibly grows from zero rather than
                // jumping from its previous value.
                progressScore.setPercent(0);
                ValueAnimator timeAnimator = new ValueAnimator();
                // `ofInt` yields whole values, so the label never shows fractional scores
                // mid-animation.
                timeAnimator = ValueAnimator.ofInt(0, score);
                timeAnimator.setDuration(500);
                timeAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                timeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int score = (int) animation.getAnimatedValue();
                        // The float cast avoids integer division; 30 / 100 would otherwise give 0
                        // instead of 0.3.
                        progressScore.setPercent(score / (float)total);
                        setScoreText(score, total);
                    }
                });
                timeAnimator.start();
            }
            else {
                progressScore.setPercent(score / (float)total);
            }

        }

    }


    private void setScoreText(int score, int total) {
        // A total of -1 means no maximum is shown, so only the score itself is printed.
        if (total == -1) {
            myPkScoreText.setText(String.format("%d", score));
        }
        else {
            myPkScoreText.setText(String.format("%d/%d", score, total));
        }
    }
}
