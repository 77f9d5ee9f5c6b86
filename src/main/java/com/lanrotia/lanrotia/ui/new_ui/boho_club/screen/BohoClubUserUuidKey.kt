/*
 * Key selector that returns a User's uuid as that user's key.
 */
package com.lanrotia.lanrotia.ui.new_ui.boho_club.screen

import com.lanrotia.lanrotia.data.response.bohoclub.User

internal object BohoClubUserUuidKey : (User) -> Any? {
    override fun invoke(it: User): Any? {
        return it.uuid
    }
}
