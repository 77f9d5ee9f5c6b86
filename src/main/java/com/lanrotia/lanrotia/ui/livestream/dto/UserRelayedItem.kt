/*
 * Holds a source and a destination channel, each with its token and uuid.
 */
package com.lanrotia.lanrotia.ui.livestream.dto

data class UserRelayedItem(
    val srcChannel:String,
    val srcToken:String,
    val srcUuid:String,
    val destChannel:String,
    val destToken:String,
    val destUuid:String
)
