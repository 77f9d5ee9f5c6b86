/*
 * Renders the app's top bar as a full-width black Box holding a Material3 TopAppBar. The bar shows
 * the user's profile picture on the left, and search, notifications and a markets button on the
 * right. Every tap is passed to a lambda supplied by the caller, so the composable keeps no state
 * of its own. What it shows on each recomposition depends only on the UserManager's profile URL
 * and on notificationBadgeCount. The scrollBehavior passed in goes straight to TopAppBar, which
 * uses it to choose between the transparent and the scrolled container colour.
 */
package com.lanrotia.lanrotia.ui.new_ui.content

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.ui.new_ui.imagecontent.GetImageFromCoilMini
import com.lanrotia.lanrotia.util.UserManager

/**
 * The opt-in is required because TopAppBar and TopAppBarScrollBehavior are experimental Material3
 * APIs.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopBarContent(
    userManager: UserManager,
    onMarket : () -> Unit,
    onNotification : () -> Unit,
    onSearch: () -> Unit,
    onMyProfile: () -> Unit,
    scrollBehavior: TopAppBarScrollBehavior,
    notificationBadgeCount: Int
){
    // Both gradient stops are the same black, so the brush paints solid black behind the bar,
    // including any area the bar itself leaves uncovered.
    Box(modifier = Modifier.fillMaxWidth()
        .background(
            brush = Brush.linearGradient(
                colors = listOf(
                    Color(0xFF000000),
                    Color(0xFF000000),
                )
            )
        ), contentAlignment = Alignment.TopStart)  {


        // With a transparent containerColor, the black modifier background shows until
        // scrollBehavior reports scrolled content, after which scrolledContainerColor (also black)
        // is used. The actions slot is a RowScope, which is why weight and
        // align(Alignment.CenterVertically) are available on its children.
        TopAppBar(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    brush = Brush.linearGradient(
                        colors = listOf(
                            Color(0xFF000000),
                            Color(0xFF000000)
                        )
                    )
                )
                .padding(),
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = Color.Transparent,
                scrolledContainerColor = Color.Black,
            ),
            title = {

            }, navigationIcon = {GetImageFromCoilMini(imageUrl = userManager.getUserProfileUrl().toString(), modifier = Modifier.size(38.dp).clip(CircleShape).clickable { onMyProfile() })},

            actions = {
                Spacer(modifier = Modifier.weight(2.5f))
                Icon(
                    imageVector = Icons.Default.Search,
                    contentDescription = "Search",
                    modifier = Modifier
                        .size(24.dp)
                        .weight(1f)
                        .align(Alignment.CenterVertically)
                        .clickable(onClick = { onSearch() }),
                    tint = Color.White
                )
                        if (notificationBadgeCount != 0){
                            // The badge appears for any nonzero count, negative values included.
                            // The click handler sits on the BadgedBox, so tapping the badge or the
                            // bell both call onNotification.
                            BadgedBox(badge = { Badge {
                                // The count is shown as is, with no upper limit: 5 displays "5"
                                // and 250 displays "250".
                                Text("$notificationBadgeCount")
                            } },
                                modifier = Modifier
                                    .align(Alignment.CenterVertically)
                                    .clickable(onClick = { onNotification() })
                            ){
                                // No size modifier is set here, so the bell uses Icon's default
                                // 24dp, which matches the explicit 24dp of the unbadged branch.
                                Icon(
                                    imageVector = Icons.Default.Notifications,
                                    contentDescription = "Notification",

                                    tint = Color.White
                                    )

                            }
                        }
                        else {
                            // With a count of zero, a plain bell is drawn with the same click and
                            // centering, so the layout matches the badged case apart from the
                            // badge.
                            Icon(
                                imageVector = Icons.Default.Notifications,
                                contentDescription = "Notification",
                                modifier = Modifier
                                    .size(24.dp)
                                    .clickable(onClick = { onNotification() })
                                    .align(Alignment.CenterVertically),
                                tint = Color.White
                            )
                        }

                Spacer(modifier = Modifier.padding(10.dp))
                Button(modifier = Modifier
                    .padding(start = 7.dp, top = 3.dp, end = 3.dp, bottom = 3.dp)
                    .height(35.dp)
                    .width(100.dp), onClick = { onMarket() }, colors = ButtonDefaults.buttonColors(containerColor = Color.White), shape = RoundedCornerShape(12.dp), contentPadding = PaddingValues(0.dp)) {
                    // The label comes from a string resource, so it follows the device locale. It
                    // is drawn black on the white container.
                    Text(text = stringResource(id = R.string.markets), fontSize = 14.sp, color = Color.Black)
                }

            }, scrollBehavior =  scrollBehavior

        )

    }

}
