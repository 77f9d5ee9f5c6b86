/*
 * One search suggestion with id, user name, uuid and image, each defaulting to null.
 */
package com.lanrotia.lanrotia.data.response

data class SearchAutoBody(
    val id: Int? = null,
    val userName: String? = null,
    val uuid: String? = null,
    val image: String? = null
)
