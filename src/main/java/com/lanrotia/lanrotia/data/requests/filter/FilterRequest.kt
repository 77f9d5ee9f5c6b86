/*
 * Holds optional list filter criteria; every field defaults to null, so callers pass only the ones
 * they set.
 */
package com.lanrotia.lanrotia.data.requests.filter

data class FilterRequest(
        val status: String? = null,
        val callType: String? = null,
        val gender: String? = null,
        val regionIds: List<Int>? =null,
        val userName: String? =null,
        var selectedOrder: String? = null,
        val lobbyStreaming: List<String?>? = null,
        val interestList: List<String?>? = null,
) {
}
