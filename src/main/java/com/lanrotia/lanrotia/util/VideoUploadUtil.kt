package com.lanrotia.lanrotia.util

import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import org.koin.core.KoinComponent

/**
 * Uploads one profile video as a multipart "file" part to the multimedia videos endpoint on a
 * background thread, with the app's HTTP client and the given login token. onResult gets the HTTP
 * status code as text ("413" when the server finds the video too large), or an empty string when
 * the file is missing or the request fails. It runs on the background thread.
 */
class VideoUploadUtil(
    private val filePath: String,
    private val token: String,
    private val onResult: (String) -> Unit
) : KoinComponent {

    fun execute() {
        Thread { onResult(upload()) }.start()
    }

    private fun upload(): String {
        val file = File(filePath).takeIf { it.isFile } ?: return ""
        return try {
            val body = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.name, file.asRequestBody("video/*".toMediaTypeOrNull()))
                .build()
            val request = Request.Builder()
                .url(BackendUrl.rewrite(UPLOAD_URL))
                .header("X-BPSH-Connect-Token", token)
                .post(body)
                .build()
            val client = getKoin().rootScope.get<OkHttpClient>(qualifier = null, parameters = null)
            client.newCall(request).execute().use { response -> response.code.toString() }
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    private companion object {
        const val UPLOAD_URL = "https://api.sample-backend.example/api/v2/multimedia/videos"
    }
}
