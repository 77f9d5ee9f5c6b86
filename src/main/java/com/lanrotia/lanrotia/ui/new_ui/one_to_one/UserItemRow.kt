/*
 * Draws one user tile for the one-to-one list: a 150 by 200 dp bordered card filled with the
 * profile image, voice and video buttons stacked top-right, and a bottom strip with avatar, name
 * and age, country, online status and a call-state badge. Every value is read from the nullable
 * Info through safe calls, and the tile keeps no state of its own. Taps are only passed out
 * through the three callbacks. The voice and video callbacks also receive the row index and
 * data.endpointType unchanged, so the caller can tell which row and endpoint were tapped.
 */
package com.lanrotia.lanrotia.ui.new_ui.one_to_one

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.response.Info
import com.lanrotia.lanrotia.ui.new_ui.imagecontent.GetImageFromCoil
import com.lanrotia.lanrotia.ui.new_ui.imagecontent.GetImageFromCoilMini
import com.lanrotia.lanrotia.ui.new_ui.util.calculateAge
import com.lanrotia.lanrotia.ui.new_ui.util.status

@Composable
fun UserItemRow(
    data: UserCombinedData,
    info: Info?,
    index: Int,
    onVoiceClick: (Info?, Int, Int) -> Unit,
    onVideoClick: (Info?, Int, Int) -> Unit,
    onUserClick: (Info?) -> Unit
) {

    val onlineStatus = info?.profile?.onlineStatus
    // The match is exact and case-sensitive, so null, "offline", "ONLINE" or any other value gives
    // red.
    val statusColor = if (onlineStatus == "online") Color.Green else Color.Red
    val date = info?.profile?.year
    val country = info?.profile?.country
    val locale = Locale.current
    val language = locale.language
    // The country code is named in the current UI language, so country "DE" with language "en"
    // displays "Germany". With no country, the device locale's own region is named instead.
    val displayCountry = if(country!=null)
        java.util.Locale(language,country).displayCountry else java.util.Locale(language,locale.region).displayCountry
    // The padding is applied before the border, so the purple outline sits 4 dp inside the tile on
    // each side. Because clickable is attached to the whole box, a tap anywhere outside the call
    // icons opens the user.
    Box(
        modifier = Modifier
            .height(200.dp)
            .width(150.dp)
            .padding(horizontal = 4.dp)
            .background(Color.Transparent)
            .border(width = 3.dp, Color(0xFFBC3AFF), shape = RoundedCornerShape(6.dp))
            .clip(RoundedCornerShape(12.dp))
            .clickable(onClick = { onUserClick.invoke(info) })
    ) {

        val imageUrl = info?.profile?.image
        // When the URL is null, toString passes the text "null" to the loader rather than a null
        // value.
        GetImageFromCoil(imageUrl.toString())

        // This column is declared after the background image, so it is drawn on top of it in the
        // top-end corner.
        Column(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(top = 5.dp, end = 5.dp),verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The icon is shown only when voiceOn is true; null and false both hide it. The icon
            // has its own clickable, which takes the tap, so pressing it does not also fire
            // onUserClick.
            if(info?.profile?.voiceOn == true){
                Image(
                    modifier = Modifier
                        .clip(CircleShape)
                        .size(22.dp)
                        .clickable(
                            onClick = {
                                onVoiceClick(
                                    info,
                                    index,
                                    data.endpointType
                                )

                            }
                        ),
                    painter = painterResource(id = R.drawable.ic_voice_new),
                    contentDescription = "Voice Icon"
                )
            }
            // The same rule applies to cameraOn. When both flags are true, the video icon sits 10
            // dp below the voice icon.
            if(info?.profile?.cameraOn == true) {
                Image(
                    modifier = Modifier
                        .clip(CircleShape)
                        .size(22.dp)
                        .clickable(
                            onClick = {
                                onVideoClick(
                                    info,
                                    index,
                                    data.endpointType
                                )

                            }
                        ),
                    painter = painterResource(id = R.drawable.ic_new_video),
                    contentDescription = "Video Icon"
                )
            }
        }

        Row(modifier = Modifier.align(Alignment.BottomCenter).padding(8.dp)
            , horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            GetImageFromCoilMini(imageUrl = imageUrl.toString(), modifier = Modifier
                .size(24.dp)
                .align(Alignment.CenterVertically)
                .clip(CircleShape))


            Column(modifier = Modifier
                .wrapContentWidth()
                .padding(start = 8.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

                // A missing birth year is passed to calculateAge as 0.
                Text(
                    text = info?.userName + "," + calculateAge(date ?: 0),
                    color = Color.White,
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Bold,
                    style = TextStyle()
                )
                Text(
                    text = displayCountry,
                    color = Color.White,
                    fontSize = 10.sp,
                    modifier = Modifier.padding(end = 8.dp),
                    style = TextStyle()
                )
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    // The status label is normalised for display, so "ONLINE" becomes "Online" and
                    // null becomes empty text. The colour, however, still comes from the raw
                    // value, so "ONLINE" is shown in red.
                    Text(
                        text = info?.profile?.onlineStatus?.lowercase()?.replaceFirstChar { it.uppercase() } ?: "",
                        color = statusColor,
                        fontSize = 9.sp,
                        fontWeight = FontWeight.Bold,
                        modifier = Modifier.weight(0.5f),
                        style = TextStyle()
                    )

                    // The badge is hidden only for exactly "offline". While it is shown, the two
                    // 0.5 weights split the row evenly. When it is hidden, the status label is the
                    // only weighted child and takes all the remaining width.
                    if(onlineStatus!="offline")
                        Card(
                            modifier = Modifier
                                .background(Color(0xFF6F5E5E))
                                .height(11.dp)
                                .weight(0.5f)
                                .padding(1.dp)
                                .alpha(0.9f),
                            shape = RoundedCornerShape(12.dp)
                        ) {

                        // A missing busyInCall or connected flag counts as false. The online flag
                        // uses the same exact "online" match as the colour, and status turns the
                        // three flags plus the context into the badge text.
                        val busyInCall = info?.profile?.busyInCall?:false
                        val online = onlineStatus == "online"
                        val connected = info?.profile?.connected?:false
                        val context = LocalContext.current

                        val status = status(busyInCall,online,connected,context)

                        // The text fills the 11 dp card and uses the card's background colour, so
                        // the badge appears as one solid pill.
                        Text(
                            text = status,
                            color = Color.White,
                            fontSize = 7.sp,
                            modifier = Modifier
                                .fillMaxSize()
                                .background(Color(0xFF6F5E5E)),
                            textAlign = TextAlign.Center,
                            style = TextStyle(fontWeight = FontWeight.Bold)
                        )
                    }
                }

            }

        }

    }
}
