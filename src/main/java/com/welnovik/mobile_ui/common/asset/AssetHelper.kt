/*
 * Maps an asset type code, matched case-insensitively, to its localized label inside composition;
 * any unknown code is returned unchanged.
 */
package com.welnovik.mobile_ui.common.asset

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.welnovik.app.R

@Composable
fun String.translateAssetTypeToPersian(): String {
    return when (this.lowercase()) {
        "FUND".lowercase() -> stringResource(R.string.fund)
        "PMA".lowercase() -> stringResource(R.string.pma)
        "STOCK".lowercase() -> stringResource(R.string.stock)
        else -> this
    }
}
