// Stand-in for the WeBank face-verification SDK's WbFaceVerifyResult (com.webank.facelight, not served).
package com.webank.facelight.contants;

import java.io.Serializable;

public class WbFaceVerifyResult implements Serializable {
    public boolean isSuccess;
    public String sign;
    public String liveRate;
    public String similarity;
    public String userImageString;
    public WbFaceError error;
}
