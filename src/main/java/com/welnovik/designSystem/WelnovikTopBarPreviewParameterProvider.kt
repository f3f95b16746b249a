/*
 * Supplies four top bar configurations to Compose previews, all sharing one sample title, so a
 * preview taking this provider renders each variant.
 */
package com.welnovik.designSystem

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import com.welnovik.designsystem.R

class WelnovikTopBarPreviewParameterProvider : PreviewParameterProvider<WelnovikTopBarParameter> {
    /**
     * This sample title is shared by every case, while the button text below appears only in the
     * last case.
     */
    val title = "متن هدر"
    val buttonText = "تراکنش‌ها"
    /**
     * A fresh sequence is built on each read, stepping from title only, to a right icon, to both
     * icons, to a right icon with a button and a centered title.
     */
    override val values: Sequence<WelnovikTopBarParameter>
        get() = sequenceOf(
            WelnovikTopBarParameter(
                title = title,
                rightIconId = null,
                leftIconId = null,
                buttonText = null,
                isTitleCentered = false
            ),
            WelnovikTopBarParameter(
                title = title,
                rightIconId = R.drawable.ic_arrow_right,
                leftIconId = null,
                buttonText = null,
                isTitleCentered = false
            ),
            WelnovikTopBarParameter(
                title = title,
                rightIconId = R.drawable.ic_arrow_right,
                leftIconId = R.drawable.ic_arrow_left,
                buttonText = null,
                isTitleCentered = false
            ),
            WelnovikTopBarParameter(
                title = title,
                rightIconId = R.drawable.ic_arrow_right,
                leftIconId = null,
                buttonText = buttonText,
                isTitleCentered = true
            ),
        )
}
