/*
 * Describes a sent gift: creation time, product, credits, target user, label, image, riv.
 */
package com.lanrotia.lanrotia.ui.livestream.stream

data class GiftDetails(
    val createdAt: Long,
    val productId: String,
    val credits: Int,
    val targetUser: TargetUser,
    val label: String,
    val image: String,
    val riv: String
)
