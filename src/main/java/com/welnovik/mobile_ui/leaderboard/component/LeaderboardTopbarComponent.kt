/*
 * Draws the leaderboard's top bar as one 48dp Box that places its three children by alignment
 * alone: an icon at the start edge, a title in the center, and an optional label button at the end
 * edge. Start and End follow layout direction, so under right-to-left layout the icon sits on the
 * right. All colors come from the caller, and only the title's text style is read from
 * MaterialTheme.
 */
package com.welnovik.mobile_ui.leaderboard.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikIcon
import com.welnovik.designSystem.helper.debounceClickable
import com.welnovik.designSystem.sectionTopBar.LabelButton

/**
 * A null buttonText hides the end button, and then leftTextButtonColor and onLeftTextClick go
 * unused.
 */
@Composable
fun LeaderboardTopbar(
    modifier: Modifier = Modifier,
    title: String,
    buttonText: String? = null,
    contentColor: Color,
    leftTextButtonColor: Color,
    backgroundColor: Color,
    onRightIconClick: () -> Unit,
    onLeftTextClick: (() -> Unit)? = null,
) {
    // The 48dp height less 8dp of top and bottom padding leaves 32dp, the icon's exact size. Each
    // child sets its own align, so the TopStart default never applies.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(48.dp)
            .background(backgroundColor)
            .padding(horizontal = 20.dp, vertical = 8.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // آیکون بازگشت
        WelnovikIcon(
            icon = R.drawable.ic_arrow_right,
            modifier = Modifier
                .size(32.dp)
                .debounceClickable(
                    delayMillis = 400L,
                    onClick = onRightIconClick
                )
                .align(Alignment.CenterStart),
            tint = contentColor
        )

        // متن مرکزی
        Text(
            text = title,
            color = contentColor,
            style = MaterialTheme.typography.bodyMedium,
            modifier = Modifier.align(Alignment.Center)
        )

        // LabelButton در انتهای ردیف
        if (buttonText != null) {
            // The button reuses backgroundColor so it blends into the bar.
            LabelButton(
                buttonText = buttonText,
                modifier = Modifier.align(Alignment.CenterEnd),
                backgroundColor = backgroundColor,
                textColor = leftTextButtonColor,
                onClick = onLeftTextClick
            )
        }
    }
}
