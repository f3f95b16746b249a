/*
 * Carries a user's asset details, with every field nullable, and makes them Parcelable by hand.
 * writeToParcel writes the two strings, then for each nullable number or flag writes a presence
 * int (0 for null, 1 otherwise) and then the value. Creator reads back in that same order, so both
 * sides must change together. Booleans are written as the ints 1 or 0.
 */
package com.welnovik.domain.repository.fund.model

import android.os.Parcel
import android.os.Parcelable

import com.welnovik.core.model.UiModel

data class FundUserAssetInfoUiModel(
    val status: String?,
    val updatedAt: String?,
    val changeBroker: Boolean?,
    val totalUnit: Int?,
    val remainingAmount: Long?,
    val guaranteeUnit: Int?,
    val availableUnit: Int?,
    val isAssetBack: Boolean?
) : UiModel, Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(status)
        dest.writeString(updatedAt)
        // The presence int lets createFromParcel tell a null flag from false.
        if (changeBroker == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (changeBroker) 1 else 0)
        }
        if (totalUnit == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(totalUnit)
        }
        // remainingAmount is a Long, so its value uses writeLong while its presence marker stays
        // an int.
        if (remainingAmount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(remainingAmount)
        }
        if (guaranteeUnit == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(guaranteeUnit)
        }
        if (availableUnit == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(availableUnit)
        }
        if (isAssetBack == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isAssetBack) 1 else 0)
        }
    }

    class Creator : Parcelable.Creator<FundUserAssetInfoUiModel> {
        override fun createFromParcel(parcel: Parcel): FundUserAssetInfoUiModel {
            // Named arguments are evaluated in the written order, so each marker read comes before
            // its value read. Reordering the arguments would misread the stream.
            return FundUserAssetInfoUiModel(
                status = parcel.readString(),
                updatedAt = parcel.readString(),
                changeBroker = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                totalUnit = if (parcel.readInt() == 0) null else parcel.readInt(),
                remainingAmount = if (parcel.readInt() == 0) null else parcel.readLong(),
                guaranteeUnit = if (parcel.readInt() == 0) null else parcel.readInt(),
                availableUnit = if (parcel.readInt() == 0) null else parcel.readInt(),
                isAssetBack = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )

        }

        override fun newArray(size: Int): Array<FundUserAssetInfoUiModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FundUserAssetInfoUiModel> = Creator()
    }

}
