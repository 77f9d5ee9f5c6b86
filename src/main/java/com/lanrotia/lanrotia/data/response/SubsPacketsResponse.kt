/*
 * Finds one packet Detail in whichever of the body's maps the device language selects, either by
 * map key or by a store sku held inside each entry. The locale is read again on every call. A null
 * body, an absent map or no match all give null.
 */
package com.lanrotia.lanrotia.data.response

import java.util.Locale

data class SubsPacketsResponse(
    val body: Packet?
){
    // Picks the packet list for the device language, falling back to English
    fun getDetail(sku: String?): Detail? {
        val lang = Locale.getDefault().language.lowercase()
        return when (lang) {
            "en" -> findItem(body?.EN, sku)
            "de" -> findItem(body?.DE, sku)
            "ar" -> findItem(body?.AR, sku)
            "pt" -> findItem(body?.PT, sku)
            "es" -> findItem(body?.ES, sku)
            "fr" -> findItem(body?.FR, sku)
            "tr" -> findItem(body?.TR, sku)
            else -> findItem(body?.EN, sku)
        }
    }
    /**
     * Uses the same language switch as getDetail, but scans the entries for a matching sku_google
     * or sku_apple instead of using the map key.
     */
    fun getDetailWithId(id: String?): Detail? {
        val lang = Locale.getDefault().language.lowercase()
        return when (lang) {
            "en" -> findItemId(body?.EN, id)
            "de" -> findItemId(body?.DE, id)
            "ar" -> findItemId(body?.AR, id)
            "pt" -> findItemId(body?.PT, id)
            "es" -> findItemId(body?.ES, id)
            "fr" -> findItemId(body?.FR, id)
            "tr" -> findItemId(body?.TR, id)
            else -> findItemId(body?.EN, id)
        }
    }

    // Packet maps are keyed by lowercase sku
    private fun findItem(items: Map<String, Detail>?, sku: String?): Detail? {
        // A null sku skips the lookup. Otherwise, for example, "ABC" is looked up as "abc".
        return sku?.let { items?.get(it.lowercase()) }
    }

    // Matches either the Google or the Apple store sku
    private fun findItemId(items: Map<String, Detail>?, id: String?): Detail? {
        // This is a linear scan with an exact, case-sensitive comparison. If several entries
        // match, whichever one the map yields first wins.
        return items?.values?.firstOrNull {
            it.sku_google == id || it.sku_apple == id
        }
    }
}
