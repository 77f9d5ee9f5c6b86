/*
 * Mutable report form with two user identifiers, an email, a reason and a description, all null by
 * default.
 */
package com.lanrotia.lanrotia.data.requests

class ReportUserRequest {
    var reportee: String? = null
    var reported: String? = null
    var reporteeEmail: String? = null
    var reason: String? = null
    var description: String? = null
}
