/*
 * Pairs a response Header with a single UserListResponse as its body.
 */
package com.lanrotia.lanrotia.data.response.livestream.userlist

import com.lanrotia.lanrotia.data.response.Header

data class MuteUserResponse(
    val body: UserListResponse,
    val header: Header
)
