/*
 * Describes one bank account with five non-null strings and makes it Parcelable by hand.
 * writeToParcel writes the fields in declaration order, and the nested Creator reads them back in
 * that same order.
 */
package com.welnovik.domain.repository.fund.model

import android.os.Parcel
import android.os.Parcelable

import com.welnovik.core.model.UiModel

data class FundBankAccountItemUiModel(
    val accountNumber: String, // شماره حساب
    val bankName: String, // نام بانک
    val branchCode: String, // کد شعبه
    val branchName: String, // نام شعبه
    val iban: String // شبا
) : UiModel, Parcelable {

    /**
     * Parcels carry no field names, so these writes must keep the same order as the reads in
     * createFromParcel. Swapping two lines would silently swap the values.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(accountNumber)
        dest.writeString(bankName)
        dest.writeString(branchCode)
        dest.writeString(branchName)
        dest.writeString(iban)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<FundBankAccountItemUiModel> {
        /**
         * Each readString()!! throws on a null slot, so the parcel must come from writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): FundBankAccountItemUiModel =
            FundBankAccountItemUiModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )

        override fun newArray(size: Int): Array<FundBankAccountItemUiModel?> =
            arrayOfNulls(size)
    }

    companion object {
        val EMPTY = FundBankAccountItemUiModel(
            accountNumber = "100.1000.1000000.1",
            bankName = "بانک گردشگری",
            branchCode = "132",
            branchName = "سعادت آباد",
            iban = "IR000000000000000000000000"
        )
        @JvmField
        val CREATOR: Parcelable.Creator<FundBankAccountItemUiModel> = Creator()
    }
}
