/*
 * Two wallet card tabs, each resolving its display label from string resources during composition.
 */
package com.welnovik.mobile_ui.bnpl.wallet.model

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.welnovik.app.R

enum class CardTab {
    ALL, OWNED;

    @Composable
    fun localizedName(): String {
        // Any value other than ALL falls through to the owned label.
        return if (this == ALL)
            stringResource(R.string.bnpl_wallets_tab_all)
        else
            stringResource(R.string.bnpl_wallets_tab_owned)
    }
}
