/*
 * Opens chat detail for a user: its info goes into ChatDetailFragment's static field, then the
 * host activity navigates there.
 */
package com.lanrotia.lanrotia.ui.livestream.allstream

import androidx.navigation.Navigation
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.response.User
import com.lanrotia.lanrotia.ui.chatdetail.ChatDetailFragment

internal class EmptyCaseChatUserClick(
    private val fragment: AllStreamFragment
) : Function1<User, Unit> {

    override fun invoke(it: User) {
        // Set before navigating; throws when the user has no info.
        ChatDetailFragment.user = it.info!!
        fragment.activity?.let { it1 ->
            Navigation.findNavController(it1, R.id.nav_host_fragment)
                .navigate(R.id.chatDetailFragment)
        }
    }
}
