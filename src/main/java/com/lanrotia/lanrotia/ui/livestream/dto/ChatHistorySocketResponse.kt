/*
 * Wraps a list of chat history messages that may be null, which callers must handle.
 */
package com.lanrotia.lanrotia.ui.livestream.dto

import java.util.ArrayList

data class ChatHistorySocketResponse(
    val messages: ArrayList<ChatHistoryMessage>? = null
)
