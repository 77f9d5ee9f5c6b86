/*
 * Holds one gift record; as a data class, its equality and copy() cover all eight nullable fields,
 * with the sender as a String and the receiver as an Info.
 */
package com.lanrotia.lanrotia.data.response

data class Gift(
    var message: String?,
    var productId: String?,
    var credits: Int?,
    var createdAt: Long?,
    var ownerUser: String?,
    var targetUser: Info?,
    var label: String?,
    var image: String?
)
