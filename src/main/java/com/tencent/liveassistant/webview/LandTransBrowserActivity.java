/*
 * Landscape variant of the translucent browser: it keeps the window full screen and docks the web
 * content as a full-height panel on the right, not at the bottom. Its overrides replace the hooks
 * that TransBrowserActivity.onCreate calls. So the panel width, the close button position and the
 * tap-to-close mask all use contentSize, or the live_dialog_width dimension when contentSize is
 * -1.
 */
package com.tencent.liveassistant.webview;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.tencent.liveassistant.R;

public class LandTransBrowserActivity extends TransBrowserActivity {

    @Override
    protected void getQQAccount() {
        View mask = new View(this);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // The mask fills the space left of the panel, located through the web_root id that the
        // parent assigns before calling this; tapping it finishes the activity.
        params.addRule(RelativeLayout.LEFT_OF, presenter.rootLayout.getId());
        mask.setBackgroundResource(R.color.trans);
        mask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rootLayout.addView(mask, params);
    }

    @Override
    public void addCloseButton() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
        params.addRule(RelativeLayout.CENTER_VERTICAL, -1);
        // The right margin equals the default panel width, which puts the button just left of a
        // default-size panel.
        params.rightMargin = getResources().getDimensionPixelSize(R.dimen.live_dialog_width);
        ImageView view = new ImageView(this);
        view.setImageResource(R.drawable.land_trans_browser_close);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeActivity();
            }
        });
        rootLayout.addView(view, params);

    }

    @Override
    public void onCreate(Bundle save) {
        // Fullscreen is set before super.onCreate, and the listener turns it back on whenever the
        // system reports that the fullscreen bit was cleared.
        View contentView = getWindow().getDecorView();
        if (contentView != null) {
            contentView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
            contentView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
                @Override
                public void onSystemUiVisibilityChange(int visibility) {
                    if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                        contentView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
                    }
                }
            });
        }
        super.onCreate(save);

    }

    @Override
    protected RelativeLayout.LayoutParams createLayoutParams() {
        // Width is contentSize, or the default dialog width when it is -1; height fills the
        // parent.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(contentSize == -1 ? getResources().getDimensionPixelSize(R.dimen
                .live_dialog_width) : contentSize, RelativeLayout.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
        return params;
    }

    @Override
    protected void prepareIntentExtras() {
        Intent intent = getIntent();
        // Runs from the parent's onCreate before the builder is created, so weex_width is already
        // in the intent that the builder receives.
        intent.putExtra("weex_width", contentSize == -1 ? getResources().getDimensionPixelSize(R.dimen.live_dialog_width) : contentSize);
    }
}
