/*
 * Sorts wallet detail settings by ascending priority using compareValues, which puts null values
 * first when the property allows null.
 */
package com.welnovik.mobile_ui.bnpl.wallet.detail

import com.welnovik.domain.repository.bnpl.wallets.detail.model.BnplWalletDetailSetting
import kotlin.comparisons.compareValues

class WalletDetailSettingComparator<T> : Comparator<BnplWalletDetailSetting> {
    override fun compare(first: BnplWalletDetailSetting, second: BnplWalletDetailSetting): Int {
        return compareValues(first.priority, second.priority)
    }
}
