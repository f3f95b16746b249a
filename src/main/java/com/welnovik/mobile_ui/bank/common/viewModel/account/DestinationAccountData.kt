/*
 * Describes a transfer destination: account number, holder name, optional icon, and a favourite
 * flag defaulting to false. EMPTY and PREVIEW are fixed sample values.
 */
package com.welnovik.mobile_ui.bank.common.viewModel.account

data class DestinationAccountData(
    val accountNumber:String,
    val fullName:String,
    val icon:String?,
    val isFave:Boolean = false
){
    companion object{
        val EMPTY = DestinationAccountData("","",null)
        val PREVIEW = DestinationAccountData("6219861234567890","مهرداد کیانی","https://cdn.example/public/bank-logo/saman.svg")
    }
}
