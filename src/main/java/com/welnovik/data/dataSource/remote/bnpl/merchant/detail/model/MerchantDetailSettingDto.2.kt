package com.welnovik.data.dataSource.remote.bnpl.merchant.detail.model

import com.welnovik.domain.repository.common.model.ActionDetails
import com.welnovik.domain.repository.common.model.getActionDetails

/**
 * Yields null when action is absent or getActionDetails throws IllegalArgumentException; the error
 * is only printed, not rethrown.
 */
internal fun MerchantDetailShoppingGuideSettingDto.generateActionDetails() : ActionDetails? {
    var result: ActionDetails? = null
    if (action != null) {
        try {
            result = getActionDetails(action, actionType, link)
        } catch (ignored: IllegalArgumentException) {
            ignored.printStackTrace()
        }
    }
    return result
}
