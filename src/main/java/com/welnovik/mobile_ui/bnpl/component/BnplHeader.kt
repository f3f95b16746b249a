/*
 * Draws a one-line section header. The start side holds an optional icon and title, and the end
 * side holds an optional label-and-icon group that is pushed to the far edge and can be tapped.
 * Callers hide any piece by passing null for it, while the end label and arrow appear by default.
 * The previews render the header inside the app theme: once with a tinted start icon and no end
 * label, and once forced into right-to-left layout so the start and end sides swap.
 */
package com.welnovik.mobile_ui.bnpl.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.welnovik.app.R
import com.welnovik.designSystem.ui.theme.WelnovikTheme
import com.welnovik.designSystem.ui.theme.gray
import com.welnovik.designSystem.ui.theme.numberFont
import com.welnovik.designSystem.ui.theme.error
import androidx.compose.material3.Surface
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection

/**
 * The default endText is read through stringResource, so it resolves during composition. Passing
 * null for endText or endIconRes drops that element entirely.
 */
@Composable
fun ItemHeader(
    modifier: Modifier = Modifier,
    startText: String?,
    endText: String? = stringResource(R.string.bnpl_category_header_view_all),
    textColor: Color = gray,

    startIconRes: Int? = null,
    startIconTint: Color = Color.Unspecified,
    startIconDescription: String? = null,

    endIconRes: Int? = R.drawable.ic_mini_arrow_left,
    endIconTint: Color = gray,
    endIconDescription: String? = null,
    onEndPartClick: (() -> Unit)? = null,
) {
    // fillMaxWidth is chained after the caller's modifier, so the row spans the available width
    // and the spacer below has room to push the end group outward.
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {

        //Start Icon
        if (startIconRes != null) {
            Icon(
                imageVector = ImageVector.vectorResource(id = startIconRes),
                contentDescription = startIconDescription,
                modifier = Modifier.padding(end = 8.dp),
                tint = startIconTint,
            )
        }

        //Start Text
        if (startText != null)
            Text(
                text = startText,
                color = textColor,
                style = MaterialTheme.typography.bodyMedium.copy(
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = numberFont,
                    lineHeight = 24.sp,
                ),
            )

        // Weight 1f takes up all leftover width, so the end group sits flush against the end edge
        // even when there is no start content.
        Spacer(modifier = Modifier.weight(1f))

        //End Icon and text
        if (endText != null || endIconRes != null) {
            Row(
                modifier = Modifier.run {
                    // Without a handler the plain Modifier is kept, so the group gets no click
                    // ripple or click semantics. With a handler, one tap area covers both the text
                    // and the icon.
                    if (onEndPartClick == null) this
                    else clickable(onClick = onEndPartClick)
                },
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                if (endText != null)
                    Text(
                        text = endText,
                        color = textColor,
                        style = MaterialTheme.typography.bodyMedium.copy(
                            fontSize = 12.sp,
                            fontWeight = FontWeight(500),
                            fontFamily = numberFont,
                        ),
                    )


                if (endIconRes != null)
                    Icon(
                        imageVector = ImageVector.vectorResource(id = endIconRes),
                        contentDescription = endIconDescription,
                        tint = endIconTint,
                    )
            }
        }
    }
}

@Preview
@Composable
private fun Preview_ItemHeader() {
    WelnovikTheme {
        // endText is null but endIconRes keeps its default, so only the arrow shows on the end
        // side.
        ItemHeader(
            startIconRes = R.drawable.ic_mini_push_in,
            startText = "هشدار ضبط چک توسط بانک",
            startIconTint = error,
            endText = null,
        )
    }
}

@Preview
@Composable
fun HeaderRTL() {
    headerRtlContent()
}

/**
 * Rtl layout direction mirrors the Row, placing the start icon and text on the right and the end
 * group on the left. Surface supplies the theme background behind it.
 */
private val headerRtlContent: @Composable () -> Unit = {
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        Surface(content = headerItemContent)
    }
}

/**
 * Only startText is given, so the default view-all label and arrow appear at the end with no click
 * handler attached.
 */
private val headerItemContent: @Composable () -> Unit = {
    val categoryTitle = stringResource(R.string.bnpl_category_header_all_categories)
    ItemHeader(
        modifier = Modifier.padding(16.dp),
        startText = categoryTitle
    )
}
