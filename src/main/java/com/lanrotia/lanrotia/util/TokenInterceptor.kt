/*
 * Inspects each response passing through an OkHttp client for signs of an expired login and
 * signals them through the shared TokenUtil LiveData, then passes the response on unchanged. A 403
 * status posts true, and so does a JSON body whose header error message equals the invalid-token
 * text; both can fire for one response. Any exception from the chain or from reading the body is
 * swallowed and replaced by a synthetic 503 response.
 */
package com.lanrotia.lanrotia.util

import android.text.TextUtils
import com.lanrotia.lanrotia.data.response.BasicResponse
import com.google.gson.Gson
import java.nio.charset.Charset
import java.util.Locale
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody

class TokenInterceptor constructor(private val tokenUtil: TokenUtil) : Interceptor {

    companion object {
        private const val SERVICE_UNAVAILABLE_MESSAGE = "Service Unavailable"
        private const val CONTENT_TYPE_JSON = "json"
        private const val CONTENT_TYPE_PLAIN = "text/plain"
        private const val INVALID_TOKEN_MESSAGE = "invalid login-token"
    }

    /**
     * Callers never see the exception itself; a network failure arrives as a 503 with a plain-text
     * body.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        return try {
            handleRequest(chain)
        } catch (e: Exception) {
            createErrorResponse(chain.request())
        }
    }

    private fun handleRequest(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        checkResponseCode(response)
        processResponseBody(response.body)
        return response
    }

    private fun checkResponseCode(response: Response) {
        if (response.code == 403) {
            notifyTokenExpired()
        }
    }

    private fun processResponseBody(responseBody: ResponseBody?) {
        responseBody?.let {
            if (isJsonResponse(it)) {
                val jsonString = extractJsonString(it)
                processJsonContent(jsonString)
            }
        }
    }

    private fun isJsonResponse(responseBody: ResponseBody): Boolean {
        val contentType = responseBody.contentType()
        // Matches on the subtype only. application/json passes, but application/problem+json or a
        // missing content type does not.
        return contentType?.subtype?.lowercase(Locale.getDefault())?.equals(CONTENT_TYPE_JSON) == true
    }

    private fun extractJsonString(responseBody: ResponseBody): String {
        val source = responseBody.source()
        // Buffers the whole body, then reads a clone of that buffer, so the body is still unread
        // for the caller downstream. A large body is held fully in memory.
        source.request(Long.MAX_VALUE)
        val contentType = responseBody.contentType()
        val charset: Charset = contentType?.charset(Charset.forName("UTF-8")) ?: Charset.forName("UTF-8")
        val buffer = source.buffer.clone()
        return buffer.readString(charset)
    }

    private fun processJsonContent(jsonString: String?) {
        jsonString ?: return
        try {
            val basicResponse = Gson().fromJson(jsonString, BasicResponse::class.java)
            checkForInvalidToken(basicResponse)
        } catch (e: Exception) {
            // Bodies that don't parse as BasicResponse are ignored
        }
    }

    private fun checkForInvalidToken(response: BasicResponse?) {
        val errorMessage = response?.header?.error?.message
        // The match is exact and case-sensitive. Any other message, or a missing header or error,
        // posts nothing.
        if (errorMessage != null && !TextUtils.isEmpty(errorMessage) && errorMessage == INVALID_TOKEN_MESSAGE) {
            notifyTokenExpired()
        }
    }

    private fun notifyTokenExpired() {
        // postValue can be called from OkHttp's worker thread. Observers receive the value later
        // on the main thread, and repeated posts before then collapse into one.
        tokenUtil.tokenExpire.postValue(true)
    }

    private fun createErrorResponse(request: Request): Response {
        val body = SERVICE_UNAVAILABLE_MESSAGE.toResponseBody(CONTENT_TYPE_PLAIN.toMediaTypeOrNull())
        return Response.Builder()
            .code(503)
            .message(SERVICE_UNAVAILABLE_MESSAGE)
            .protocol(Protocol.HTTP_1_1)
            .request(request)
            .body(body)
            .build()
    }
}
