/*
 * Pairs a call id with a detect flag that starts as true, not null.
 */
package com.lanrotia.lanrotia.data.requests

class FaceDetectVideoCallRequest {
    var call_id: Int? = null
    var detect: Boolean? = true
}
