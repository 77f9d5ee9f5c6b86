/*
 * Formats epoch milliseconds as a day/month/year string in the device's default time zone.
 */
@file:JvmName("MyGiftsAdapterKt")

package com.lanrotia.lanrotia.ui.mygifts

import java.text.SimpleDateFormat
import java.util.Date

internal fun convertMillisToDate(millis: Long): String {
    val sdf = SimpleDateFormat("dd/MM/yyyy")
    val date = Date(millis)
    return sdf.format(date)
}
