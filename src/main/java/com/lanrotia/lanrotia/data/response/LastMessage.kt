/*
 * Holds a message's sender, receiver, text, type and two Long times; as a data class it is
 * compared over all six fields.
 */
package com.lanrotia.lanrotia.data.response

data class LastMessage(
    var fromId: String?,
    var toId: String?,
    var message: String?,
    var dateSent: Long?,
    var dataSeen: Long?,
    var type: String?
)
