/*
 * Lambda that builds a new NewUserAdapter over an empty list.
 */
package com.lanrotia.lanrotia.ui.livestream.stream

private val userJoinedAdapterProvider = {
    NewUserAdapter(arrayListOf())
}
