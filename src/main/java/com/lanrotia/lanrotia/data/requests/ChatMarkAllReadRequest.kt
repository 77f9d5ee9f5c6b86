/*
 * Holds a single required uuid, which has no default value.
 */
package com.lanrotia.lanrotia.data.requests

class ChatMarkAllReadRequest(var uuid: String)
