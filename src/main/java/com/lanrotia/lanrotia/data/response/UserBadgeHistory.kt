/*
 * Holds one Int per badge member tier, each null unless set.
 */
package com.lanrotia.lanrotia.data.response

data class UserBadgeHistory(
    val silver_member: Int? = null,
    val boho_member: Int? = null,
    val bronze_member: Int? = null,
    val gold_member: Int? = null
)
