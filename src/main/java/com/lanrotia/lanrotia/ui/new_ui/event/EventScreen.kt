/*
 * Draws the events page as a Scaffold with TopBarContent as its top bar and a gradient column as
 * its body, holding a title row, a divider and the card list built from the given data. One
 * enter-always scroll behavior is created here and handed to both the Scaffold's nested scroll
 * modifier and the top bar, so scrolling the body can hide and reveal the bar. The screen holds no
 * state of its own, and every list item, badge count and click callback comes from the caller.
 */
package com.lanrotia.lanrotia.ui.new_ui.event

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.response.event.Body
import com.lanrotia.lanrotia.ui.new_ui.content.TopBarContent
import com.lanrotia.lanrotia.util.UserManager

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EventScreen(
    onMarket: () -> Unit,
    data: List<Body>,
    userManager: UserManager,
    onNotification: () -> Unit,
    onSearch: () -> Unit,
    onMyProfile: () -> Unit,
    notificationBadgeCount: Int,
    ) {
    // The same behavior object must reach both the nested scroll connection and the top bar, or
    // scroll events would not move the bar.
    val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior()
    // The bottom bar is left empty, and the black container color shows wherever the gradient
    // column does not cover.
    Scaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            TopBarContent(
                userManager,
                onMarket,
                onNotification,
                onSearch,
                onMyProfile,
                scrollBehavior,
                notificationBadgeCount
            )
        },
        bottomBar = {},
        containerColor = Color.Black,

        ) {
        // Padding by the Scaffold's inner values comes before the background, so the gradient is
        // painted only in the area below the top bar.
        Column(
            modifier = Modifier
                .padding(it)
                .background(
                    Brush.verticalGradient(
                        colors = listOf(
                            Color(0xFF000000),
                            Color(0xFF7401AC),
                            Color(0xFFAC03F4),
                            Color(0xFFDD1584)
                        )
                    )
                )
        ) {
            // The Row sets no vertical alignment, so each child centres itself through its own
            // align modifier.
            Row{
                // A null content description makes screen readers skip the icon, leaving the text
                // beside it to name the section.
                Image(
                    painter = painterResource(id = R.drawable.ic_events_title),
                    contentDescription = null,
                    modifier = Modifier
                        .size(60.dp)
                        .align(Alignment.CenterVertically)
                )
                Text(
                    text = "Events",
                    modifier = Modifier.align(Alignment.CenterVertically),
                    color = Color.White,
                    fontSize = 33.sp,
                    fontWeight = FontWeight.Bold
                )
            }
            // The 5 dp padding applies on every side, which insets the divider from both edges and
            // spaces it from the title.
            HorizontalDivider(
                modifier = Modifier.padding(5.dp),
                color = Color(0xFFD1D8DD)
            )
            // The list, a modifier that repaints the same four-stop gradient, and the user manager
            // are passed by position.
            EventCardContent(
                data,
                Modifier.background(
                    Brush.verticalGradient(
                    colors = listOf(
                        Color(0xFF000000),
                        Color(0xFF7401AC),
                        Color(0xFFAC03F4),
                        Color(0xFFDD1584)
                    )
                )),
                userManager,
            )
        }

    }
}
