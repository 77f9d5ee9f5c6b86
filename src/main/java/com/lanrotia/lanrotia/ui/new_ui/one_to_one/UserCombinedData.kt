/*
 * Bundles a section's display strings, an optional search body and an integer endpoint type into
 * one immutable value.
 */
package com.lanrotia.lanrotia.ui.new_ui.one_to_one

import com.lanrotia.lanrotia.data.response.SearchResponse
import java.util.UUID

/**
 * The defaulted id and rowId get a new random UUID per instance, so equal arguments alone don't
 * give equal objects.
 */
data class UserCombinedData(
    val title: String,
    val titleIcon: String,
    val emptyMessage: String,
    val icon: String,
    val id: String = UUID.randomUUID().toString(),
    val rowId: String = UUID.randomUUID().toString(),
    val data: SearchResponse.SearchBody?,
    val endpointType: Int,
)
