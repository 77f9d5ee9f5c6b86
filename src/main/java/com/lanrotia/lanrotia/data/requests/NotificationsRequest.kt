/*
 * Holds a uuid and three notification flags; a null flag stays distinct from false.
 */
package com.lanrotia.lanrotia.data.requests

class NotificationsRequest {
    var uuid: String? = null
    var emailNotifications: Boolean? = null
    var smsNotifications: Boolean? = null
    var pushNotifications: Boolean? = null
}
