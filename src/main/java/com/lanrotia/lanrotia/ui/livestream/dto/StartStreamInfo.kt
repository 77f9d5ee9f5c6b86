/*
 * Holds a stream's title, tags and integer goals in mutable fields.
 */
package com.lanrotia.lanrotia.ui.livestream.dto

data class StartStreamInfo(
    var streamTitle: String,
    var streamTags: List<String>,
    var streamGoals: List<Int>
)
