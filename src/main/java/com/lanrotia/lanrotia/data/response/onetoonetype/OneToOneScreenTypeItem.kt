/*
 * Describes one item by its title, icons, empty message and integer endpoint type, plus an
 * optional search response that defaults to null.
 */
package com.lanrotia.lanrotia.data.response.onetoonetype

import com.lanrotia.lanrotia.data.response.SearchResponse

data class OneToOneScreenTypeItem(
    val emptyMessage: String,
    val endpointType: Int,
    val icon: String,
    val title: String,
    val titleIcon: String,
    val searchResponse: SearchResponse? = null
)
