/*
 * Keeps the composable lambdas of the empty BNPL purchases screen as properties of one object, so
 * each lambda is a single instance reused wherever it is referenced. Three of them form a chain:
 * lambda$_221013213 switches LocalLayoutDirection to right-to-left and renders lambda$_1107292189.
 * That lambda places lambda$_394345666 inside a Surface, and lambda$_394345666 pads
 * EmptyBnplPurchasesScreen by 20dp. lambda$_178308235 is not part of that chain and needs a
 * RowScope receiver to be invoked.
 */
package com.welnovik.mobile_ui.bnpl.purchase.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.welnovik.app.R
import com.welnovik.designSystem.ui.theme.blue

// Shared composable lambdas of the empty BNPL purchases screen and its RTL preview.
internal object `ComposableSingletons$EmptyBnplPurchasesScreenKt` {

    // Content of the "view all merchants" button: label followed by an arrow icon.
    internal val `lambda$_178308235`: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.bnpl_purchases_empty_view_all_merchants),
            modifier = Modifier.padding(end = 8.dp),
            color = blue,
            style = MaterialTheme.typography.bodyMedium.copy(
                fontWeight = FontWeight.Normal,
                lineHeight = 20.sp
            )
        )
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.ic_arrow_left_2),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = blue
        )
    }

    /**
     * The empty trailing lambda handed to EmptyBnplPurchasesScreen means its callback does nothing
     * when fired.
     */
    internal val `lambda$_394345666`: @Composable () -> Unit = {
        Box(modifier = Modifier.padding(20.dp)) {
            EmptyBnplPurchasesScreen {}
        }
    }

    /**
     * Passed as the Surface content, so the padded screen is drawn on the Surface background with
     * its content colour.
     */
    internal val `lambda$_1107292189`: @Composable () -> Unit = {
        Surface(content = `lambda$_394345666`)
    }

    /**
     * This is the outermost step of the chain: every composable below it reads
     * LayoutDirection.Rtl, so start and end padding and row order are mirrored.
     */
    internal val `lambda$_221013213`: @Composable () -> Unit = {
        CompositionLocalProvider(
            LocalLayoutDirection provides LayoutDirection.Rtl,
            content = `lambda$_1107292189`
        )
    }
}
