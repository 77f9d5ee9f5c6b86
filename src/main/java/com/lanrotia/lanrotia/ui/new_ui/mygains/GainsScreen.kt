/*
 * Builds the My Gains screen from data and callbacks supplied by the caller, and keeps no state of
 * its own beyond the top bar's scroll behavior. A black Scaffold shows TopBarContent above a
 * gradient column holding a header row, a faint divider and GainsScreenContent. The two gains
 * lists and the user manager pass straight through to GainsScreenContent. onBack goes to the
 * header icon, and the other click callbacks go to the top bar.
 */
package com.lanrotia.lanrotia.ui.new_ui.mygains

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.ui.new_ui.content.TopBarContent
import com.lanrotia.lanrotia.util.UserManager

/**
 * The opt-in is required because TopAppBarDefaults.enterAlwaysScrollBehavior is marked
 * experimental in Material3.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GainsScreen(
    onMarket: () -> Unit,
    userManager: UserManager,
    onNotification: () -> Unit,
    onSearch: () -> Unit,
    onMyProfile: () -> Unit,
    onBack:() -> Unit,
    gainsData: List<GainsData>,
    streamGains: List<StreamGainsData>,
    notificationBadgeCount: Int

) {

    // This behavior is shared with the Scaffold's nestedScroll connection, which feeds it the
    // content's scroll deltas; without that connection the top bar's behavior would never see any
    // scrolling.
    val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior()

    // The content lambda applies paddingValues so the column starts below the top bar, and the
    // bottom bar slot is left empty.
    Scaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            TopBarContent(
                userManager = userManager,
                onMarket = onMarket,
                onSearch = onSearch,
                onNotification = onNotification,
                onMyProfile = onMyProfile,
                scrollBehavior = scrollBehavior,
                notificationBadgeCount = notificationBadgeCount,
            )
        },
        bottomBar = {},
        containerColor = Color.Black,
    ) { paddingValues ->

        Column(
            modifier = Modifier
                .padding(paddingValues)
                .background(
                    Brush.verticalGradient(
                        colors = listOf(
                            Color(0xFF000000),
                            Color(0xFF7401AC),
                            Color(0xFFAC03F4),
                            Color(0xFFDD1584),
                        )
                    )
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            Row(
                modifier = Modifier.padding(4.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {

                // The white-tinted 18dp icon calls onBack on tap, and its null contentDescription
                // leaves screen readers with no label for it.
                Image(
                    painter = painterResource(id = R.drawable.ic_back_filter),
                    modifier = Modifier
                        .size(18.dp)
                        .align(Alignment.CenterVertically)
                        .clickable { onBack() },
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(Color.White)
                )

                // weight(1f) gives the title all the width left after the icon, so the text is
                // centred within that remainder; on a 360dp row minus 8dp of padding and the 18dp
                // icon, it centres in 334dp, about 9dp right of the row's middle.
                Text(
                    text = stringResource(R.string.text_my_gains),
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .weight(1f),
                    color = Color.White,
                    fontSize = 27.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )

            }


            // Padding of 10dp on every side and 28% opacity make the grey line a faint inset
            // separator.
            HorizontalDivider(
                modifier = Modifier
                    .padding(10.dp)
                    .alpha(0.28f),
                color = Color(0xFF707070)
            )

            // This gradient is painted over the column's own gradient.
            GainsScreenContent(
                modifier = Modifier.background(
                    Brush.verticalGradient(
                        colors = listOf(
                            Color(0xFF7401AC),
                            Color(0xFFAB03F7),
                            Color(0xFFDD1584),
                        )
                    )
                ),
                data = gainsData,
                streamGains= streamGains,
                userManager = userManager
            )
        }
    }

}
