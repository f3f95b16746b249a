/*
 * Turns each shopping type into its localized display title, read from string resources.
 */
package com.welnovik.mobile_ui.bnpl.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.welnovik.app.R
import com.welnovik.domain.repository.bnpl.common.model.ShoppingTypes

/**
 * Callable only from composable code, because stringResource resolves text from the current
 * composition.
 */
@Composable
fun ShoppingTypes.toShoppingTypeTitles(): String {
    // With no else branch, this when compiles only while it covers every ShoppingTypes value, so
    // any new value needs a title here.
    return when (this) {
        ShoppingTypes.ONLINE -> {
            stringResource(R.string.bnpl_merchant_branch_shopping_type_online_title)
        }

        ShoppingTypes.OFFLINE -> {
            stringResource(R.string.bnpl_merchant_branch_shopping_type_offline_title)
        }

        ShoppingTypes.ALL -> {
            stringResource(R.string.bnpl_merchant_branch_shopping_type_all_title)
        }
    }
}
