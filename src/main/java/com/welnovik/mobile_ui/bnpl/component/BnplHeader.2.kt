package com.welnovik.mobile_ui.bnpl.component

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.welnovik.app.R

/**
 * The header preview is rendered right to left, so start and end are mirrored as they would be on
 * a right-to-left screen.
 */
@Preview
@Composable
fun HeaderRTL() {
    headerRtlContent()
}

/**
 * The Rtl direction applies only inside this provider and does not change the rest of the preview.
 */
private val headerRtlContent: @Composable () -> Unit = {
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        Surface(content = headerItemContent)
    }
}

private val headerItemContent: @Composable () -> Unit = {
    val categoryTitle = stringResource(R.string.bnpl_category_header_all_categories)
    ItemHeader(
        modifier = Modifier.padding(16.dp),
        startText = categoryTitle
    )
}
