/*
 * Shows a title string as centred purple text inside a full-width Card with 8 dp of outer padding.
 */
package com.lanrotia.lanrotia.ui.new_ui.task

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.lanrotia.lanrotia.ui.new_ui.ui.purpleText

@Composable
fun TaskScreenContent(
    title: String,
) {

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp)
    ) {
        // Card lays out its content in a column, so CenterHorizontally centres the Text box while
        // TextAlign.Center centres any wrapped lines inside it.
        Text(
            text = title,
            color = purpleText,
            modifier = Modifier.padding(10.dp).align(Alignment.CenterHorizontally),
            textAlign = TextAlign.Center
        )
    }

}
