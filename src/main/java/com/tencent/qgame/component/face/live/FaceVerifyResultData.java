package com.tencent.qgame.component.face.live;

/**
 * A face verification's outcome as the page gets it: status "1" passed / "0" failed, the error code,
 * and the whole result as JSON.
 */
public class FaceVerifyResultData {
    public String status;
    public String errorCode;
    public String json;
}
