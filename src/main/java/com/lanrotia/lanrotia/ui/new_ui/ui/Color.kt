/*
 * Defines the fixed ARGB colour constants for the new UI, grouped loosely by element such as
 * timers, buttons, beans, chart labels and membership tiers.
 */
package com.lanrotia.lanrotia.ui.new_ui.ui

import androidx.compose.ui.graphics.Color

val pinkFirst = Color(0xFFCC54FF)

val blueFirst = Color(0xFF38CEFF)


val PinkBorder = Color(0xFFBC3AFF)
val RedTime = Color(0xFFEE0556)
val PinkTime = Color(0xFFDF5AD6)
val OrangeButton = Color(0xFFFF971A)
val PinkButton = Color(0xFFE260C6)
val blueBean = Color(0xFF35FFF3)
val greenBean = Color(0xFF0BDE85)
val blueInActiveBean = Color(0xFF4E6E80)
val greenInActiveBean = Color(0xFF345856)
val purpleText = Color(0xFF6F03A0)
val joinLinesColor = Color(0xFFFF9900)
val joinLineColor = Color(0xFFFFD600)


val defaultAxisLabelColor = Color(0xFF5B5E5B)



/**
 * The top byte is alpha, so unlike the other FF-prefixed values this black is partly see-through.
 */
val transparentBlack = Color(0x59000000)
val privateColor = Color(0xFF8D00E3)
val pinkForYou = Color(0xFFDD1584)
val privateLinerColor = Color(0xFFD2A5FF)
val PinkCampaignTimerFirst = Color(0xFFDF5AD6)
/**
 * Holds the same value as PinkCampaignTimerFirst and PinkTime.
 */
val pinkCampaignTimerSecond = Color(0xFFDF5AD6)

//Member new UI.
val SilverMember = Color(0xFF88878A)
val BohoMember = Color(0xFF743BC5)
val GoldMember = Color(0xFFFFD75C)
val BronzeMember = Color(0xFFCB6A34)
val LiveMember = Color(0xFFFF0000)
