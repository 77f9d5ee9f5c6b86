/*
 * Renders a Compose screen of club sections: an optional event strip sits above a vertical list,
 * and each section shows its icon and title, a faint divider, then either a horizontal row of user
 * stream cards or an empty-state banner. Data flows down from BohoClubContent through
 * BohoClubItemsContent and SetBohoItemData to BohoItemRow or EmptyBohoItemRow. The onGoStream
 * callback is passed down unchanged and fires with the tapped User. Each section's typeId picks
 * gradient brushes through two private helpers, one for the join pill and one for the title badge.
 */
package com.lanrotia.lanrotia.ui.new_ui.boho_club.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.response.bohoclub.BohoClubResponseItem
import com.lanrotia.lanrotia.data.response.bohoclub.User
import com.lanrotia.lanrotia.data.response.event.Body
import com.lanrotia.lanrotia.ui.new_ui.imagecontent.GetImageFromCoil
import com.lanrotia.lanrotia.ui.new_ui.imagecontent.GetImageFromCoilForContent
import com.lanrotia.lanrotia.ui.new_ui.imagecontent.GetImageFromCoilMini
import com.lanrotia.lanrotia.ui.new_ui.ui.joinLineColor
import com.lanrotia.lanrotia.ui.new_ui.ui.joinLinesColor
import com.lanrotia.lanrotia.ui.new_ui.ui.privateColor
import com.lanrotia.lanrotia.ui.new_ui.ui.privateLinerColor
import com.lanrotia.lanrotia.ui.new_ui.ui.purpleText
import com.lanrotia.lanrotia.ui.new_ui.ui.transparentBlack

/**
 * Screen body. It takes a nullable section list and an event list, shows the event strip only when
 * events exist, and lists the sections below it. onEventClick reaches only the event strip, while
 * onGoStream reaches every section.
 */
@Composable
fun BohoClubContent(
    onEventClick: () -> Unit,
    list: List<BohoClubResponseItem>?,
    event: List<Body>,
    modifier: Modifier = Modifier,
    onGoStream: (User) -> Unit
) {
    val lazyListState = rememberLazyListState()
    // Keyed on list, so when the caller passes a new list instance the held value is replaced; the
    // same instance keeps the existing state.
    val listState = remember(list) {
        mutableStateOf(list)
    }
    // Same keying as the section list: a new event list instance resets this state.
    val eventState = remember(event) {
        mutableStateOf(event)
    }

    Column(modifier = modifier.fillMaxSize()) {
        // An empty event list skips BohoClubEventContent entirely, so the column starts directly
        // with the sections.
        if (eventState.value.isNotEmpty()) {
            BohoClubEventContent(
                modifier = Modifier,
                listItem = eventState.value,
                onEventClick = onEventClick
            )
        }
        LazyColumn(modifier = Modifier, state = lazyListState) {
            // A null list is treated as empty, so the LazyColumn renders no items instead of
            // failing.
            val correctList = listState.value ?: emptyList()
            // Items are keyed by their hashCode, so an item whose hash changes is treated as a new
            // item and loses any per-item state.
            items(correctList, key = { it.hashCode() }) { item ->
                BohoClubItemsContent(item, onGoStream)
            }
        }
    }
}

/**
 * One section card: a header row with the icon and title, a divider, then that section's users.
 * The transparent container lets the screen background show through.
 */
@Composable
fun BohoClubItemsContent(data: BohoClubResponseItem, onGoStream: (User) -> Unit) {
    Card(
        modifier = Modifier.padding(8.dp),
        colors = CardDefaults.cardColors(containerColor = Color.Transparent)
    ) {
        Row(
            modifier = Modifier.padding(start = 10.dp, end = 10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            GetImageFromCoilForContent(
                data.icon,
                contentScale = ContentScale.Fit,
                modifier = Modifier.size(24.dp)
            )
            Spacer(modifier = Modifier.size(4.dp))
            Text(
                text = data.title, modifier = Modifier, color = Color.White, fontSize = 16.sp
                , fontWeight = FontWeight.Bold
            )
        }
        // Gray divider at 28% opacity, inset 10dp on every side.
        HorizontalDivider(
            modifier = Modifier
                .padding(10.dp)
                .alpha(.28f),
            color = Color(0xFF707070)
        )

        // The body is delegated so that SetBohoItemData can choose between the empty banner and
        // the user row.
        SetBohoItemData(data, onGoStream)

    }
}


/**
 * For each section, shows the empty banner when userList is empty; otherwise it shows a horizontal
 * row of user cards.
 */
@Composable
fun SetBohoItemData(bohoData: BohoClubResponseItem, onGoStream: (User) -> Unit) {
    // Each section's row keeps its own horizontal scroll position.
    val lazyListState = rememberLazyListState()
    // Because remember has no key here, the section first passed at this call site is kept across
    // later recompositions.
    val itemState = remember {
        mutableStateOf(bohoData)
    }
    if (bohoData.userList.isEmpty()) {
        EmptyBohoItemRow(bohoData)
    } else {
        LazyRow(modifier = Modifier, state = lazyListState) {
            // Cards are drawn from the remembered section's userList and keyed by each user's
            // hashCode.
            items(itemState.value.userList, key = { it.hashCode() }) { user ->
                BohoItemRow(
                    user,
                    bohoData,
                    onGoStream
                )
            }
        }
    }

}

/**
 * Fixed 160x250dp card for one user stream; tapping anywhere on it passes the user to onGoStream.
 * It is drawn in layers: the full-size profile image, then a top row with a viewer badge and a
 * section title badge, then a bottom row with the avatar, stream title and join pill.
 */
@Composable
fun BohoItemRow(
    user: User,
    data: BohoClubResponseItem,
    onGoStream: (User) -> Unit,
    modifier: Modifier = Modifier
) {
    // The border is drawn with the same 12dp rounded shape that clip then applies, so the
    // background and the image stay inside the rounded corners.
    Box(
        modifier = modifier
            .height(250.dp)
            .width(160.dp)
            .border(
                2.dp,
                purpleText,
                shape = RoundedCornerShape(12.dp)
            )
            .clip(RoundedCornerShape(12.dp))
            .background(Color(0xF1201E1F))
            .clickable {
                onGoStream(user)
            },
        contentAlignment = Alignment.TopStart,
    ) {
        GetImageFromCoil(
            user.profile.image.toString()
        )
        // The row is pinned top-center with an 8dp inset, and its two badges share the width by
        // weights 1 and 1.5. For example, 160dp minus 16dp of padding leaves 144dp; minus the 8dp
        // spacer that leaves 136dp, split into 54.4dp and 81.6dp.
        Row(
            modifier = modifier
                .align(Alignment.TopCenter)
                .padding(8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Viewer badge: a circle-clipped pill filled by a gradient whose two stops are the
            // same color, so it looks flat.
            Box(
                modifier = modifier
                    .clip(CircleShape)
                    .background(
                        Brush.linearGradient(
                            listOf(
                                transparentBlack, transparentBlack
                            )
                        )
                    )
                    .weight(1f)
                    .fillMaxWidth(), contentAlignment = Alignment.Center
            ) {
                // White-tinted viewer icon, 12dp, aligned to the start of the badge with a 4dp
                // inset.
                Image(
                    painter = painterResource(R.drawable.ic_viewrs),
                    contentDescription = null,
                    modifier = modifier
                        .size(12.dp)
                        .fillMaxWidth()
                        .align(Alignment.CenterStart)
                        .padding(start = 4.dp),
                    colorFilter = ColorFilter.tint(Color.White)
                )
                Spacer(modifier = modifier.width(4.dp))
                Text(
                    text = " ",
                    modifier = modifier,
                    color = Color.White,
                    fontSize = 7.sp,
                    textAlign = TextAlign.Center
                )
            }
            Spacer(modifier = modifier.width(8.dp))
            // Section title badge whose gradient depends on typeId through colorBadgeBrush; the
            // title is kept to one line and ends with an ellipsis when too long.
            Box(
                modifier = modifier
                    .clip(CircleShape)
                    .background(colorBadgeBrush(data.typeId))
                    .weight(1.5f),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = data.title,
                    modifier = Modifier,
                    color = Color.White,
                    fontSize = 7.sp,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
        }
        // Bottom row anchored at the bottom-start corner with an 8dp inset.
        Row(
            modifier = modifier
                .align(Alignment.BottomStart)
                .padding(8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // 24dp round avatar built from the same profile image as the card background, centered
            // vertically against the text column.
            GetImageFromCoilMini(
                user.profile.image.toString(), modifier = modifier
                    .size(24.dp)
                    .clip(CircleShape)
                    .align(Alignment.CenterVertically)
            )
            Column(
                modifier = modifier
                    .wrapContentWidth()
                    .padding(start = 8.dp)
            ) {
                Text(
                    text = user.streamTitle, color = Color.White, fontSize = 9.sp
                    , fontWeight = FontWeight.Bold
                )
                // Join pill with a fixed 40dp width, tinted by colorBrush according to the
                // section's typeId.
                Box(
                    modifier = modifier
                        .clip(CircleShape)
                        .background(colorBrush(data.typeId))
                        .width(40.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = stringResource(id = R.string.text_join),
                        modifier = modifier.align(Alignment.Center),
                        color = Color.White,
                        fontSize = 7.sp,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }

}

/**
 * Empty-state banner of 400x200dp for a section with no users. The section's emptyBackground fills
 * the banner, and emptyMessage is shown in bold white text.
 */
@Composable
fun EmptyBohoItemRow(data: BohoClubResponseItem) {
    Box(
        modifier = Modifier
            .height(200.dp)
            .width(400.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(Color.Transparent),
        contentAlignment = Alignment.TopStart
    ) {
        GetImageFromCoilMini(
            data.emptyBackground,
            modifier = Modifier.fillMaxSize(),
        )
        // The row is centered vertically at the start edge, but its 30dp top padding shifts the
        // text below center.
        Row(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(top = 30.dp)
                .wrapContentWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The text box is 200dp wide including the 8dp start padding, so longer messages wrap
            // onto more lines.
            Text(
                text = data.emptyMessage,
                modifier = Modifier
                    .width(200.dp)
                    .padding(start = 8.dp),
                color = Color.White, fontSize = 12.sp
                , fontWeight = FontWeight.Bold
            )
        }
    }
}

/**
 * Gradient for the join pill. Type 2 uses the private colors; type 1 and any other value use the
 * join colors, so unknown types look the same as type 1.
 */
private fun colorBrush(type: Int): Brush {
    return when (type) {
        1 -> {
            Brush.linearGradient(
                listOf(
                    joinLinesColor,
                    joinLineColor
                )
            )
        }

        2 -> {
            Brush.linearGradient(
                listOf(
                    privateLinerColor,
                    privateColor
                )
            )
        }

        else -> {
            Brush.linearGradient(
                listOf(
                    joinLinesColor,
                    joinLineColor
                )
            )
        }
    }
}

/**
 * Gradient for the title badge, fading from transparent into a type color: join for 1 and private
 * for 2. Any other type is fully transparent, so only the white title text shows over the card
 * image.
 */
private fun colorBadgeBrush(type: Int): Brush {
    return when (type) {
        1 -> {
            Brush.linearGradient(
                listOf(
                    Color.Transparent,
                    joinLineColor
                )
            )
        }

        2 -> {
            Brush.linearGradient(
                listOf(
                    Color.Transparent,
                    privateColor
                )
            )
        }

        else -> {
            Brush.linearGradient(
                listOf(
                    Color.Transparent,
                    Color.Transparent
                )
            )
        }
    }
}
