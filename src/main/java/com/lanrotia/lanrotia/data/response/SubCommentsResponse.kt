/*
 * Picks the comment list that matches the device language from a body that holds one list per
 * language.
 */
package com.lanrotia.lanrotia.data.response

import java.util.Locale

data class SubCommentsResponse(
    val body: BodyComments?,
) {
    fun getCommentsWhhitLang(): ArrayList<Comment>? {
        return try {
            val langCode = Locale.getDefault().language.lowercase(Locale.ROOT)
            when (langCode) {
                "de" -> {
                    body?.DE
                }
                "en" -> {
                    body?.EN
                }
                "fr" -> {
                    body?.FR
                }
                "ar" -> {
                    body?.AR
                }
                "es" -> {
                    body?.ES
                }
                "tr" -> {
                    // Only Turkish falls back to EN when its own list is null; for example, de
                    // with a null DE list returns null.
                    body?.TR ?: body?.EN
                }
                "pt" -> {
                    body?.PT
                }
                else -> {
                    body?.EN
                }
            }
        }catch (e: Exception){
            // Any exception during the lookup returns the English list instead.
            return body?.EN
        }
    }
}
