/*
 * Groups one stream title with a list of goal items.
 */
package com.lanrotia.lanrotia.data.response.livestream

data class StreamGoalsItem(
    val goals: List<MyGoalsResponseItem>,
    val streamTitle: String
)
