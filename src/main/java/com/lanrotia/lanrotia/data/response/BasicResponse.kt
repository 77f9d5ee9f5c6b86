/*
 * Response wrapper exposing only a nullable header; it is Java Serializable.
 */
package com.lanrotia.lanrotia.data.response

import java.io.Serializable

class BasicResponse : Serializable {

    var header: Header? = null

}
