/*
 * Gson maps the JSON key agora_call_translate onto this boolean property.
 */
package com.lanrotia.lanrotia.data.response.translate

import com.google.gson.annotations.SerializedName

data class Body(
    @SerializedName("agora_call_translate")
    val agoraCallTranslate: Boolean
)
