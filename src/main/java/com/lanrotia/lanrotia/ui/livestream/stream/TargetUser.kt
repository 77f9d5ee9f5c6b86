/*
 * Immutable record of one user's data: profile, media counts, login and registration times,
 * registration status with its reasons, and flags for callee role, free chat and signup bonus.
 */
package com.lanrotia.lanrotia.ui.livestream.stream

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
    val registerType: String,
    val registerPlatform: String,
    val registrationTime: Long,
    val signupBonus: Boolean
)
