/*
 * Lays out the popup's lines in a padded column: the connected time always appears, and the earned
 * beans appear only when earn is not null.
 */
package com.lanrotia.lanrotia.ui.new_ui.task

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lanrotia.lanrotia.R

/**
 * Body of the popup shown over a tapped bar: the connected time of that day and, when the day
 * reached a target, the beans it earned.
 */
@Composable
fun CustomPositionDialogContent(
    consecutiveDays: String,
    earn: Int?
) {
    Column(modifier = Modifier.padding(10.dp)) {
        Text(
            text = stringResource(R.string.text_connected_time) + ": " + consecutiveDays,
            color = Color.Black,
            fontSize = 12.sp
        )
        // A null earn means the day reached no target, so the second line is left out; an earn of
        // zero still shows the earned line with 0.
        earn?.let {
            Text(
                text = stringResource(R.string.text_earned) + ": " + it + " " + stringResource(R.string.text_beans),
                color = Color.Black,
                fontWeight = FontWeight.Bold,
                fontSize = 12.sp
            )
        }
    }
}
