package com.welnovik.domain.repository.bnpl.common.model

/**
 * The first three names match PlanType entries; ALL has no PlanType counterpart.
 */
enum class CredentialPaymentMethods {
    CREDIT,//اعتبار خرید
    LOAN,// تسهیلات خرید
    CASH,// نقدی
    ALL

}
