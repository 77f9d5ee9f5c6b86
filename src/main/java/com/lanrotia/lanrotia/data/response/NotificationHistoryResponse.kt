/*
 * Holds a header and a page of on-site notifications, with a total count and a nullable list of
 * entries that default to zero and null.
 */
package com.lanrotia.lanrotia.data.response

class NotificationHistoryResponse {
    var header: Header? = null
    var body: NotificationHistoryBody? = null

    class NotificationHistoryBody {
        /**
         * totalCount is stored apart from the list, so nothing here keeps it equal to the list's
         * size.
         */
        var totalCount: Long = 0
        var onSiteNotifications: ArrayList<NotificationHistory>? = null
    }

    class NotificationHistory {
        var image: String? = null
        var type: String? = null
        var senderUuid: String? = null
        var uuid: String? = null
        var messageText: String? = null
        var createdAt: Long = 0
        var redirectUrl: String? = null
        var seen: Boolean = false
    }
}
