/*
 * Builds a multipart form upload of one file as an octet stream, with text fields added singly or
 * from a map ahead of the file part. The form is built on the first toRequestBody call and cached,
 * so fields and names set afterwards are ignored. setName and setDescription store into the
 * swapped base fields, matching how the file part reads them.
 */
package com.tencent.liveassistant.request

import network.body.RequestBody
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody as HttpRequestBody
import java.io.File

class MultipartFileRequest : RequestBody<File> {

    private val formFields: ArrayList<Pair<String, String>> = ArrayList()

    constructor(name: String) : super(name)

    /**
     * Passing through setName makes this name the form field of the file part, not its file name.
     */
    constructor(name: String, file: File) : super(RequestBody.CONTENT_TYPE_OCTET_STREAM, file) {
        setName(name)
    }

    constructor(file: File) : super(RequestBody.CONTENT_TYPE_OCTET_STREAM, file)

    override fun toRequestBody(): HttpRequestBody {
        if (this.requestBody == null) {
            val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
            formFields.forEach { field ->
                builder.addFormDataPart(field.first, field.second)
            }
            val multipartBody = builder.addFormDataPart(
                this.description,
                this.name,
                HttpRequestBody.create(MediaType.parse(this.mediaType), this.content)
            ).build()
            this.requestBody = multipartBody
        }
        return this.requestBody!!
    }

    override fun setDescription(mFileName: String): MultipartFileRequest {
        super.name = mFileName
        return this
    }

    override fun setName(mName: String): MultipartFileRequest {
        super.description = mName
        return this
    }

    fun addField(key: String, value: String): MultipartFileRequest {
        formFields.add(Pair(key, value))
        return this
    }

    // the form field of the file part, under the name the log upload uses
    fun setFileField(fieldName: String): MultipartFileRequest = setName(fieldName)

    /**
     * Fields are appended in the map's iteration order; a key already added earlier becomes a
     * second part rather than replacing the first.
     */
    fun addFields(fields: Map<String, String>): MultipartFileRequest {
        fields.forEach { (key, value) -> addField(key, value) }
        return this
    }
}
