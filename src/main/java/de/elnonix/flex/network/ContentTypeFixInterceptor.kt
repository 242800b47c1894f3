/*
 * An OkHttp interceptor that rewrites a JSON request body whose content type has a charset
 * parameter, so that it goes out as plain application/json with the same bytes. For example,
 * "application/json; charset=utf-8" becomes "application/json".
 */
package de.elnonix.flex.network

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okio.Buffer

/**
 * Sends a JSON request body as plain "application/json", without parameters such as a charset.
 */
class ContentTypeFixInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val body = request.body
        val contentType = body?.contentType()
        // Requests with no body, no content type, a subtype other than json, or no charset
        // parameter pass through untouched.
        if (body == null || contentType == null || contentType.subtype != "json" || contentType.parameter("charset") == null) {
            return chain.proceed(request)
        }
        // A RequestBody can only be read by writing it out, so it is copied into a buffer; the
        // bytes are not changed.
        val buffer = Buffer().also { body.writeTo(it) }
        val fixedBody = buffer.readByteString().toRequestBody("application/json".toMediaType())
        // The method is kept and only the body is swapped. All other headers and the URL stay as
        // they were.
        return chain.proceed(request.newBuilder().method(request.method, fixedBody).build())
    }
}
