/*
 * Shows a fixed team-introduction layout under its title string. It turns off the account check on
 * create and the expired-account kick-out before super.onCreate runs.
 */
package com.tencent.liveassistant.activity;

import android.os.Bundle;

import com.tencent.liveassistant.R;

public class TeamIntroductionActivity extends TitleBarActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //此activity创建时不校验账号是否合法
        mCheckAccountOnCreate = false;
        //账号过期时不踢出此activity
        mKickoutIfAccountExpired = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_introduction);
        setTitle(R.string.title_team_introduction);
    }
}
