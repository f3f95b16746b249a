/*
 * Orders merchant detail settings by ascending priority, and equal priorities compare as 0, so a
 * stable sort keeps their input order.
 */
package com.welnovik.mobile_ui.bnpl.merchant.detail

import com.welnovik.domain.repository.bnpl.merchant.detail.model.MerchantDetailSetting

import kotlin.comparisons.compareValues

class MerchantDetailPriorityComparator<T> : Comparator<MerchantDetailSetting> {
    override fun compare(a: MerchantDetailSetting, b: MerchantDetailSetting): Int =
        compareValues(a.priority, b.priority)
}
