/*
 * Uploads a local image as a multipart form. On the first build it recompresses the file at the
 * content path into a JPEG temp file beside it, within the bounds of the chosen size type and
 * quality, then posts uid, token and that temp file. The constructor registers a cleanup callback
 * that deletes the temp file, and PostRequest.setBody turns it into the request's finish callback.
 * The built body is cached, so the chaining setters only take effect if called before
 * toRequestBody.
 */
package network.body;

import android.graphics.Bitmap;
import android.text.TextUtils;

import app.util.ImageUtil;
import app.util.SinkLogger;
import requestcenter.RequestCenter;
import requestcenter.RequestException;

import java.io.File;

import lombok.SneakyThrows;

import okhttp3.MediaType;

public class ImageFileBody extends RequestBody<String>{

    private static final String TAG = "LocalImageFile";

    /**
     * compressImage picks its bounds from this: SIZE_TYPE_LARGE gives 1280x1280, and any other
     * value gets the small bounds.
     */
    private int sizeType = SIZE_TYPE_LARGE;
    /**
     * Passed to ImageUtil.storeImage as the JPEG quality; it stays 100 unless setQuality changes
     * it.
     */
    private int quality = 100;
    public static final String TMP_SUFFIX = "_tmp.tmp";

    public static final int SIZE_TYPE_LARGE = 1;
    private static final int MAX_LARGE_WIDTH = 1280;
    private static final int MAX_LARGE_HEIGHT = 1280;

    public static final int SIZE_TYPE_SMALL = 2;
    private static final int MAX_SMALL_WIDTH = 750;
    private static final int MAX_SMALL_HEIGHT = 20000;

    /**
     * Sent as the "uid" and "token" form fields; they stay empty strings unless set.
     */
    protected String uid = "";
    protected String token = "";

    public ImageFileBody(String content) {
        super(CONTENT_TYPE_JPEG, content);
        setCallback(new CleanupCallback() {
            @Override
            public void onCleanup() {
                deleteTmpFile();
            }
        });
    }

    private ImageUtil.StoreResult compressImage() {
        // For example, SIZE_TYPE_SMALL yields maxWidth 750 and maxHeight 20000.
        int maxWidth = sizeType == SIZE_TYPE_LARGE ? MAX_LARGE_WIDTH:MAX_SMALL_WIDTH;
        int maxHeight = sizeType == SIZE_TYPE_LARGE ? MAX_LARGE_HEIGHT:MAX_SMALL_HEIGHT;
        return ImageUtil.storeImage(RequestCenter.getInstance().application, content, getTmpFilePath(), quality, maxWidth, maxHeight, Bitmap.CompressFormat.JPEG);
    }

    private String getTmpFilePath() {
        // The temp file sits beside the source: content "/sdcard/a.jpg" gives
        // "/sdcard/a.jpg_tmp.tmp".
        return content + TMP_SUFFIX;
    }

    public ImageFileBody setToken(String token){
        this.token = token;
        return this;
    }

    public ImageFileBody setUid(String uid){
        this.uid = uid;
        return this;
    }

    public void deleteTmpFile() {
        // Skipped when no source path is set, since the temp path is derived from it; a temp file
        // that does not exist is also left alone.
        if (!TextUtils.isEmpty(content)) {
            SinkLogger.d(TAG, "deleteTmpFile: --> " + getTmpFilePath());
            File fileNeedDel = new File(getTmpFilePath());
            if (fileNeedDel.exists()){
                try {
                    fileNeedDel.delete();
                } catch (Throwable e) {
                    SinkLogger.e(TAG, "deleteTmpFile: Fail --> " + getTmpFilePath());
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public ImageFileBody setDescription(String description) {
        this.name = description;
        return this;
    }

    @Override
    public ImageFileBody setName(String name) {
        this.description = name;
        return this;
    }

    @Override
    @SneakyThrows
    public okhttp3.RequestBody toRequestBody() {
        // Returns the cached body, so the image is compressed only once per instance.
        if (requestBody != null){
            return requestBody;
        }
        ImageUtil.StoreResult result = compressImage();
        // result code 1 means the image could not be stored
        if (result.resultCode == 1 ||
                TextUtils.isEmpty(result.targetPath)){
            // Failure surfaces as a RequestException with LOGIC_PARAM_ERROR; @SneakyThrows lets it
            // escape even though the method declares no throws clause.
            RequestException requestException = new RequestException(result.errorMessage);
            requestException.errorCode = RequestException.ErrorCode.LOGIC_PARAM_ERROR;
            requestException.errorDetail = result.errorMessage;
            throw requestException;
        }

        // The image part's field name comes from the description field, which setName fills, and
        // its file name comes from the name field, which setDescription fills.
        requestBody = new okhttp3.MultipartBody.Builder()
                .setType(okhttp3.MultipartBody.FORM)
                .addFormDataPart("uid", uid)
                .addFormDataPart("token", token)
                .addFormDataPart(description, name, okhttp3.RequestBody.create(MediaType.parse(mediaType), new File(result.targetPath)))
                .build();
        return requestBody;
    }

    public ImageFileBody setQuality(int quality) {
        this.quality = quality;
        return this;
    }

    public ImageFileBody setSizeType(int sizeType) {
        this.sizeType = sizeType;
        return this;
    }
}
