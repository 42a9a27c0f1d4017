package network.body;

import java.util.List;

public class MultipartBody extends RequestBody<List<RequestBody>> {


    public MultipartBody(List<RequestBody> content) {
        super(CONTENT_TYPE_OCTET_STREAM, content);
    }

    @Override
    public okhttp3.RequestBody toRequestBody() {
        if (requestBody != null){
            return requestBody;
        }
        okhttp3.MultipartBody.Builder builder = new okhttp3.MultipartBody.Builder().setType(okhttp3.MultipartBody.FORM);

        // Parts are added in list order. Each part caches its own toRequestBody result, so a part
        // is built only once even if reused.
        // A named part (setName) goes as a form-data field, with its setDescription value as file name.
        for(RequestBody item:content) {
            if (item.getName() != null) {
                builder.addFormDataPart(item.getName(), item.getDescription(), item.toRequestBody());
            } else {
                builder.addPart(item.toRequestBody());
            }
        }

        requestBody = builder.build();
        return requestBody;
    }
}
