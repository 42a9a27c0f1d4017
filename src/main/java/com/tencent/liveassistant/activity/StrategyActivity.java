/*
 * Edits push-stream tuning values stored through PushPrefs: an adaptive bitrate strategy, three
 * frame-rate numbers and a debug flag. onCreate fills the label and fields from PushPrefs. Tapping
 * the strategy row opens an ActionSheet, and picking a different item saves it at once and
 * refreshes the label, without waiting for OK. The OK button parses and saves the frame rates and
 * debug flag together, then closes the screen.
 */
package com.tencent.liveassistant.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.liveassistant.R;
import com.tencent.liveassistant.widget.ActionSheet;

import app.media.LiveLog;
import app.media.PushPrefs;

public class StrategyActivity extends TitleBarActivity implements View.OnClickListener {

    private static final String TAG = "StrategyActivity";

    /**
     * Shows the stored strategy and is rewritten by refreshStrategyText after each change.
     */
    private TextView pushStrategyText;
    private EditText liveFrameRateEdit;
    private EditText liveFrameRateMinEdit;
    private EditText liveFrameRateMaxEdit;
    private CheckBox openCheckBox;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //此activity创建时不校验账号是否合法
        mCheckAccountOnCreate = false;
        //账号过期时不踢出此activity
        mKickoutIfAccountExpired = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_strategy);

        setTitle("码率适应策略");

        findViewById(R.id.container_push_strategy).setOnClickListener(this);
        findViewById(R.id.btn_ok).setOnClickListener(this);
        pushStrategyText = (TextView) findViewById(R.id.txt_push_strategy);
        // This must come after pushStrategyText is assigned, because refreshStrategyText writes to
        // it.
        refreshStrategyText();

        liveFrameRateEdit = (EditText)findViewById(R.id.liveFrameRate);
        liveFrameRateMinEdit = (EditText)findViewById(R.id.liveFrameRateMin);
        liveFrameRateMaxEdit = (EditText)findViewById(R.id.liveFrameRateMax);
        openCheckBox = (CheckBox) findViewById(R.id.setting_open);

        // Each field starts with the stored value as a decimal string, so an unchanged field
        // parses back to the same number on OK.
        liveFrameRateEdit.setText(String.valueOf(PushPrefs.getLiveFrameRate(this)));
        liveFrameRateMinEdit.setText(String.valueOf(PushPrefs.getLiveFrameRateMin(this)));
        liveFrameRateMaxEdit.setText(String.valueOf(PushPrefs.getLiveFrameRateMax(this)));
        openCheckBox.setChecked(PushPrefs.isDebugOpen(this));
    }

    /**
     * This cached sheet is null until first use and is set back to null after a new strategy is
     * saved.
     */
    private ActionSheet strategyDialog;

    /**
     * Builds the strategy sheet on first use and shows it on each call. currentStrategy and the
     * checked marks are captured when the sheet is built; it is rebuilt after a new value is saved.
     */
    private void bindTitleBarListeners() {
        if (strategyDialog == null) {
            strategyDialog = ActionSheet.create(this);
            final int currentStrategy = PushPrefs.getAdjustStrategy(this);

            // Item order and stored values differ: positions 0 to 4 map to 1, 0, 3, 2 and -1. Each
            // check mark compares against that same value, so a stored 3 marks the third item.
            strategyDialog.addItem(R.string.strategy_realtime_adjust_resolution_bitrate, currentStrategy == 1);
            strategyDialog.addItem(R.string.strategy_realtime_adjust_bitrate, currentStrategy == 0);
            strategyDialog.addItem(R.string.strategy_adjust_resolution_bitrate_once, currentStrategy == 3);
            strategyDialog.addItem(R.string.strategy_adjust_bitrate_once, currentStrategy == 2);
            strategyDialog.addItem(R.string.strategy_adjust_none, currentStrategy == -1);
            strategyDialog.setCancelButton(R.string.cancel);
            strategyDialog.setCanceledOnTouchOutside(true);
            strategyDialog.setItemListener(new ActionSheet.ActionSheetItemListener() {
                @Override
                public void onItemClick(View v, int position) {
                    // Starting from currentStrategy means an unexpected position falls through as
                    // no change.
                    int adjustStrategy = currentStrategy;
                    switch (position) {
                        case 0:
                            adjustStrategy = 1;
                            break;
                        case 1:
                            adjustStrategy = 0;
                            break;
                        case 2:
                            adjustStrategy = 3;
                            break;
                        case 3:
                            adjustStrategy = 2;
                            break;
                        case 4:
                            adjustStrategy = -1;
                            break;
                        default:
                            break;
                    }

                    if (strategyDialog != null && strategyDialog.isShowing()) {
                        strategyDialog.dismiss();
                    }
                    // Picking the item that is already stored writes nothing and keeps the cached
                    // sheet. For example, with 0 stored, position 1 maps to 0 and is skipped.
                    if (adjustStrategy != currentStrategy) {
                        PushPrefs.setAdjustStrategy(StrategyActivity.this, adjustStrategy);
                        Toast.makeText(getApplicationContext(), "设置自适应策略成功", Toast.LENGTH_SHORT).show();
                        refreshStrategyText();
                        strategyDialog = null;
                    }
                }
            });
        }

        // If showing the sheet throws, the error is only logged, and the built sheet stays cached
        // for the next tap.
        try {
            strategyDialog.show();
        } catch (Exception e) {
            LiveLog.warn(TAG, "showEnvSwitchMenu failed, error=", e);
        }
    }


    /**
     * Stored values other than -1, 0, 1, 2 and 3 leave the label's existing text in place.
     */
    private void refreshStrategyText() {
        int strategy = PushPrefs.getAdjustStrategy(this);
        if (strategy == -1) {
            pushStrategyText.setText(R.string.strategy_adjust_none);
        } else if (strategy == 2) {
            pushStrategyText.setText(R.string.strategy_adjust_bitrate_once);
        } else if (strategy == 3) {
            pushStrategyText.setText(R.string.strategy_adjust_resolution_bitrate_once);
        } else if (strategy == 0) {
            pushStrategyText.setText(R.string.strategy_realtime_adjust_bitrate);
        } else if (strategy == 1) {
            pushStrategyText.setText(R.string.strategy_realtime_adjust_resolution_bitrate);
        }
    }

    @Override
    public void onClick(View view) {
        // Base click handling runs for every view before this class dispatches on the id.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.container_push_strategy:
                bindTitleBarListeners();
                break;

            case R.id.btn_ok:
                // All three fields are parsed before anything is saved; an empty or non-integer
                // field shows a toast and nothing is saved.
                int liveFrameRate, liveFrameRateMin, liveFrameRateMax;
                try {
                    // Integer.valueOf rejects surrounding spaces, so " 30" goes to the catch. A
                    // signed value such as "-5" parses and is saved as typed.
                    liveFrameRate = Integer.valueOf(liveFrameRateEdit.getText().toString());
                    liveFrameRateMin = Integer.valueOf(liveFrameRateMinEdit.getText().toString());
                    liveFrameRateMax = Integer.valueOf(liveFrameRateMaxEdit.getText().toString());
                } catch (NumberFormatException e) {
                    Toast.makeText(getApplicationContext(), "请输入有效的帧率", Toast.LENGTH_SHORT).show();
                    // The break leaves the switch, so the screen stays open with the fields as the
                    // user typed them.
                    break;
                }
                PushPrefs.setLiveFrameRate(this, liveFrameRate);
                PushPrefs.setLiveFrameRateMin(this, liveFrameRateMin);
                PushPrefs.setLiveFrameRateMax(this, liveFrameRateMax);
                // The debug flag is saved only when all three frame rates parsed.
                PushPrefs.setDebugOpen(this, openCheckBox.isChecked());
                Toast.makeText(getApplicationContext(), "设置成功", Toast.LENGTH_SHORT).show();
                finish();
                break;

            default:
                super.onClick(view);
        }
    }
}
