package com.lanrotia.lanrotia.data.requests

/**
 * Names the chat whose history is deleted by the other user's uuid, like ChatMarkAllReadRequest.
 */
class DeleteChatRequest(var uuid: String)
