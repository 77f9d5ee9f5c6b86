/*
 * Models a phone number check reply whose body is a plain nullable string.
 */
package com.lanrotia.lanrotia.data.response

class CheckPhoneNumberResponse{
    var header: Header ?= null
    var body: String ?= null
}
