/*
 * Supplies Compose previews with twenty-four button setups, covering every mix of the three types,
 * the four sizes and enabled or disabled. All entries share one label, a Black colour and
 * isLoading false, so only type, size, enabled and text colour change between them. Fill entries
 * pass White as textColor, and OUTLINE and TEXT entries mostly pass Black. Entries are grouped by
 * type, then enabled before disabled, then sizes from XLARGE down to SMALL, and previews follow
 * that order.
 */
package com.welnovik.designSystem

import androidx.compose.ui.graphics.Color.Companion.Black
import androidx.compose.ui.graphics.Color.Companion.White
import androidx.compose.ui.tooling.preview.PreviewParameterProvider

/**
 * Compose preview tooling reads values and renders one preview for each entry it yields.
 */
class WelnovikButtonPrevParameterProvider : PreviewParameterProvider<WelnovikButtonParameter> {
    /**
     * Holding the label in one field keeps it the same across all entries, so their previews
     * differ only in the other arguments.
     */
    val buttonText = "ورود به فیروزه"

    /**
     * The getter builds a new sequence on each read. Arguments are positional in constructor
     * order: text, enabled, isLoading, color, textColor, type, size. For example, the second entry
     * is enabled, not loading, Black with White text, Fill, LARGE.
     */
    override val values: Sequence<WelnovikButtonParameter>
        get() = sequenceOf(
            WelnovikButtonParameter(buttonText,true,false,Black,White,WelnovikButtonType.Fill,WelnovikButtonSize.XLARGE),
            WelnovikButtonParameter(buttonText,true,false,Black,White,WelnovikButtonType.Fill,WelnovikButtonSize.LARGE),
            WelnovikButtonParameter(buttonText,true,false,Black,White,WelnovikButtonType.Fill,WelnovikButtonSize.MEDIUM),
            WelnovikButtonParameter(buttonText,true,false,Black,White,WelnovikButtonType.Fill,WelnovikButtonSize.SMALL),

            WelnovikButtonParameter(buttonText,false,false,Black,White,WelnovikButtonType.Fill,WelnovikButtonSize.XLARGE),
            WelnovikButtonParameter(buttonText,false,false,Black,White,WelnovikButtonType.Fill,WelnovikButtonSize.LARGE),
            WelnovikButtonParameter(buttonText,false,false,Black,White,WelnovikButtonType.Fill,WelnovikButtonSize.MEDIUM),
            WelnovikButtonParameter(buttonText,false,false,Black,White,WelnovikButtonType.Fill,WelnovikButtonSize.SMALL),



            WelnovikButtonParameter(buttonText,true,false,Black,Black,WelnovikButtonType.OUTLINE,WelnovikButtonSize.XLARGE),
            WelnovikButtonParameter(buttonText,true,false,Black,Black,WelnovikButtonType.OUTLINE,WelnovikButtonSize.LARGE),
            WelnovikButtonParameter(buttonText,true,false,Black,Black,WelnovikButtonType.OUTLINE,WelnovikButtonSize.MEDIUM),
            WelnovikButtonParameter(buttonText,true,false,Black,type = WelnovikButtonType.OUTLINE,size = WelnovikButtonSize.SMALL),

            WelnovikButtonParameter(buttonText,false,false,Black,Black,WelnovikButtonType.OUTLINE,WelnovikButtonSize.XLARGE),
            WelnovikButtonParameter(buttonText,false,false,Black,Black,WelnovikButtonType.OUTLINE,WelnovikButtonSize.LARGE),
            WelnovikButtonParameter(buttonText,false,false,Black,Black,WelnovikButtonType.OUTLINE,WelnovikButtonSize.MEDIUM),
            WelnovikButtonParameter(buttonText,false,false,Black,Black,WelnovikButtonType.OUTLINE,WelnovikButtonSize.SMALL),


            WelnovikButtonParameter(buttonText,true,false,Black,Black,WelnovikButtonType.TEXT,WelnovikButtonSize.XLARGE),
            WelnovikButtonParameter(buttonText,true,false,Black,Black,WelnovikButtonType.TEXT,WelnovikButtonSize.LARGE),
            WelnovikButtonParameter(buttonText,true,false,Black,Black,WelnovikButtonType.TEXT,WelnovikButtonSize.MEDIUM),
            WelnovikButtonParameter(buttonText,true,false,Black,Black,WelnovikButtonType.TEXT,WelnovikButtonSize.SMALL),

            WelnovikButtonParameter(buttonText,false,false,Black,Black,WelnovikButtonType.TEXT,WelnovikButtonSize.XLARGE),
            WelnovikButtonParameter(buttonText,false,false,Black,Black,WelnovikButtonType.TEXT,WelnovikButtonSize.LARGE),
            WelnovikButtonParameter(buttonText,false,false,Black,Black,WelnovikButtonType.TEXT,WelnovikButtonSize.MEDIUM),
            WelnovikButtonParameter(buttonText,false,false,Black,Black,WelnovikButtonType.TEXT,WelnovikButtonSize.SMALL)
        )

}
