/*
 * Holds one user status update; userId defaults to 0, and every other field defaults to null.
 */
package com.lanrotia.lanrotia.data.response

class SocketUpdateUserStatusData {

    var userName: String? = null
    var userId: Int? = 0
    var type: String? = null
    var userUuid: String? = null
    var timestamp: Long? = null
}
