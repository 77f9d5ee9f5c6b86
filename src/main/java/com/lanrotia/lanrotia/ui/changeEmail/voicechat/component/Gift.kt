/*
 * Gift details: riv names the animation file, image the static picture.
 */
package com.lanrotia.lanrotia.ui.changeEmail.voicechat.component

data class Gift(
    val createdAt: Long,
    val productId: String,
    val credits: Int,
    val targetUser: TargetUser,
    val label: String,
    val image: String,
    val riv: String
)
