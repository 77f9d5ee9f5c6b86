/*
 * Renders a scrolling gains screen in Compose. The screen shows a header with the current user's
 * earned credits, then one card row for each GainsData entry, then a "Stream Gains" label, then
 * one card row for each StreamGainsData entry. GainsScreenContent owns the single LazyColumn and
 * passes each list element to a row composable. The row composables read only the type and count
 * of their element. The header reads the credit value from UserManager each time it composes.
 */
package com.lanrotia.lanrotia.ui.new_ui.mygains

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.ui.new_ui.card.GradientCardScreen
import com.lanrotia.lanrotia.util.UserManager

@Composable
fun GainsScreenContent(
   modifier: Modifier=Modifier,
   data:List<GainsData>,
   streamGains:List<StreamGainsData>,
   userManager: UserManager
) {
   // Rows appear in the order of the item and items calls: header, data rows, label, stream rows.
   // An empty list adds no rows, but the label still shows.
   LazyColumn(Modifier.fillMaxWidth()) {
      item {
         BeansItem(userManager = userManager)
      }
      // No key is given, so each row is identified by its position in the list.
      items(data){
         GainsNormalItem(it)
      }
      item {
         Text("Stream Gains",textAlign = TextAlign.Start, fontSize = 16.sp, modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 5.dp),
            fontWeight = FontWeight(500)
         )
      }
      items(streamGains){
         GainsStreamItem(it)
      }
   }
}
@Composable
fun BeansItem(
   userManager: UserManager){
   Column(modifier = Modifier
      .padding(10.dp),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
   ){
      Text(text = stringResource(id = R.string.text_beans),
         fontSize = 18.sp,
         fontWeight = FontWeight.Bold,
         textAlign = TextAlign.Center,
         color = Color.White
      )
      Row(verticalAlignment = Alignment.Top,
         horizontalArrangement = Arrangement.Start){
         Image(
            painter= painterResource(R.drawable.ic_bean),
            contentDescription = null,
            modifier = Modifier
               .size(18.dp)
               .clickable {}
         )
         Spacer(modifier = Modifier.width(8.dp))
         // The safe-call chain gives null if there is no current user or if any link in the chain
         // is null. The string template then shows the text "null" instead of a number.
         Text(text = "${userManager.getCurrentUser()?.info?.account?.earnedCredits}",
            fontSize = 18.sp,
            modifier = Modifier,
            textAlign = TextAlign.Center,
            color = Color.White
         )
      }
      // The divider is drawn with 5dp padding and alpha 0.28, so the grey line shows faintly under
      // the credits.
      HorizontalDivider(
         color = Color(0xFF707070),
         modifier = Modifier
            .padding(5.dp)
            .alpha(0.28f))
   }
}
@Composable
fun GainsNormalItem(gainsData: GainsData){

   // The Box stacks its children: the GradientCardScreen is drawn first at 60dp tall with 4dp
   // padding, and the Row is centred on top of it. Both colours in the list are white, so the card
   // fill is flat white.
   Box(modifier = Modifier.fillMaxWidth(),
      contentAlignment = Alignment.TopStart
   ){
      GradientCardScreen(
         listOf(Color.White,Color.White),
         modifier = Modifier
            .fillMaxWidth()
            .height(60.dp)
            .padding(4.dp)
      )
      Row(modifier = Modifier
         .fillMaxWidth()
         .padding(horizontal = 16.dp,
            vertical = 16.dp)
         .align(Alignment.Center),
         verticalAlignment = Alignment.CenterVertically,
         horizontalArrangement = Arrangement.Center){
         Image(painter = painterResource(R.drawable.ic_bean),
            contentDescription = null,
            modifier = Modifier.size(18.dp).clickable {  }
         )
         Spacer(modifier = Modifier.width(8.dp))
         // Weights 1f and 0.5f split the width left after the 18dp icon and the two 8dp spacers.
         // The type text gets two thirds of it and the count gets one third.
         Text(gainsData.type, modifier =  Modifier.weight(1f),textAlign = TextAlign.Center, fontSize = 12.sp, color = Color.Gray)
         Spacer(modifier = Modifier.width(8.dp))
         Text("${gainsData.count}", modifier = Modifier.weight(0.5f).padding(end = 10.dp).clickable {  } ,color = Color.Black, fontSize = 10.sp, textAlign = TextAlign.End)
      }

   }
}
@Composable
fun GainsStreamItem(gainsData: StreamGainsData){
   Box(modifier = Modifier,
      contentAlignment = Alignment.TopStart
      ){
      GradientCardScreen(
         listOf(Color.White,Color.White),
         modifier = Modifier
            .fillMaxWidth()
            .height(60.dp)
            .padding(4.dp)
      )
      Row(modifier = Modifier
         .fillMaxWidth()
         .padding(horizontal = 16.dp,
            vertical = 16.dp)
         .align(Alignment.Center),
         verticalAlignment = Alignment.CenterVertically,
         horizontalArrangement = Arrangement.Center){
         // This row has no bean icon, so it starts with the 8dp spacer. Apart from that, it uses
         // the same weighted split as GainsNormalItem.
         Spacer(modifier = Modifier.width(8.dp))
         Text(gainsData.type, modifier =  Modifier.weight(1f).padding(end = 10.dp),textAlign = TextAlign.Center, fontSize = 12.sp, color = Color.Gray)
         Spacer(modifier = Modifier.width(8.dp))
         // The count is always shown end-aligned in black at 10sp, so the numbers line up on the
         // right edge across rows.
         Text("${gainsData.count}", modifier = Modifier.weight(0.5f).padding(end = 10.dp).clickable {  } ,color = Color.Black, fontSize = 10.sp, textAlign = TextAlign.End)

      }

   }
}
