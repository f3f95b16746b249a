/*
 * Holds one composable lambda, stored in an object-level val, that draws a full-width
 * SectionTopBar on a transparent background with its title read from the assert_chart string
 * resource.
 */
package com.welnovik.designSystem.sectionTopBar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource

import com.welnovik.designsystem.R

@Suppress("unused")
object `ComposableSingletons$SectionTopBarKt` {
    internal val `lambda$436448646`: @Composable () -> Unit = {
        SectionTopBar(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.Transparent),
            title = stringResource(R.string.assert_chart),
        )
    }
}
