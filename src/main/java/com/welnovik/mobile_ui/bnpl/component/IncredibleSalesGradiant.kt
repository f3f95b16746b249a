package com.welnovik.mobile_ui.bnpl.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Preview
@Composable
fun IncredibleSalesGradiantRTL() {
    incredibleSalesGradiantContent()
}

private val incredibleSalesGradiantContent: @Composable () -> Unit = {
    Surface(content = incredibleSalesGradiantSurfaceContent)
}

/**
 * The column has no children, so only what incredibleBackground applies is visible. size comes
 * first, which keeps the area at 56dp square.
 */
private val incredibleSalesGradiantSurfaceContent: @Composable () -> Unit = {
    Column(
        modifier = Modifier
            .size(56.dp)
            .fillMaxWidth()
            .incredibleBackground(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
    }
}
