/*
 * Pairs a response Header with a list of UserListResponse entries.
 */
package com.lanrotia.lanrotia.data.response.livestream.userlist

import com.lanrotia.lanrotia.data.response.Header

data class StreamUserResponse(
    val body: List<UserListResponse>,
    val header: Header
)
