package com.tencent.liveassistant.data;

/**
 * Plain response holder; both fields start as null.
 */
public class UpdateLiveInfoRsp {
/*参数	    类型	 说明
    shareTitle	String	分享标题
    shareSubtitle	String	分享副标题
*/
    public String shareTitle;

    public String shareSubtitle;
}
