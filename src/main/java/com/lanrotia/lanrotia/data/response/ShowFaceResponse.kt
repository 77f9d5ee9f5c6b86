/*
 * Pairs the selfie-status flag with the response header in one reply.
 */
package com.lanrotia.lanrotia.data.response

data class ShowFaceResponse(
        val body: SelfieStatusModel,
        val header: Header
)
