/*
 * Groups a player id, a device id and a device token, each nullable and null by default.
 */
package com.lanrotia.lanrotia.data.requests

class DeviceTokenRequest{
    var playerId: String? = null
    var deviceId : String? = null
    var deviceToken : String? = null
}
