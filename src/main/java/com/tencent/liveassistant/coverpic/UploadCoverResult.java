/*
 * Carries one cover upload through two steps. It starts with the raw upload response at step
 * RESULT_UPLOADED, and after the commit it moves to RESULT_COMMITTED with the commit reply and
 * final URL attached. The constants split into step codes, negative error codes carried by
 * WnsErrorException, and review status codes returned by getStatus.
 */
package com.tencent.liveassistant.coverpic;

import com.tencent.jaltalor.live.protocol.JaltaLorAnchorMng.SCommitCoverPicRsp;

/**
 * 封面上传结果
 */
public class UploadCoverResult {
    /**
     * Raw upload response body, which CoverPicHelper.commitCoverPic parses later.
     */
    String response;
    /**
     * URL taken from data.url of the upload response, set only after a successful commit.
     */
    String picUrl;
    String localPath;
    SCommitCoverPicRsp rsp;

    // 第一步动作
    public static final int RESULT_OK = 0;     // 成功
    public static final int RESULT_UPLOADED = 1;   // 图片上传成功
    public static final int RESULT_COMMITTED = 2;  // 请求审核成功

    public static final int ERROR_UPLOAD_NETWORK = -1;    // 网络异常或返回错误
    public static final int ERROR_UPLOAD_EMPTY = -2;     //服务器返回为空
    public static final int ERROR_COMMIT = -3;        //请求审核图片网络异常或返回错误
    public static final int ERROR_COMMIT_EMPTY = -4;     //请求审核图片网络的返回为空

    // 上传后状态
    public static final int STATUS_PENDING_REVIEW = 0;    //正在处理
    public static final int STATUS_MODIFY_COVER = 1;      //修改封面
    public static final int STATUS_REVIEW_FAILED = 2;     //审核失败
    public static final int STATUS_REVIEW_FAILED_ALT = 3;     //审核失败
    public static final int STATUS_NOT_UPLOADED = 4;      //SCommitCoverPicRsp为空，封面从未上传
    public static final int STATUS_UPLOAD_FAILED = 110;     //上传失败


    /**
     * The constructor overwrites this default with its code argument.
     */
    int uploadStep = RESULT_OK;

    public UploadCoverResult(int code, String response) {
        this.uploadStep = code;
        this.response = response;
    }

    /**
     * 设置状态
     */
    public void setUploadStep(int uploadStep) {
        this.uploadStep = uploadStep;
    }

    public String getLocalPath() {
        return localPath;
    }

    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer();
        sb.append("UploadCoverResult mUploadStepStatus=").append(uploadStep);
        if (rsp != null) {
            sb.append(" ,mUploadStatus= ").append(rsp.status);
            sb.append(" ,pending_url= ").append(rsp.pending_url);
            sb.append(" ,pic_url= ").append(rsp.pic_url);
        }
        return sb.toString();
    }

    /**
     * 设置审核结果状态和图片链接
     */
    public void setRsp(SCommitCoverPicRsp rsp) {
        this.rsp = rsp;
    }

    /**
     * 获取审核结果状态
     */
    public int getStatus() {
        // Without a commit reply the cover counts as never uploaded, so STATUS_NOT_UPLOADED is
        // returned; otherwise the server's status passes through unchanged.
        if(rsp!=null){
            return rsp.status;
        }else{
            return STATUS_NOT_UPLOADED;
        }
    }
}
