/*
 * Draws a one-to-one screen as a Scaffold with a collapsing top bar, a bottom navigation bar and a
 * black container. The body shows a centred spinner while the data list is empty, and otherwise
 * hands the list, the status update and the click callbacks to OneToOneScreenContent. One scroll
 * behaviour is shared between the Scaffold and the top bar, so scrolling the content collapses the
 * bar. None of the callbacks is invoked here; they are only passed on.
 */
package com.lanrotia.lanrotia.ui.new_ui.one_to_one

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import com.lanrotia.lanrotia.data.response.Info
import com.lanrotia.lanrotia.data.response.SocketUpdateUserStatusData
import com.lanrotia.lanrotia.ui.new_ui.content.OneToOneScreenContent
import com.lanrotia.lanrotia.ui.new_ui.content.TopBarContent
import com.lanrotia.lanrotia.util.UserManager

/**
 * The opt-in is needed because exitUntilCollapsedScrollBehavior is an experimental Material3 API.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OneToOneScreen(
    onMarket: () -> Unit,
    userManager: UserManager,
    data: List<UserCombinedData>,
    onNotification: () -> Unit,
    onSearch: () -> Unit,
    onVoiceClick: (Info?, Int, Int) -> Unit,
    onVideoClick: (Info?, Int, Int) -> Unit,
    onUserClick: (Info?) -> Unit,
    onMyProfile: () -> Unit,
    notificationBadgeCount: Int,
    socketUpdateUserStatusData: SocketUpdateUserStatusData?,
) {
    // Collapsing top bar scroll behavior
    val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior()

    // The nestedScroll modifier sends the body's scroll events to scrollBehavior, and
    // TopBarContent reads that same object; without the modifier, the bar would not collapse. The
    // paddingValues given to the body reserve room for the top and bottom bars.
    Scaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),

        topBar = {
            TopBarContent(
                userManager = userManager,
                onMarket = onMarket,
                onNotification = onNotification,
                onSearch = onSearch,
                onMyProfile = onMyProfile,
                scrollBehavior = scrollBehavior, // Pass the scroll behavior
                notificationBadgeCount = notificationBadgeCount,
            )
        },

        bottomBar = { AnimatedBottomNavBar() },

        containerColor = Color.Black

    ) { paddingValues ->
        if (data.isEmpty()) {
            // Show loader if data is empty
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        brush = Brush.verticalGradient(
                            colors = listOf(
                                Color(0xFF000000), // Black top
                                Color(0xFF7401AC), // Deep purple
                                Color(0xFFAC03F4), // Violet
                                Color(0xFFDD1584)  // Pink
                            )
                        )
                    )
                    .padding(paddingValues),
                contentAlignment = Alignment.Center
            ) {
                // An empty list is the only sign of loading, so any empty list, whatever its
                // cause, shows this spinner.
                CircularProgressIndicator(color = Color.White)
            }
        } else {
            // Here padding comes before background, so the gradient covers only the padded area.
            // In the loader Box the background comes first, so its gradient also fills the space
            // behind the bars.
            OneToOneScreenContent(
                data = data,
                onVoiceClick = onVoiceClick,
                onVideoClick = onVideoClick,
                onUserClick = onUserClick,
                socketUpdateUserStatusData = socketUpdateUserStatusData,
                modifier = Modifier
                    .padding(paddingValues)
                    .background(
                        brush = Brush.verticalGradient(
                            colors = listOf(
                                Color(0xFF000000), // Black top
                                Color(0xFF7401AC), // Deep purple
                                Color(0xFFAC03F4), // Violet
                                Color(0xFFDD1584)  // Pink
                            )
                        )
                    )
            )
        }
    }
}
