/*
 * Carries a required stream title plus optional goals and hashtags, all null by default.
 */
package com.lanrotia.lanrotia.data.requests.livestream

data class StreamGoalsRequest(
    val streamTitle: String,
    val streamGoal: StreamGoal? = null,
    val hashtags: MutableList<String>? = null,
    val prsGoal: PrsGoal? = null,
    val premiumGoal: PrsGoal? = null
)
