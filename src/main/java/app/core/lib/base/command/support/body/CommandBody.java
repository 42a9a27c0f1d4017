package app.core.lib.base.command.support.body;

import network.body.RequestBody;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;

/**
 * The body of an upload command: a multipart form with the command's fields and, when there is one,
 * the zip (content) as the file part "files", named by the description (else the zip's own name).
 */
public abstract class CommandBody extends RequestBody<File> {
    protected final Map<String, String> fields = new LinkedHashMap<>();

    protected CommandBody(File zip, String uid, String token) {
        super(CONTENT_TYPE_OCTET_STREAM, zip);
        fields.put("uid", uid == null ? "" : uid);
        fields.put("token", token == null ? "" : token);
    }

    @Override
    public okhttp3.RequestBody toRequestBody() {
        if (requestBody != null) {
            return requestBody;
        }
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> field : fields.entrySet()) {
            builder.addFormDataPart(field.getKey(), field.getValue() == null ? "" : field.getValue());
        }
        if (content != null) {
            String fileName = getDescription() != null ? getDescription() : content.getName();
            builder.addFormDataPart("files", fileName, okhttp3.RequestBody.create(MediaType.parse(mediaType), content));
        }
        requestBody = builder.build();
        return requestBody;
    }
}
