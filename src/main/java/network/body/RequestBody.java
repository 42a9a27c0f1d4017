/*
 * Base for the outgoing body types. It holds a media type string, a typed content value and a
 * cached okhttp body that each subclass fills on its first toRequestBody call. It also carries
 * name and description strings used when the body becomes a multipart part, plus an optional
 * cleanup callback that PostRequest runs when the request finishes.
 */
package network.body;

public abstract class RequestBody<T> {
    static final String CHARSET = "UTF-8";
    public static final String CONTENT_TYPE_JSON = String.format("application/json; charset=%s", CHARSET);
    public static final String CONTENT_TYPE_JPEG = String.format("image/jpeg", CHARSET);
    public static final String CONTENT_TYPE_OCTET_STREAM = String.format("application/octet-stream");
    public static final String CONTENT_TYPE_AUDIO = String.format("audio");

    public static final String CONTENT_TYPE_FORM = String.format("application/x-www-form-urlencoded");

    public String mediaType;
    public T content;

    public okhttp3.RequestBody requestBody;

    public String name;
    public String description;

    public RequestBody(String mediaType) {
        this.mediaType = mediaType;
    }

    /**
     * Each getter reads the other field, and each setter below writes the other field, so
     * getDescription returns what setDescription stored and getName returns what setName stored.
     */
    public String getDescription() {
        return name;
    }

    public String getName() {
        return description;
    }

    public CleanupCallback getCallback() {
        return callback;
    }

    public RequestBody<T> setDescription(String description) {
        this.name = description;
        return this;
    }

    public RequestBody<T> setName(String name) {
        this.description = name;
        return this;
    }

    public interface CleanupCallback {
        void onCleanup();
    }

    CleanupCallback callback;

    public RequestBody(String mediaType, T content) {
        this.mediaType = mediaType;
        this.content = content;
    }

    /**
     * This is package-private, so only body classes in this package can register cleanup, as
     * ImageFileBody does for its temp file.
     */
    void setCallback(CleanupCallback callback) {
        this.callback = callback;
    }

    public abstract okhttp3.RequestBody toRequestBody();
}
