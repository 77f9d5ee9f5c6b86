/*
 * Immutable request holding a single required user name.
 */
package com.lanrotia.lanrotia.data.requests

data class SearchRequest(val userName: String)
