/*
 * Describes one chat history entry; every field is nullable and defaults to null.
 */
package com.lanrotia.lanrotia.ui.livestream.dto

data class ChatHistoryMessage(
    val uuId: String? = null,
    val userName: String? = null,
    val userImage: String? = null,
    val message: String? = null
)
