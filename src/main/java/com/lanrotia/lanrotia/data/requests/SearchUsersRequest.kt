/*
 * Search filter that implements Serializable, so it can be passed whole wherever Java
 * serialization is used. Its ages are strings here, while the criteria requests store ages as Int.
 */
package com.lanrotia.lanrotia.data.requests

import java.io.Serializable

class SearchUsersRequest:Serializable{
    var userName: String? = null
    var ageFrom: String? = null
    var ageTo: String? = null
    var gender: String? = null
    var country: String? = null
    var searchType: Int? = null
    var status: String? = null
    var camera: Boolean? = null
    var randomSearchType: Int? = null
}
