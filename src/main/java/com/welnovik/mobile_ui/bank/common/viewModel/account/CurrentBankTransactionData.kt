/*
 * Holds the transfer being built on the account screen: its type, raw amount string, destination
 * and resulting transaction. It can render a Persian receipt text from them.
 */
package com.welnovik.mobile_ui.bank.common.viewModel.account

import com.welnovik.designSystem.helper.formatNumber
import com.welnovik.domain.repository.bank.model.BankTransactionUiModel
import com.welnovik.mobile_ui.bank.bankTab.component.bankTabCard.model.TransactionType

data class CurrentBankTransactionData (
    val type:TransactionType,
    val amount:String,
    val destinationAccount:DestinationAccountData?,
    val transaction:BankTransactionUiModel?
){
    /**
     * Returns an empty string until a transaction is set. Otherwise it builds the receipt text:
     * amount passed through formatNumber with a rial suffix, then date, source card, destination,
     * holder name and bank reference.
     */
    override fun toString(): String {
        if (transaction==null) return ""
        return """
            تراکنش موفق
          انتقال وجه ${transaction.transactionType}
          ‏مبلغ :‎${amount.formatNumber()} ریال
          ‏تاریخ :‎${transaction.updatedAt}
          ‏کارت مبدا :‌‎${transaction.account.cardNumber}
          ‏کارت مقصد :‌‏${transaction.destinationAddress}
          ‏بنام :‎${transaction.destinationTitle}

          شماره مرجع بانک: ${transaction.bankReference}
           """.trimIndent()
    }
    companion object{
        /**
         * EMPTY is the value ClearCurrentTransaction restores; PREVIEW adds a sample amount and
         * destination but no transaction.
         */
        val EMPTY =  CurrentBankTransactionData(TransactionType.CARD(),"",null,null)
        val PREVIEW = CurrentBankTransactionData(TransactionType.CARD(),"100000",DestinationAccountData.PREVIEW,null)
    }
}
