/*
 * Mutable holder of profile fields to send on update; every property starts null and is set one at
 * a time after construction.
 */
package com.lanrotia.lanrotia.data.requests

import com.lanrotia.lanrotia.data.response.SearchCriteria

class UpdateUserRequest {
    var contactPhone: String? = null
    var country: String? = null
    /**
     * Date, month and year are separate String fields, so nothing here checks that they form a
     * valid date.
     */
    var date: String? = null
    var description: String? = null
    var email: String? = null
    var firstName: String? = null
    var gender: String? = null
    var lastName: String? = null
    var month: String? = null
    var phoneNumber: String? = null
    var searchCriteria: SearchCriteria? = null
    var userName: String? = null
    var year: String? = null

}
