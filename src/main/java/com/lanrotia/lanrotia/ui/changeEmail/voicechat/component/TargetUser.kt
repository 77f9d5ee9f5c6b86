/*
 * Immutable value for another user's account, nesting a full Profile beside media counts, role
 * flags, registration and deposit details.
 */
package com.lanrotia.lanrotia.ui.changeEmail.voicechat.component

/**
 * Every field is non-null, so a Profile and a reason list, even an empty one, are always required.
 */
data class TargetUser(
    val id: String,
    val userName: String,
    val lastLoggedIn: Long,
    val profile: Profile,
    val imageCount: Int,
    val videoCount: Int,
    val roleCallee: Boolean,
    val freeChat: Boolean,
    val identifier: Int,
    val userSource: Int,
    val registrationStatus: String,
    val registrationStatusReasonList: List<String>,
    val freeCallUser: Boolean,
    val registerType: String,
    val registerPlatform: String,
    val lastDepositTime: Long,
    val registrationTime: Long,
    val signupBonus: Boolean
)
