/*
 * Wraps a byte array as an octet-stream request body and turns it into an OkHttp body on demand.
 */
package com.tencent.liveassistant.request

import network.body.RequestBody
import okhttp3.MediaType
import okhttp3.RequestBody as HttpRequestBody

class ByteArrayRequest(byteArray: ByteArray) : RequestBody<ByteArray>(RequestBody.CONTENT_TYPE_OCTET_STREAM, byteArray) {

    override fun toRequestBody(): HttpRequestBody {
        // Built once; later calls reuse the cached body.
        if (this.requestBody == null) {
            this.requestBody = HttpRequestBody.create(MediaType.parse(this.mediaType), this.content)
        }

        return this.requestBody!!
    }
}
