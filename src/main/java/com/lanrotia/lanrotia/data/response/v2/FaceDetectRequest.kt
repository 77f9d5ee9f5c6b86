/*
 * Gson writes mimeType under the key "mime_type" and image under "image", both as strings.
 */
package com.lanrotia.lanrotia.data.response.v2

import com.google.gson.annotations.SerializedName

data class FaceDetectRequest(
    @SerializedName("mime_type")
    val mimeType: String,
    @SerializedName("image")
    val image: String
)
