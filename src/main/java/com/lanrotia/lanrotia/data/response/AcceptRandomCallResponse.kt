/*
 * Response pairing an AgoraRandomCall body with a HeaderX header.
 */
package com.lanrotia.lanrotia.data.response

data class AcceptRandomCallResponse(
    val body: AgoraRandomCall,
    val header: HeaderX
)
