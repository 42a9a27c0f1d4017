// Stand-in for the WeBank face-verification SDK's FaceVerifyStatus (com.webank.facelight, not served).
package com.webank.facelight.ui;

public class FaceVerifyStatus {
    public enum Mode {
        REFLECTION, ACT, NUM
    }
}
