package com.lanrotia.lanrotia.ui.new_ui.ui

import androidx.compose.ui.graphics.Color

val PinkFirst = Color(0xFFCC54FF)

val BlueFirst = Color(0xFF38CEFF)


val PinkBorder = Color(0xFFBC3AFF)
val RedTime = Color(0xFFEE0556)
val PinkTime = Color(0xFFDF5AD6)
val OrangeButton = Color(0xFFFF971A)
val PinkButton = Color(0xFFE260C6)
val BlueBean = Color(0xFF35FFF3)
val GreenBean = Color(0xFF0BDE85)
val BlueInActiveBean = Color(0xFF4E6E80)
val GreenInActiveBean = Color(0xFF345856)
val PurpleText = Color(0xFF6F03A0)
val JoinLinesColor = Color(0xFFFF9900)
val JoinLineColor = Color(0xFFFFD600)


val DefaultAxisLabelColor = Color(0xFF5B5E5B)



/**
 * Alpha byte 0x59 makes this black partly transparent; every other color here uses 0xFF and is
 * fully opaque.
 */
val TransparentBlack = Color(0x59000000)
val PrivateColor = Color(0xFF8D00E3)
val PinkForYou = Color(0xFFDD1584)
val PrivateLinerColor = Color(0xFFD2A5FF)
val PinkCampaignTimerFirst = Color(0xFFDF5AD6)
/**
 * Same value as the first timer color, so any gradient built from the pair renders as one flat
 * color.
 */
val PinkCampaignTimerSecond = Color(0xFFDF5AD6)

//Member new UI.
val SilverMember = Color(0xFF88878A)
val BohoMember = Color(0xFF743BC5)
val GoldMember = Color(0xFFFFD75C)
val BronzeMember = Color(0xFFCB6A34)
val LiveMember = Color(0xFFFF0000)
