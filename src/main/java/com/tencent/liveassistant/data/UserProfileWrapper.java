/*
 * Gson wrapper that reads a UserProfile from the JSON key user_info.
 */
package com.tencent.liveassistant.data;

import com.google.gson.annotations.SerializedName;
import com.tencent.liveassistant.account.UserProfile;

public class UserProfileWrapper {
    
    @SerializedName("user_info")
    public UserProfile userProfile;

}
