package com.tencent.liveassistant.data;

import com.a.a.a.c;
import com.tencent.liveassistant.account.UserProfile;

public class UserProfileWrapper {
    
    @c(a = "user_info")
    public UserProfile userProfile;

}
