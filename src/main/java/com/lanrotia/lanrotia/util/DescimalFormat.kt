/*
 * Formats a price with the locale's grouping separator and no decimals. For example, 1234567.6 in
 * Locale.US gives 1,234,568.
 */
package com.lanrotia.lanrotia.util

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

fun formatPrice(price: Double, locale: Locale): String {
    val symbols = DecimalFormatSymbols(locale)
    val formatter = DecimalFormat("#,###", symbols)
    return formatter.format(price)
}
