/*
 * Pairs a required header with an optional item list that is null unless supplied.
 */
package com.lanrotia.lanrotia.data.response.onetoonetype

import com.lanrotia.lanrotia.data.response.Header

data class OneToOneScreenType(
    val body: List<OneToOneScreenTypeItem>? = null,
    val header: Header
)
