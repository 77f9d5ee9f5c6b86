/*
 * Holds an optional nested FaceDetectItem under body, which defaults to null.
 */
package com.lanrotia.lanrotia.data.response.v2

data class FaceDetectItem(
    val body: FaceDetectItem? = null
)
