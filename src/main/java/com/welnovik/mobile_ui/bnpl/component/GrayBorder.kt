/*
 * Appends a 1 dp Gray_6 border with 8 dp rounded corners to the receiver chain, so modifiers
 * chained before it wrap outside the border.
 */
package com.welnovik.mobile_ui.bnpl.component

import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.welnovik.designSystem.ui.theme.Gray_6

fun Modifier.grayBorder(): Modifier {
    return then(
        Modifier.border(
            width = 1.dp,
            color = Gray_6,
            shape = RoundedCornerShape(8.dp)
        )
    )
}
