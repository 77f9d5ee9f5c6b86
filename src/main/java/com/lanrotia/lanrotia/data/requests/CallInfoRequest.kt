/*
 * Immutable pair of call source and user order, both required at construction.
 */
package com.lanrotia.lanrotia.data.requests

data class CallInfoRequest(val callSource : String, val userOrder : Int)
