/*
 * Builds a multipart POST for one image file and runs it on a new thread, parsing the reply with
 * Gson. execute only starts the thread. upload does the work and turns every Exception into an
 * empty response, so onResult gets a result even when the upload fails.
 */
package com.lanrotia.lanrotia.util

import com.lanrotia.lanrotia.data.response.UploadImageResponse
import com.google.gson.Gson
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import org.koin.core.KoinComponent

/**
 * Uploads one profile photo as a multipart "file" part to the images endpoint on a background
 * thread, with the app's HTTP client (session and API key headers) and the given login token.
 * onResult gets the parsed reply; a missing file, a failed request or an unreadable reply gives a
 * response whose body is null. It runs on the background thread, so callers post UI work.
 */
class ImageUploadUtil(
    private val filePath: String?,
    private val token: String,
    private val onResult: (UploadImageResponse) -> Unit
) : KoinComponent {

    fun execute() {
        // A new plain thread on each call, so two calls upload in parallel.
        Thread { onResult(upload()) }.start()
    }

    private fun upload(): UploadImageResponse {
        // A null path or a path that is not a regular file, such as a missing file or a directory,
        // gives an empty response without any request.
        val file = filePath?.let { File(it) }?.takeIf { it.isFile } ?: return UploadImageResponse()
        return try {
            val body = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.name, file.asRequestBody("image/*".toMediaTypeOrNull()))
                .build()
            val request = Request.Builder()
                .url(BackendUrl.rewrite(UPLOAD_URL))
                .header("X-BPSH-Connect-Token", token)
                .post(body)
                .build()
            // The client is resolved from the Koin root scope at upload time, so it is the
            // instance the dependency graph provides.
            val client = getKoin().rootScope.get<OkHttpClient>(qualifier = null, parameters = null)
            // use closes the response; the body is read once with string().
            client.newCall(request).execute().use { response ->
                val json = response.body?.string()
                if (response.isSuccessful && json != null) {
                    // fromJson returns null for an empty reply, hence the fallback.
                    Gson().fromJson(json, UploadImageResponse::class.java) ?: UploadImageResponse()
                } else {
                    UploadImageResponse()
                }
            }
        } catch (e: Exception) {
            // Only logged; the caller sees a response with a null body.
            e.printStackTrace()
            UploadImageResponse()
        }
    }

    private companion object {
        const val UPLOAD_URL = "https://api.sample-backend.example/api/v2/images"
    }
}
