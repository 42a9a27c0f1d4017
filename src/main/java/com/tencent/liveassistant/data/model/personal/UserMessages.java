package com.tencent.liveassistant.data.model.personal;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's messages as one page.
 */
public class UserMessages {
    public List<UserMessageItem> userMessageItems = new ArrayList<>();
}
