/*
 * Carries a fund order's payment options as a UI model that can travel through an Android Parcel:
 * whether payment is allowed, the ds code, the available methods, the amount, a message and a
 * uuid. writeToParcel flattens the fields in a fixed order and nests each PaymentMethodUiModel
 * through that class's own writeToParcel. CREATOR rebuilds the object by reading in exactly that
 * order, so any change to the field order must be made on both sides.
 */
package com.welnovik.domain.repository.fund.model

import android.os.Parcel
import android.os.Parcelable
import com.welnovik.core.model.UiModel
import kotlinx.collections.immutable.toImmutableList

data class PaymentMethodInfoUiModel(
    val allowPayment: Boolean,
    val dsCode: String,
    val paymentMethods: List<PaymentMethodUiModel>,
    val amount: Long,
    val message: String,
    val uuid: String,
    val uploadReceiptInvestType: String = "FUND"
) : UiModel, Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentMethodInfoUiModel> = object : Parcelable.Creator<PaymentMethodInfoUiModel> {

            // Reads fields back in the same order writeToParcel wrote them. A nonzero int becomes
            // true, the stored list size sets how many nested items are read, and !! throws if a
            // string comes back null.
            override fun createFromParcel(source: Parcel): PaymentMethodInfoUiModel {
                return PaymentMethodInfoUiModel(
                    source.readInt() != 0,
                    source.readString()!!,
                    List(source.readInt()) { PaymentMethodUiModel.CREATOR.createFromParcel(source) }
                    ,
                    source.readLong(),
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!
                )
            }

            override fun newArray(size: Int): Array<PaymentMethodInfoUiModel?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Fixed sample instance with a selected receipt option and one IPG option;
         * uploadReceiptInvestType falls back to its default.
         */
        val PREVIEW = PaymentMethodInfoUiModel(
            allowPayment = true,
            dsCode = "12180",
            paymentMethods = listOf(
                PaymentMethodUiModel.RECEIPT.copy(isSelected = true),
                PaymentMethodUiModel(
                    landingUrl = "https://api.payments.example/fund/api/v1/landing/13715987/0fdeee4f-b5a4-4b04-a455-e7d539f5fc9f/",
                    paymentMethodType = "IPG",
                    pspIcon = "",
                    pspName = "سامان",
                    terminal = "13715987"
                )
            ).toImmutableList() ,
            amount = 522_222,
            message = "",
            uuid = "0fdeee4f-b5a4-4b04-a455-e7d539f5fc9f",
        )
    }
    override fun describeContents(): Int = 0
    /**
     * Example: with two payment methods this writes an int 2 and then each method's six fields
     * before writing amount.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(if (allowPayment) 1 else 0)
        writeString(dsCode)
        writeInt(paymentMethods.size)
        paymentMethods.forEach { it.writeToParcel(this, flags) }
        writeLong(amount)
        writeString(message)
        writeString(uuid)
        writeString(uploadReceiptInvestType)
    }
}
