/*
 * Holds one payment result as nullable strings, plus a fixed sample instance whose status is
 * canceled.
 */
package com.welnovik.mobile_ui.payment.afterPayment.navigation

data class AfterPaymentInfo(
    val status: String?,
    val traceNumber:String?,
    val amount: String?,
    val date: String?,
    val time: String?
){
    companion object{
        val PREVIEW = AfterPaymentInfo(
            status = "CANCELED", traceNumber = "None", amount = "55555", date = "1403/03/09", time = "09:52:51"
        )
    }
}
