/*
 * A plain holder of four nullable strings, with data-class equality and copy.
 */
package com.lanrotia.lanrotia.ui.paywall

data class PopupOffer(
    val event_uuid: String?,
    val product_id: String?,
    val show: String?,
    val show_type: String?
)
