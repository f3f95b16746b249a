/*
 * Describes one way to pay, such as a gateway terminal or a bank receipt, plus whether it is
 * currently selected, and parcels its six fields in a fixed order. PaymentMethodInfoUiModel writes
 * and reads lists of these inline, so this field order is also part of that parent's parcel
 * layout.
 */
package com.welnovik.domain.repository.fund.model

import android.os.Parcel
import android.os.Parcelable
import com.welnovik.core.model.UiModel

data class PaymentMethodUiModel(
    val landingUrl: String,
    val paymentMethodType: String,
    val pspIcon: String,
    val pspName: String,
    val terminal: String,
    val isSelected:Boolean = false
) : UiModel, Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentMethodUiModel> = object : Parcelable.Creator<PaymentMethodUiModel> {

            // Reads the five strings and then the selection flag, in write order; a null string
            // throws through !!.
            override fun createFromParcel(source: Parcel): PaymentMethodUiModel {
                return PaymentMethodUiModel(
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<PaymentMethodUiModel?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Shared receipt option with empty URL, icon and terminal; callers mark it selected
         * through copy, as PaymentMethodInfoUiModel.PREVIEW does.
         */
        val RECEIPT = PaymentMethodUiModel(
            landingUrl = "",
            paymentMethodType = "RECEIPT",
            pspIcon = "",
            pspName = "پرداخت با فیش بانکی",
            terminal = ""
        )
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(landingUrl)
        writeString(paymentMethodType)
        writeString(pspIcon)
        writeString(pspName)
        writeString(terminal)
        writeInt(if (isSelected) 1 else 0)
    }
}
