/*
 * Bundles four required non-null strings; equality and copy compare all four.
 */
package com.lanrotia.lanrotia.ui.livestream.dto

data class StreamUser(
    val agoraUid: String,
    val id: String,
    val image: String,
    val userName: String
)
