/*
 * Shows a modal bottom sheet with top-rounded corners and a vertically scrolling column that holds
 * an optional title bar and the caller's content. Alias parameters are resolved first. The one
 * dismiss callback then serves both the sheet's own close requests and the title bar's close icon.
 * setCancelable controls swipe, outside-tap and back-press closing together.
 */
package com.welnovik.designSystem

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.welnovik.designSystem.helper.debounceClickable
import com.welnovik.designSystem.ui.theme.gray
import com.welnovik.designSystem.ui.theme.gray_7
import com.welnovik.designsystem.R

@Composable
fun WelnovikBottomSheet(
    sheetState: SheetState,
    title: String,
    onDismiss: () -> Unit = {},
    modifier: Modifier = Modifier,
    showTopBar: Boolean = true,
    backgroundColor: Color = Color.White,
    setCancelable: Boolean = true,
    onDismissRequest: (() -> Unit)? = null,
    containerColor: Color? = null,
    content: @Composable ColumnScope.(Modifier) -> Unit
) {
    // The other names callers give the dismiss callback and the sheet's colour.
    val onDismiss = onDismissRequest ?: onDismiss
    // When both names are given, the alias wins: onDismissRequest replaces onDismiss, and a
    // non-null containerColor replaces backgroundColor, so passing containerColor = null with
    // backgroundColor = Color.White gives a white sheet.
    val backgroundColor = containerColor ?: backgroundColor

    // Remembered here, so the content's scroll position survives recomposition while the sheet
    // stays in the composition.
    val vScrollState = rememberScrollState()
    // Only the top corners are rounded, at 8dp. The title bar below paints its own background with
    // 12dp top corners inside this shape.
    val shape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp, bottomEnd = 0.dp, bottomStart = 0.dp)

    // The empty dragHandle removes the default handle. imePadding on the sheet keeps it above the
    // soft keyboard, and onDismiss runs when the sheet asks to close; with setCancelable false a
    // swipe, an outside tap or back press does not close it.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = modifier.imePadding(),
        sheetState = sheetState,
        sheetGesturesEnabled = setCancelable,
        shape = shape,
        containerColor = backgroundColor,
        dragHandle = {},
        properties = ModalBottomSheetProperties(shouldDismissOnBackPress = setCancelable, shouldDismissOnClickOutside = setCancelable)
        ) {

        // verticalScroll lets content taller than the sheet scroll, and repeating backgroundColor keeps
        // the scrolled area the same colour as the container.
        Column(
            modifier = Modifier
                .verticalScroll(vScrollState)
                .fillMaxWidth()
                .background(backgroundColor)
                .navigationBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,

            ) {

            // With showTopBar false, title is unused and the sheet has no close control of its
            // own. If setCancelable is also false, nothing in this function closes the sheet.
            if (showTopBar) {
                // backgroundColor is passed by position.
                WelnovikBottomSheetTopBar(
                    title = title,
                    onClick = onDismiss, backgroundColor
                )

                HorizontalDivider(
                    color = gray_7
                )
            }

            // The content lambda runs in ColumnScope after the bar and divider, and it chooses
            // whether to apply the navigation-bar-padded modifier it is given.
            content(Modifier.navigationBarsPadding())
        }
    }
}

/**
 * Draws a fixed 48dp row with the title at the start and a 20dp close icon at the end, pushed
 * apart by SpaceBetween. Both are drawn in the gray theme colour.
 */
@Composable
fun WelnovikBottomSheetTopBar(
    title: String,
    onClick: () -> Unit,
    backgroundColor: Color
) {

    Row(
        Modifier
            .fillMaxWidth()
            .height(48.dp)
            .background(
                backgroundColor,
                RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp, bottomEnd = 0.dp, bottomStart = 0.dp)
            )
            .padding(horizontal = 20.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = title,
            style = MaterialTheme.typography.bodyLarge.copy(
                color = gray,
                fontWeight = FontWeight.Medium
            )
        )
        Image(
            painter = painterResource(R.drawable.ic_close),
            contentDescription = null,
            modifier = Modifier
                .size(20.dp)
                .debounceClickable {
                    // Inside WelnovikBottomSheet this is the resolved dismiss callback, so tapping
                    // the icon calls it even when setCancelable is false.
                    onClick()
                },
            colorFilter = ColorFilter.tint(gray)
        )
    }
}
