/*
 * Renders a vertical list of one-to-one sections. Each section is a transparent card with an
 * icon-and-title header, a divider and a horizontal row of users. A user's online and busy flags
 * are patched in place when a socket status update arrives. OneToOneScreenContent passes the same
 * update and three click callbacks through OneToOneItemsContent to SetUserItemData, which holds a
 * per-section copy of the users. That copy is rebuilt with status fields from type and typeBusy
 * whenever the update changes, and reset to the incoming users whenever their list changes, so a
 * patch lasts only until fresh data arrives.
 */
package com.lanrotia.lanrotia.ui.new_ui.content

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lanrotia.lanrotia.data.response.Info
import com.lanrotia.lanrotia.data.response.Profile
import com.lanrotia.lanrotia.data.response.SocketUpdateUserStatusData
import com.lanrotia.lanrotia.ui.new_ui.imagecontent.GetImageFromCoilForContent
import com.lanrotia.lanrotia.ui.new_ui.one_to_one.EmptyItemRow
import com.lanrotia.lanrotia.ui.new_ui.one_to_one.UserCombinedData
import com.lanrotia.lanrotia.ui.new_ui.one_to_one.UserItemRow

@Composable
fun OneToOneScreenContent(
    data: List<UserCombinedData>,
    modifier: Modifier = Modifier,
    socketUpdateUserStatusData: SocketUpdateUserStatusData?,
    onVoiceClick: (Info?, Int, Int) -> Unit,
    onVideoClick: (Info?, Int, Int) -> Unit,
    onUserClick: (Info?) -> Unit,
) {

    val state = rememberLazyListState()
    // Keyed on data, so a new list object resets the held copy; nothing here writes to it
    // otherwise, so it always mirrors data.
    val correctList = remember(data) { mutableStateOf(data) }

    LazyColumn(
        modifier = modifier.fillMaxSize(),
        state = state
    ) {
        // item.id is the stable key, so ids must be unique across sections, because lazy lists
        // reject duplicate keys; the key also lets each section keep its state when sections
        // reorder.
        items(
            items = correctList.value,
            key = { item -> item.id }
        ) { item ->
            OneToOneItemsContent(item, socketUpdateUserStatusData, onVoiceClick, onVideoClick,onUserClick)
        }
    }
}

@Composable
fun OneToOneItemsContent(
    data: UserCombinedData,
    socketUpdateUserStatusData: SocketUpdateUserStatusData?,
    onVoiceClick: (Info?, Int, Int) -> Unit,
    onVideoClick: (Info?, Int, Int) -> Unit,
    onUserClick: (Info?) -> Unit,
) {

    // The transparent container lets the screen background show through, which is why the title
    // text is drawn in white.
    Card(
        modifier = Modifier.padding(8.dp),
        colors = CardDefaults.cardColors(
            containerColor = Color.Transparent,
        ),
    ) {

        Row(
            modifier = Modifier
                .padding(start = 10.dp, end = 10.dp)
        ) {
            GetImageFromCoilForContent(
                data.icon,
                contentScale = ContentScale.Fit,
                modifier = Modifier.size(24.dp)
            )
            Spacer(modifier = Modifier.size(4.dp))
            Text(
                text = data.title,
                color = Color.White,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )
        }

        HorizontalDivider(
            modifier = Modifier
                .padding(10.dp)
                .alpha(0.5f),
            color = Color(0xFFD1D8DD)
        )

        // The socket update is passed on unchanged; every section receives it, and each one
        // searches only its own users for a match.
        SetUserItemData(data, socketUpdateUserStatusData, onVoiceClick, onVideoClick,onUserClick)
    }
}

@Composable
fun SetUserItemData(
    data: UserCombinedData,
    socketUpdateUserStatusData: SocketUpdateUserStatusData?,
    onVoiceClick: (Info?, Int, Int) -> Unit,
    onVideoClick: (Info?, Int, Int) -> Unit,
    onUserClick: (Info?) -> Unit,
) {
    // Null data or null users become an empty list, which routes the section to EmptyItemRow
    // below.
    val users = data.data?.users ?: emptyList()
    // Holds the patched copy of users; keying on users means a new list from the server discards
    // earlier socket patches.
    val correctList = remember(users) { mutableStateOf(users) }

    // Replace the matching user's profile with one carrying the status from the socket update
    LaunchedEffect(socketUpdateUserStatusData) {
        // A null update means no event has arrived yet, so the list is left as it is.
        if (socketUpdateUserStatusData != null) {
            val complete = correctList.value.find { it.id == socketUpdateUserStatusData.userUuid }
            // Example: an update of type USER_BUSY for a user in this row gives that user a
            // profile with onlineStatus "online" and busyInCall true. It keeps the id, image,
            // voiceOn and cameraOn of the old profile, while any other Profile fields take their
            // constructor defaults. All other users are kept as they are.
            correctList.value = correctList.value.map { if (it.id == complete?.id) it
                    .copy(profile = Profile(
                        onlineStatus = type(socketUpdateUserStatusData.type.toString()),
                        busyInCall = typeBusy(socketUpdateUserStatusData.type.toString()),
                        id = complete?.profile?.id,
                        image = complete?.profile?.image.toString(),
                        voiceOn = complete?.profile?.voiceOn,
                        cameraOn = complete?.profile?.cameraOn,
                    )) else it }
        }
    }

    // Emptiness is checked on the incoming users, not the patched copy; map keeps the size, so
    // both agree.
    if (users.isEmpty())
        EmptyItemRow(data)
    else {
        val state1 = rememberLazyListState()
        LazyRow(
            state = state1
        ) {
            // No key is given, so rows are tracked by position, and that position is handed to
            // UserItemRow as index.
            itemsIndexed(correctList.value) { index, items ->
                UserItemRow(data, items, index, onVoiceClick, onVideoClick, onUserClick)
            }
        }
    }
}

/**
 * Maps socket event names to profile status strings. Available and busy both count as "online",
 * with busy flagged separately by typeBusy; any other value gives an empty string.
 */
fun type(type: String): String {
    return when (type) {
        "USER_ONLINE" -> {
            "online"
        }
        "USER_OFFLINE" -> {
            "offline"
        }
        "USER_AVAILABLE" -> {
            "online"
        }
        "USER_BUSY" -> {
            "online"
        }
        else -> {
            ""
        }
    }
}

/**
 * Only USER_BUSY yields true. Every other value, known or not, yields false, so a later
 * USER_AVAILABLE clears a user's busy flag.
 */
fun typeBusy(type: String): Boolean {
    return when (type) {
        "USER_ONLINE" -> {
            false
        }
        "USER_OFFLINE" -> {
            false
        }
        "USER_AVAILABLE" -> {
            false
        }
        "USER_BUSY" -> {
            true
        }
        else -> {
            false
        }
    }
}
