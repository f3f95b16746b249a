/*
 * Renders a 48dp tall top bar with a start icon, a title and either an end icon or an end text
 * button, plus a preview fed by a parameter provider. WelnovikTopBar first folds its many alias
 * parameters into one icon, callback and colour for each slot. It then optionally draws a status
 * bar colour, and lays out the three slots inside a Box with 20dp side padding. An optional
 * one-pixel-wide divider can be drawn under the bar.
 */
package com.welnovik.designSystem

import androidx.annotation.DrawableRes
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.welnovik.designSystem.helper.debounceClickable
import com.welnovik.designsystem.R
import com.welnovik.designSystem.sectionTopBar.LabelButton
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.blue
import com.welnovik.designSystem.ui.theme.gray
import com.welnovik.designSystem.ui.theme.gray_7
import com.welnovik.designSystem.ui.theme.numberFont

/**
 * Several parameters are aliases for the same slot, and the first non-null one in each chain below
 * wins, so callers may pass any one name.
 */
@Composable
fun WelnovikTopBar(
    modifier: Modifier = Modifier,
    title: String,
    rightIconId: Int? = null,
    leftIconId: Int? = null,
    leftIconSize: Dp = 24.dp,
    leftIconBackground: Boolean = true,
    buttonText: String? = null,
    textColor: Color = blue,
    onRightIconClick: (() -> Unit)? = null,
    onTitleClick: (() -> Unit)? = null,
    onLeftClick: (() -> Unit)? = null,
    isTitleCentered: Boolean = true,
    backgroundColor: Color = Color.White,
    iconBackgroundColor: Color = gray_7,
    containerColor: Color? = null,
    statusBarColor: Color? = null,
    @DrawableRes icon: Int? = null,
    @DrawableRes navigationIcon: Int? = null,
    @DrawableRes startIcon: Int? = null,
    @DrawableRes iconRes: Int? = null,
    onIconClick: (() -> Unit)? = null,
    onNavigationClick: (() -> Unit)? = null,
    onStartIconClick: (() -> Unit)? = null,
    onBackClick: (() -> Unit)? = null,
    onBack: (() -> Unit)? = null,
    @DrawableRes endIcon: Int? = null,
    onEndIconClick: (() -> Unit)? = null,
    actionText: String? = null,
    onActionClick: (() -> Unit)? = null,
    showDivider: Boolean = false,
) {
    // The other names callers give the start (right, in right-to-left) icon, the end icon, the
    // end text button and the bar colour. A back callback alone shows the back arrow.
    val onBackClick = onBackClick ?: onBack
    // Precedence example: with rightIconId null, icon null and navigationIcon set, navigationIcon
    // is shown even if startIcon is also set. The arrow drawable is used only when every icon
    // alias is null and a back callback exists.
    val rightIconId = rightIconId ?: icon ?: navigationIcon ?: startIcon ?: iconRes
        ?: if (onBackClick != null) R.drawable.ic_arrow_right else null
    // The back callback comes last, so an explicitly passed icon click handler overrides it.
    val onRightIconClick = onRightIconClick ?: onIconClick ?: onNavigationClick ?: onStartIconClick
        ?: onBackClick
    val leftIconId = leftIconId ?: endIcon
    val buttonText = buttonText ?: actionText
    val onLeftClick = onLeftClick ?: onEndIconClick ?: onActionClick
    val backgroundColor = containerColor ?: backgroundColor
    if (statusBarColor != null) {
        WelnovikStatusBar(color = statusBarColor)
    }
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(48.dp)
            .background(backgroundColor)
            .then(
                if (showDivider) Modifier.drawBehind {
                    // The divider sits at y = size.height, along the bar's bottom edge. Because
                    // drawBehind comes before the padding in the chain, the line spans the full
                    // width.
                    drawLine(gray_7, Offset(0f, size.height), Offset(size.width, size.height), 1.dp.toPx())
                }
                else Modifier
            )
            .padding(horizontal = 20.dp, vertical = 8.dp),
        contentAlignment = Alignment.TopStart
    ) {

        // The icon is clickable even with a null callback, so a tap just does nothing. The
        // debounced click is applied to the 32dp box.
        if (rightIconId != null) {
            val image = painterResource(rightIconId)
            Image(
                painter = image,
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .size(32.dp)
                    .debounceClickable { onRightIconClick?.invoke() }
            )
        }

        // The 40dp side padding keeps the title clear of the 32dp start and end slots, leaving an
        // 8dp gap on each side.
        Box(
            modifier = Modifier
                .padding(horizontal = 40.dp)
                .align(if (isTitleCentered) Alignment.Center else Alignment.CenterStart),
            contentAlignment = Alignment.TopStart
        ) {
            // Unlike the icons, the title uses a plain clickable. It is tappable even when
            // onTitleClick is null.
            Text(
                text = title,
                modifier = Modifier.clickable { onTitleClick?.invoke() },
                style = MaterialTheme.typography.bodyMedium.copy(
                    color = gray,
                    fontFamily = numberFont
                ),
            )
        }

        // The drawable is sized by leftIconSize (24dp by default) inside a 32dp box. That box gets
        // the 8dp rounded background only when leftIconBackground is true.
        if (leftIconId != null) {
            WelnovikIcon(
                icon = leftIconId,
                iconModifier = Modifier.size(leftIconSize),
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .size(32.dp)
                    .then(
                        if (leftIconBackground) Modifier
                            .background(
                                iconBackgroundColor,
                                RoundedCornerShape(8.dp),
                            )
                        else Modifier
                    )
                    .debounceClickable { onLeftClick?.invoke() }
            )
        } else if (buttonText != null) {
            LabelButton(
                modifier = Modifier.align(Alignment.CenterEnd),
                buttonText = buttonText,
                backgroundColor = backgroundColor,
                textColor = textColor,
                onClick = { onLeftClick?.invoke() }
            )

        }
    }
}

/**
 * Renders one preview for each value the provider yields.
 */
@Preview(
    name = "WelnovikTopBarPrev", group = "Primitives"
)
@Composable
private fun WelnovikTopBarPrev(
    @PreviewParameter(WelnovikTopBarPreviewParameterProvider::class)
    parameter: WelnovikTopBarParameter
) {
    PreviewWrapper {
        // Only five fields come from the parameter, so no callbacks, colours or divider are
        // exercised here.
        WelnovikTopBar(
            title = parameter.title,
            rightIconId = parameter.rightIconId,
            leftIconId = parameter.leftIconId,
            buttonText = parameter.buttonText,
            isTitleCentered = parameter.isTitleCentered,
        )
    }
}
