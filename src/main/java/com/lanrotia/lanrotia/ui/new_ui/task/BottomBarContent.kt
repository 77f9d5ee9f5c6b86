/*
 * Takes up the bottom slot with a full-width empty spacer only as tall as the system navigation
 * bar inset, keeping the screen's content clear of that bar.
 */
package com.lanrotia.lanrotia.ui.new_ui.task

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The screen's bottom slot: the app's own bottom navigation sits below the fragment, so the slot
 * only keeps the system navigation bar's inset free.
 */
@Composable
fun BottomBarContent() {
    Spacer(modifier = Modifier.fillMaxWidth().navigationBarsPadding())
}
