/*
 * Envelope pairing a Header with a list of StreamGoalsResponseItem entries as body.
 */
package com.lanrotia.lanrotia.data.response.livestream.goals

data class GoalsResponse(
    val body: List<StreamGoalsResponseItem>,
    val header: Header
)
