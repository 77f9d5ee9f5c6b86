/*
 * Groups seven nullable Comment lists, one per field named AR, DE, PT, EN, FR, TR and ES.
 */
package com.lanrotia.lanrotia.data.response

data class BodyComments(
    val AR: ArrayList<Comment>?,
    val DE: ArrayList<Comment>?,
    val PT: ArrayList<Comment>?,
    val EN: ArrayList<Comment>?,
    val FR: ArrayList<Comment>?,
    val TR: ArrayList<Comment>?,
    val ES: ArrayList<Comment>?
)
