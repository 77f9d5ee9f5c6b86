/*
 * Holds one call-count task: description, title, earn value, status, and completed, remaining and
 * target counts for both credit and users.
 */
package com.lanrotia.lanrotia.data.response.task

data class CallCountItem(
    val description : String,
    val earn : Int,
    val min_credit_completed : Int,
    val min_credit_remaining : Int,
    val min_credit_target : Int,
    val min_user_completed : Int,
    val min_user_remaining : Int,
    val min_user_target : Int,
    val status : Boolean,
    val title : String
)
