/*
 * Holds a header and a body of notification settings: three channel flags that default to false,
 * with creation and update times kept as strings.
 */
package com.lanrotia.lanrotia.data.response

class NotificationsResponse {
    var header: Header? = null
    var body: Body? = null

    class Body {
        var uuid: String? = null
        var pushNotifications: Boolean = false
        var emailNotifications: Boolean = false
        var smsNotifications: Boolean = false
        var createdAt: String? = null
        var updatedAt: String? = null
    }
}
