/*
 * Renders the daily-task screen: a Scaffold whose collapsing top bar and scrolling content share
 * one scroll behavior, a spinner while the combined mission state is null, and otherwise a
 * gradient column with a connected-time bar chart followed by one section per mission field
 * present. Tapping a bar stores that bar's entity and toggles a visibility flag, while the chart's
 * gesture callback stores touch coordinates, and together they drive CustomPositionDialog, which
 * places a Popup at those coordinates. DatePickerModal is a separate dialog that turns the picked
 * millis into a UTC date string through convertMillisToDate before passing it to its callback.
 */
package com.lanrotia.lanrotia.ui.new_ui.task

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.State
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
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Popup

import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.ui.new_ui.content.TopBarContent
import com.lanrotia.lanrotia.ui.new_ui.ui.blueFirst
import com.lanrotia.lanrotia.ui.new_ui.ui.greenBean
import com.lanrotia.lanrotia.ui.new_ui.util.calculateEarned
import com.lanrotia.lanrotia.ui.new_ui.util.calculateTimeDifference
import com.lanrotia.lanrotia.ui.new_ui.util.getShortDayOfWeek
import com.lanrotia.lanrotia.util.UserManager
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TaskScreen(
    onBack: () -> Unit,
    onHistoryTask: () -> Unit,
    onMarket: () -> Unit,
    userManager: UserManager,
    state: State<CombinedMissionResult?>,
    title: String?,
    onNotification: () -> Unit,
    onSearch: () -> Unit,
    onMyProfile: () -> Unit,
    notificationBadgeCount: Int
) {
    // The same behavior object goes to TopBarContent and to the Scaffold's nestedScroll
    // connection, so content scrolling is what collapses the bar and expands it again once the
    // content is back at the top.
    val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior()

    Scaffold(
        modifier = Modifier
            .nestedScroll(scrollBehavior.nestedScrollConnection),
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
        bottomBar = { BottomBarContent() },
        containerColor = Color.Black
    ) {
        // Null is treated as loading; `it` is the Scaffold inner padding, so the spinner centres
        // in the space between the top and bottom bars.
        if(state.value == null){
            Box(
                modifier = Modifier.fillMaxSize().padding(it),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(
                    color = Color.White
                )
            }
        }else{
            // These states are remembered only inside the non-null branch, so if the state goes
            // back to null they leave composition and start from their defaults again when data
            // returns.
            var showDialog = remember { mutableStateOf(false) }

            // Placeholder with zero target and completed and null label and earn; it is replaced
            // before the dialog can first appear, because only a bar tap sets showDialog.
            var selectedBarData = remember {
                mutableStateOf(
                    BarChartEntity(
                        target = 0f,
                        completed = 0f,
                        color = listOf(),
                        label = null,
                        earn = null
                    )
                )
            }
            // Mirrors showDialog.value; the key is the remembered MutableState object itself,
            // which stays the same across recompositions, so the derived state is created once.
            val dialogVisibility = remember(showDialog) { derivedStateOf { showDialog.value } }
            // Popup offsets are whole pixels; the drag handler truncates, so a touch at 123.8 is
            // stored as 123.
            var xPosition = remember { mutableStateOf(0) }
            var yPosition = remember { mutableStateOf(0) }

            val scrollState = rememberScrollState()

            // 🔥🔥🔥 タスクステータス 🔥🔥🔥
            Column(
                modifier = Modifier
                    .padding(it)
                    .background(
                    brush = Brush.verticalGradient(
                        listOf(
                            Color(0xFF000000),
                            Color(0xFF7401AC),
                            Color(0xFFAC03F4),
                            Color(0xFFDD1584),
                        )
                    )
                )
                    .verticalScroll(scrollState),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Weights 0.5, 1 and 0.5 add up to 2, so the title takes half of the row width and
                // each icon a quarter.
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // remember(onBack) keeps the click lambda the same instance across
                    // recompositions until a different onBack is passed.
                    Image(
                        painter = painterResource(id = R.drawable.ic_back_filter),
                        contentDescription = null,
                        modifier = Modifier
                            .size(18.dp)
                            .align(Alignment.CenterVertically)
                            .weight(0.5f)
                            .clickable(
                                onClick = remember(onBack) { { onBack() } }
                            ),
                        colorFilter = ColorFilter.tint(Color.White)
                    )

                    Text(
                        text = stringResource(R.string.text_daily_tasks_title),
                        fontWeight = FontWeight.Bold,
                        fontSize = 18.sp,
                        textAlign = TextAlign.Center,
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .weight(1f),
                        color = Color.White
                    )

                    Image(
                        painter = painterResource(id = R.drawable.ic_daily_task),
                        contentDescription = null,
                        modifier = Modifier
                            .size(18.dp)
                            .weight(0.5f)
                            .align(alignment = Alignment.CenterVertically)
                            .clickable(
                                onClick = remember(onHistoryTask) { { onHistoryTask() } }
                            )
                    )
                }

                // 罫線を描画
                HorizontalDivider(
                    modifier = Modifier
                        .padding(5.dp)
                        .alpha(0.28f),
                    color = Color(0xFF707070)
                )

                // Rebuilt only when connectedTime changes; the result is null when connectedTime,
                // its body or its data is null, and then no chart is drawn.
                val dataList = remember(state.value?.connectedTime) {
                    state.value?.connectedTime?.body?.data?.map { data ->
                        val dayOfWeek = getShortDayOfWeek(data.stat_date)
                        // For each day the target is the largest of its targets, so targets 30, 60
                        // and 120 give 120f, and an empty list gives 0f.
                        BarChartEntity(
                            target = data.targets.maxOfOrNull { it.target }?.toFloat() ?: 0f,
                            completed = data.completed.toFloat(),
                            color = listOf(blueFirst, greenBean),
                            label = dayOfWeek,
                            earn = calculateEarned(data.completed, data.targets)
                        )
                    }
                }

                // Runs for any non-null list, including an empty one, which still reaches
                // BarChart.
                dataList?.let { dataSet ->
                    val description: String = state.value?.connectedTime?.body?.description ?: ""
                    // The same six zeros are passed as the axis values whatever the data holds.
                    val weeklyData = listOf(0f, 0f, 0f, 0f, 0f, 0f)

                    // Each tap stores the tapped bar and flips visibility from its current value,
                    // so tapping while the popup is open closes it, even if the tap lands on a
                    // different bar whose data is stored.
                    val selectHandler = remember(dialogVisibility, selectedBarData, showDialog) {
                        { barData: BarChartEntity ->
                            selectedBarData.value = barData
                            showDialog.value = !dialogVisibility.value
                        }
                    }

                    // Only records coordinates; showing the popup is left to the tap handler, and
                    // the popup reads these values at its next composition.
                    val dragHandler = remember(xPosition, yPosition) {
                        { x: Float, y: Float ->
                            xPosition.value = x.toInt()
                            yPosition.value = y.toInt()
                        }
                    }

                    // The modifier is passed empty, so the chart gets no extra padding or sizing
                    // from this screen.
                    BarChart(
                        modifier = Modifier,
                        barChartData = dataSet,
                        desc = description,
                        verticalAxisValues = weeklyData,
                        onBarClick = selectHandler,
                        onGesturePosition = dragHandler
                    )
                }

                // 🔥🔥🔥今日の進捗🔥🔥🔥
                TaskScreenContent(
                    title = title ?: ""
                )

                // 🔥🔥🔥指定されたタスク🔥🔥🔥
                state.value?.collectedBeans?.let { collectedBeans ->
                    CollectedBeansItemContent(
                        callCount = collectedBeans
                    )
                }

                // Each section below appears only when its field is non-null, always in this fixed
                // order after the beans section.
                state.value?.momentsMessageCount?.let { momentsMessageCount ->
                    MomentsMessageItemContent(response = momentsMessageCount)
                }

                state.value?.callCount?.let { callCount ->
                    CallCountItemContent(response = callCount)
                }

                state.value?.ndc?.let { ndcData ->
                    NdcItemContent(response = ndcData)
                }

                // Padding of 50.dp on every side of an empty Spacer leaves 100.dp of blank height
                // at the end of the scrolling column.
                Spacer(modifier = Modifier.padding(50.dp))

                // Checked here and again inside CustomPositionDialog; both read the same flag, so
                // the popup is composed only while it is true.
                if(showDialog.value){
                    // The popup's top-left sits 100 pixels right of and below the stored touch, so
                    // a touch at (40, 250) gives an offset of (140, 350); the time text is
                    // computed from zero to the bar's completed value.
                    CustomPositionDialog(
                        isVisible = showDialog.value,
                        onDismiss = remember(showDialog) {{  
                            // Resetting to false means the next bar tap flips the flag back to
                            // true and reopens the popup.
                            showDialog.value = false
                        }},
                        positionX = xPosition.value + 100,
                        positionY = yPosition.value + 100,
                        earn = selectedBarData.value.earn,
                        connectedTime = calculateTimeDifference(
                            start = 0f,
                            end = selectedBarData.value.completed
                        )
                    )
                }
            }
        }
    }
}

@Composable
fun CustomPositionDialog(
    isVisible: Boolean,
    onDismiss: () -> Unit,
    positionX: Int = 0,  // 💖横の位置💖
    positionY: Int = 0,  // 💕縦の位置💕
    earn: Int?,
    connectedTime: String
) {
    // When false nothing is composed, so the Popup is removed rather than hidden.
    if (isVisible) {
        // onDismiss is handed over as the dismiss request, so when the popup asks to close, the
        // caller's flag is cleared and this branch stops composing it.
        Popup(
            alignment = Alignment.TopStart,  // ✨左上を基準にする✨
            offset = IntOffset(positionX, positionY),
            onDismissRequest = onDismiss
        ) {
            // Uses the theme background and shape, which do not follow the black and gradient
            // colors of the screen behind it.
            Surface(
                shape = MaterialTheme.shapes.medium,
                color = MaterialTheme.colorScheme.background,
                tonalElevation = 8.dp
            ) {
                // The formatted connected-time string is passed in under the consecutiveDays
                // parameter.
                CustomPositionDialogContent(
                    consecutiveDays = connectedTime,
                    earn = earn
                )
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DatePickerModal(
    onDateSelected: (String) -> Unit,
    onDismiss: () -> Unit
) {
    // Created with no initial date, so selectedDateMillis stays null until the user picks a day.
    val datePickerState = rememberDatePickerState()
    // Recomputed on every recomposition; reading the picker state makes a new pick recompose this
    // dialog and refresh the string.
    val selectedDate = datePickerState.selectedDateMillis?.let {
        convertMillisToDate(it)
    }

    DatePickerDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(
                onClick = remember(onDateSelected, selectedDate, onDismiss) {
                    {
                        // With no date picked, the confirm button skips the callback and only
                        // closes the dialog.
                        selectedDate?.let { onDateSelected(it) }
                        // Dismissal always follows the callback, so the caller does not need to
                        // close the dialog itself after receiving a date.
                        onDismiss()
                    }
                }
            ) {
                Text(text = "Decide")
            }
        },
        dismissButton = {
            TextButton(
                onClick = onDismiss
            ) {
                Text(text = "Cancel")
            }
        }
    ) {
        // The picker shares datePickerState with the confirm button, which is how the button sees
        // the chosen day.
        DatePicker(state = datePickerState)
    }
}

/**
 * Formats as year-month-day, for example 2 plus zero-padded month and day like "2024-03-07", in
 * UTC, so the picker's UTC-midnight value keeps the calendar day that was picked.
 */
private fun convertMillisToDate(millis: Long): String {
    // The pattern uses four-digit year, two-digit month and two-digit day, joined by hyphens.
    val formatter = SimpleDateFormat("yyyy-MM-dd")
    formatter.timeZone = TimeZone.getTimeZone("UTC")
    // For example, millis 0 is formatted as "1970-01-01".
    return formatter.format(Date(millis))
}
