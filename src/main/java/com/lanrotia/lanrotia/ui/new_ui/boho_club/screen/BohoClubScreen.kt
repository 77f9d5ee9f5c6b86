/*
 * Renders the club screen: a Scaffold with a black container, a top bar, and an empty bottom bar,
 * whose body shows either a centered progress spinner or the club content. The choice depends only
 * on showProgress. One scroll behavior is shared by the Scaffold's nested-scroll hook and the top
 * bar. Navigation and click callbacks are forwarded unchanged to the child composables.
 */
package com.lanrotia.lanrotia.ui.new_ui.boho_club.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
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

import com.lanrotia.lanrotia.data.response.bohoclub.BohoClubResponseItem
import com.lanrotia.lanrotia.data.response.bohoclub.User
import com.lanrotia.lanrotia.data.response.event.Body
import com.lanrotia.lanrotia.ui.new_ui.content.TopBarContent
import com.lanrotia.lanrotia.util.UserManager

/**
 * The opt-in is required because TopAppBarDefaults.pinnedScrollBehavior is marked experimental in
 * Material3.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BohoClubScreen(
    onMarket: () -> Unit,
    list: List<BohoClubResponseItem>?,
    event: List<Body>,
    userManager: UserManager,
    onEventClick: () -> Unit,
    onNotification: () -> Unit,
    onSearch: () -> Unit,
    onGoStream: (User) -> Unit,
    onMyProfile: () -> Unit,
    notificationBadgeCount:Int,
    showProgress: Boolean
) {
    // A pinned behavior keeps the top bar in place rather than collapsing it. The same instance
    // must reach both nestedScroll and TopBarContent so the bar receives the body's scroll events.
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior()

    Scaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            TopBarContent(
                userManager = userManager,
                onMarket = onMarket,
                onNotification = onNotification,
                onSearch = onSearch,
                onMyProfile = onMyProfile,
                scrollBehavior = scrollBehavior,
                notificationBadgeCount = notificationBadgeCount
            )
        },
        bottomBar = {},
        containerColor = Color.Black,

        ) { innerPadding ->
        if(showProgress){
            // fillMaxSize makes the spinner cover the whole body, and innerPadding keeps it below
            // the top bar.
            Box(
                modifier = Modifier.fillMaxSize()
                    .padding(innerPadding)
                    .background(
                        brush = Brush.verticalGradient(
                            colors = listOf(
                                Color(0xFF000000),
                                Color(0xFF7401AC),
                                Color(0xFFAC03F4),
                                Color(0xFFDD1584)
                            )
                        )
                    ),
                contentAlignment = Alignment.Center
            ) {
                // White keeps the spinner visible against the dark gradient.
                CircularProgressIndicator(color = Color.White)
            }
        }
        else {
            // The gradient matches the spinner branch, so the background stays the same when
            // showProgress flips. Unlike the spinner box, this modifier has no fillMaxSize, so
            // BohoClubContent decides its own size. A null list is passed straight through.
            BohoClubContent(
                list = list,
                event = event,
                onEventClick = onEventClick,
                onGoStream = onGoStream,
                modifier = Modifier
                    .padding(innerPadding)
                    .background(
                        brush = Brush.verticalGradient(
                            colors = listOf(
                                Color(0xFF000000),
                                Color(0xFF7401AC),
                                Color(0xFFAC03F4),
                                Color(0xFFDD1584)
                            )
                        )
                    )
            )
        }
    }
}
