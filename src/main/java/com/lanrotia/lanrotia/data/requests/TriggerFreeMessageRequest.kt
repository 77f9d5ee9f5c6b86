package com.lanrotia.lanrotia.data.requests

/**
 * Body of "user-triggered-free-message": the uuid received with the socket's free-message modal.
 */
class TriggerFreeMessageRequest(var uuid: String)
