/*
 * Uploads a local cover image, submits the URL the server returns for review, and renders a
 * cover's review status into an image view and a status label. uploadCover chains two Observables:
 * uploadCoverPic posts the file as a multipart form and emits an UploadCoverResult holding the raw
 * response. commitCoverPic then parses that response, sends the URL through DoCommitCoverPic and
 * emits the same result object with the commit reply attached. Each step reports failure as a
 * WnsErrorException carrying one of UploadCoverResult's error codes, and updateCoverStatus maps a
 * status code to text and colour through getStatusText and getStatusColor.
 */
package com.tencent.liveassistant.coverpic;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.TextView;

import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.tencent.liveassistant.LiveAssistantApplication;
import com.tencent.liveassistant.R;
import com.tencent.liveassistant.network.DoCommitCoverPic;
import com.tencent.liveassistant.request.FileRequest;
import app.util.EmptyUtil;
import com.tencent.liveassistant.util.RequestUtil;
import com.tencent.jaltalor.component.wns.exception.WnsErrorException;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorMng.SCommitCoverPicRsp;
import com.facebook.drawee.backends.pipeline.Fresco;

import app.media.LiveLog;
import network.body.FormParam;
import network.body.NameValuePair;
import network.request.PostRequest;
import requestcenter.RequestCenter;
import requestcenter.RequestException;
import requestcenter.callback.StringRequestCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static-only helper that holds no state between calls.
 */
public class CoverPicHelper {
  private static final String TAG = "CoverPicHelper";

  /**
   * 上传图片
   */
  private static Observable<UploadCoverResult> uploadCoverPic(final String localPath,
                                                              final String gameId) {
    // Nothing is sent until the returned Observable is subscribed, and each subscription sends its
    // own upload request; the emitter never calls onComplete, so downstream sees a result or an
    // error but no completion.
    return Observable
        .create(new ObservableOnSubscribe<UploadCoverResult>() {
          @Override
          public void subscribe(final ObservableEmitter<UploadCoverResult> emitter) {
            String url = "https://cover.example/cgi-bin/pgg_upload_cover_pic_fcgi";
            // Any environment value other than 0 switches to the test host.
            if (LiveAssistantApplication.getInstance().getEnvironment() != 0) {
              url = "https://test.cover.example/cgi-bin/pgg_upload_cover_pic_fcgi";
            }

            // The image goes under form field "cover" with a fixed file name, and the extra fields
            // travel in the same multipart form.
            FileRequest body = new FileRequest(new File(localPath)).setFieldName("cover")
                .setFileName("cover.jpg");
            body.addField("game_id", gameId);
            body.addField("cover_type", "1");
            body.addField("need_compression", "1");
            body.addField("push_stream_type", String.valueOf(1));

            ArrayList<FormParam> params = new ArrayList<>();
            PostRequest request = new PostRequest(url);

            // The Cookie header is added only when EmptyUtil.isNullOrNullString rejects the built
            // string; otherwise the request goes out without cookies.
            String cookies = RequestUtil.buildCookieHeader();
            ArrayList<NameValuePair> headers = new ArrayList<>();
            if (!EmptyUtil.isNullOrNullString(cookies)) {
              headers.add(new NameValuePair("Cookie", cookies));
            }
            request
                .setBody(body)
                .addHeaders(headers)
                .addParams(params);

            RequestCenter.getInstance().executeRequest(request, new StringRequestCallback() {
              @Override
              public void onSuccess(String response) {
                // Any non-empty body counts as an upload success here; whether the server accepted
                // the file is checked only later, in commitCoverPic, through the ret field.
                if (!TextUtils.isEmpty(response)) {
                  LiveLog.debug(TAG, "upload head image success, begin to parseAndUpdateHead");
                  UploadCoverResult result = new UploadCoverResult(UploadCoverResult.RESULT_UPLOADED, response);
                  // Kept on the result so subscribers can read it back through getLocalPath.
                  result.localPath = localPath;
                  emitter.onNext(result);
                } else {
                  emitter.onError(new WnsErrorException(
                          UploadCoverResult.ERROR_UPLOAD_EMPTY, "上传图片:返回内容为空"));
                }
              }

              @Override
              public void onError(RequestException e) {
                // The RequestException detail is dropped, and only ERROR_UPLOAD_NETWORK with a
                // fixed message reaches the subscriber.
                emitter.onError(new WnsErrorException(
                        UploadCoverResult.ERROR_UPLOAD_NETWORK, "上传图片:网络请求失败"));
              }
            });
          }
        });
  }

  /**
   * 根据状态返回状态描述颜色
   */
  public static int getStatusColor(Context mContext, int status) {
    // Only pending review is shown in gold; every other status, including unknown codes, is white.
    if (status == UploadCoverResult.STATUS_PENDING_REVIEW) {
      return mContext.getResources().getColor(R.color.golden);
    } else {
      return mContext.getResources().getColor(R.color.white);
    }
  }

  /**
   * 提交图片
   *
   * @param result 上传图片的结果
   */
  private static Observable<UploadCoverResult> commitCoverPic(final String gameId,
                                                              final UploadCoverResult result) {
    // Expects result.response to be JSON such as {"ret":0,"data":{"url":"..."}}; ret 0 leads to
    // the commit request, and any other ret or malformed JSON ends in ERROR_COMMIT.
    return Observable
        .create(new ObservableOnSubscribe<UploadCoverResult>() {
          @Override
          public void subscribe(final ObservableEmitter<UploadCoverResult> emitter) {
            try {
              JSONObject data = new JSONObject(result.response);
              int opt = data.getInt("ret");
              if (opt == 0) {
                data = data.getJSONObject("data");
                String url = data.getString("url");

                DoCommitCoverPic req = new DoCommitCoverPic(url, gameId);
                // A non-null reply updates the same result object in place, moves it to
                // RESULT_COMMITTED with the uploaded URL, and re-emits it.
                req.execute()
                    .subscribe(new Consumer<SCommitCoverPicRsp>() {
                      @Override
                      public void accept(SCommitCoverPicRsp rsp) {
                        if (rsp != null) {
                          result.setUploadStep(UploadCoverResult.RESULT_COMMITTED);
                          result.setRsp(rsp);
                          result.picUrl = url;
                          emitter.onNext(result);
                        } else {
                          emitter.onError(new WnsErrorException(
                              UploadCoverResult.ERROR_COMMIT_EMPTY, "请求审核图片: 网络请求结果为空"
                          ));
                        }
                      }
                    }, new Consumer<Throwable>() {
                      @Override
                      public void accept(Throwable e) {
                        // The original throwable is logged here and then replaced by ERROR_COMMIT,
                        // so subscribers see only the code.
                        LiveLog.info(TAG, e, "comitCoverPic SCommitCoverPicRsp failed ");
                        emitter.onError(new WnsErrorException(
                            UploadCoverResult.ERROR_COMMIT, "请求审核图片: 网络请求异常"));
                      }
                    });
              } else {
                LiveLog.debug(TAG, "comitCoverPic upload fail, opt=" + opt);
                emitter.onError(new WnsErrorException(
                    UploadCoverResult.ERROR_COMMIT,
                    "请求审核图片: 上传图片的结果异常 ret = " + opt
                ));
              }
            } catch (JSONException e) {
              // A missing ret, data or url key also throws JSONException in org.json and lands
              // here.
              emitter.onError(new WnsErrorException(
                  UploadCoverResult.ERROR_COMMIT, "请求审核图片:解析上传图片结果异常"));
              LiveLog.debug(TAG, e, "comitCoverPic upload fail, parse response exception");
            }
          }
        });
  }

  /**
   * 上传封面
   *
   * @param localPath 图片的地址
   * @param gameId    游戏ID
   */
  public static Observable<UploadCoverResult> uploadCover(final String localPath,
                                                          final String gameId) {
    // flatMap runs commitCoverPic for each upload result, so an upload error skips the commit step
    // and goes straight to the subscriber.
    return uploadCoverPic(localPath, gameId)
        .flatMap(new Function<UploadCoverResult, Observable<UploadCoverResult>>() {
          @Override
          public Observable<UploadCoverResult> apply(UploadCoverResult result) {
            return commitCoverPic(gameId, result);
          }
        });
  }

  /**
   * 更新封面审核状态信息
   */
  public static void updateCoverStatus(Context mContext,
                                       SimpleDraweeView mIconDraweeView,
                                       TextView mStatusView,
                                       String entityPicUrl,
                                       int status) {
    // Without a context nothing is updated, since both the colour and the label background come
    // from resources.
    if (mContext == null) {
      LiveLog.error(TAG, "updateCoverStatus context == null");
      return;
    }
    Uri imageUri = null;
    String statusStr = getStatusText(status);
    int color = getStatusColor(mContext, status);
    // STATUS_NOT_UPLOADED shows the add-placeholder drawable; other statuses show entityPicUrl,
    // and an empty URL leaves imageUri null so the image view is left as it was.
    if (status == UploadCoverResult.STATUS_NOT_UPLOADED) {
      ImageRequestBuilder
          mNoCoverUriBuilder = ImageRequestBuilder.newBuilderWithResourceId(R.drawable.bg_shape_add);
      imageUri = mNoCoverUriBuilder.build().getSourceUri();
    } else {
      if (!EmptyUtil.isNullOrNullString(entityPicUrl)) {
        // A leading slash marks a local path, which becomes a file URI; anything else, such as an
        // https link, is parsed as given.
        if (entityPicUrl.startsWith("/")) {
          imageUri = Uri.fromFile(new File(entityPicUrl));
        } else {
          imageUri = Uri.parse(entityPicUrl);
        }
      }
    }

    if (mIconDraweeView != null && imageUri != null) {
      DraweeController oldController = mIconDraweeView.getController();
      // Passing the old controller lets Fresco reuse it instead of building a fresh one on each
      // update.
      DraweeController newController = Fresco.newDraweeControllerBuilder()
          .setUri(imageUri)
          .setOldController(oldController)
          .build();
      mIconDraweeView.setController(newController);
      mIconDraweeView.setPadding(1, 1, 1, 1);
      mIconDraweeView.invalidate();
    }

    // getStatusText assigns text on every branch, so statusStr is never null and the label is
    // updated whenever the view exists.
    if (mStatusView != null && statusStr != null && mContext != null) {
      mStatusView.setText(statusStr);
      mStatusView.setTextColor(color);
      // The placeholder state has no label background; every other state gets the dark rounded
      // background.
      if (status == UploadCoverResult.STATUS_NOT_UPLOADED) {
        mStatusView.setBackground(null);
      } else {
        mStatusView.setBackground(mContext.getDrawable(R.drawable.bg_down_coner_radius_dark));
      }
    }
  }

  /**
   * Statuses 2 and 3 share the review-failed text, and any code not listed, including
   * STATUS_NOT_UPLOADED, falls to the upload-now text.
   */
  public static String getStatusText(int status) {
    String statusStr;
    switch (status) {
      case UploadCoverResult.STATUS_REVIEW_FAILED_ALT:
      case UploadCoverResult.STATUS_REVIEW_FAILED:
        statusStr = "审核失败";
        break;
      case UploadCoverResult.STATUS_PENDING_REVIEW:
        statusStr = "审核中";
        break;
      case UploadCoverResult.STATUS_UPLOAD_FAILED:
        statusStr = "上传失败";
        break;
      case UploadCoverResult.STATUS_MODIFY_COVER:
        statusStr = "修改封面";
        break;
      default:
        statusStr = "立即上传";
    }
    return statusStr;
  }
}
