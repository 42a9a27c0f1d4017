package network.body;

import java.util.List;

import net.http.client.g0;
import net.http.client.y;

public class MultipartBody extends RequestBody<List<RequestBody>> {


    public MultipartBody(List<RequestBody> content) {
        super(CONTENT_TYPE_OCTET_STREAM, content);
    }

    @Override
    public g0 toRequestBody() {
        if (requestBody != null){
            return requestBody;
        }
        y.a_2 builder = new y.a_2().a(y.j);

        // Parts are added in list order. Each part caches its own toRequestBody result, so a part
        // is built only once even if reused.
        for(RequestBody item:content) {
            builder.a(item.toRequestBody());
        }

        requestBody = builder.a();
        return requestBody;
    }
}
