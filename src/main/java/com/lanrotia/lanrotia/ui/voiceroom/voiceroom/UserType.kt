/*
 * Maps each user role to the string code held in type.
 */
package com.lanrotia.lanrotia.ui.voiceroom.voiceroom

enum class UserType(val type: String) {
    BROADCASTER("1"),
    AUDIENCE("2"),
    }
