/*
 * Describes a matched random-call user, with birth date parts and free-call allowance; every field
 * is nullable and defaults to null.
 */
package com.lanrotia.lanrotia.data.response

data class RandomCallResponse(
    val country: String? = null,
    val date: Int? = null,
    val id: String? = null,
    val image: String? = null,
    val month: Int? = null,
    val username: String? = null,
    val year: Int? = null,
    val freeCallDurationInSecs: Int? = null,
    val remainingFreeCallCount: Int? = null
)
