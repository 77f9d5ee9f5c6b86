/*
 * Describes one call between two users, with ids, names, images and online status for each side,
 * plus a formatter for its start time.
 */
package com.lanrotia.lanrotia.data.response

import java.text.SimpleDateFormat
import java.util.Date

class CallV2 {
    var callDurationInSeconds: Long? = null
    var callStartedAt: Long? = null
    var callStatus: String? = null
    var fromId: Int? = null
    var fromOnlineStatus: String? = null
    var fromProfileImage: String? = null
    var fromUserName: String? = null
    var fromUuid: String? = null
    var toId: Int? = null
    var toOnlineStatus: String? = null
    var toProfileImage: String? = null
    var toUserName: String? = null
    var toUuid: String? = null
    var callType: String? = null
    var media: String? = null
    /**
     * Body's getters overwrite this default according to which list held the call.
     */
    var isSuccess: Boolean? = false

    fun time(): String {
        // callStartedAt is read as epoch milliseconds and shown as day.month.year and 24-hour time
        // in the default time zone, e.g. 0 gives 01.01.1970 00:00 in UTC.
        val sdf = SimpleDateFormat("dd.MM.yyyy HH:mm")
        // When callStartedAt is null, netDate is null and an empty string is returned.
        val netDate = if (callStartedAt != null) Date(callStartedAt?.toLong()!!) else null
        return if (netDate != null) sdf.format(netDate) else ""
    }
}
