/*
 * Builds a multipart form upload of one file sent as JPEG, placed after any plain text fields
 * collected through addField. toRequestBody assembles the form on its first call and caches it, so
 * all fields and names must be set before then; later changes never reach the body.
 */
package com.tencent.liveassistant.request

import network.body.RequestBody
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody as HttpRequestBody
import java.io.File

class FileRequest(file: File) : RequestBody<File>(RequestBody.CONTENT_TYPE_JPEG, file) {

    private val formFields: ArrayList<Pair<String, String>> = ArrayList()

    override fun toRequestBody(): HttpRequestBody {
        if (this.requestBody == null) {
            val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
            formFields.forEach { field ->
                builder.addFormDataPart(field.first, field.second)
            }
            // The description acts as the file part's form field name and name as its file name,
            // which is why the setters below store into the opposite base fields.
            val multipartBody = builder.addFormDataPart(
                this.description,
                this.name,
                HttpRequestBody.create(MediaType.parse(this.mediaType), this.content)
            ).build()
            this.requestBody = multipartBody
        }
        return this.requestBody!!
    }

    /**
     * Stores into name, which becomes the part's file name.
     */
    override fun setDescription(mFileName: String): FileRequest {
        super.name = mFileName
        return this
    }

    override fun setName(mName: String): FileRequest {
        super.description = mName
        return this
    }

    // the form field of the file part and its file name, under the names the cover upload uses
    fun setFieldName(fieldName: String): FileRequest = setName(fieldName)

    fun setFileName(fileName: String): FileRequest = setDescription(fileName)

    fun addField(key: String, value: String): FileRequest {
        formFields.add(Pair(key, value))
        return this
    }
}
