/*
 * Holds what the screen shows after a voucher is redeemed; every field is an optional string that
 * defaults to null, and PREVIEW is a fixed filled-in sample.
 */
package com.welnovik.domain.repository.prize.model

import com.welnovik.core.model.UiModel

data class RedeemVoucherUiModel(
    val title: String? = null,
    val subTitle: String? = null,
    val description: String? = null,
    val link: String? = null,
    val action: String? = null,
    val actionType: String? = null,
    val buttonText: String? = null
) : UiModel {
    companion object {
        /**
         * Arguments are positional and map in declaration order, so the fourth value fills link,
         * followed by action, actionType and buttonText.
         */
        val PREVIEW = RedeemVoucherUiModel( "دریافت فیروزه کارت", "۵ میلیون تخفیف ", "تخفیف ۵۰ درصدی دریافت فیروزه کارت اعمال شد. اکنون میتوانید درخواست خود را ادامه دهید.", "12180", "INTERNAL", "BANK", "درخواست کارت")
    }
}
