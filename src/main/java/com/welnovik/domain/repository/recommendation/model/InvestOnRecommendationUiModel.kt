/*
 * Carries an investment offer for a recommendation across Android parcels. writeToParcel writes
 * every field in a fixed order, and CREATOR.createFromParcel reads them back in exactly that
 * order. The payment method list is written as a count followed by each item's own parcel form.
 * Both lists come back as persistent lists.
 */
package com.welnovik.domain.repository.recommendation.model

import android.os.Parcel
import android.os.Parcelable
import com.welnovik.core.model.UiModel
import com.welnovik.domain.repository.fund.model.PaymentMethodUiModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toPersistentList

data class InvestOnRecommendationUiModel(
    val description: String?,
    val infoStatus: String?,
    val paymentAmount: Long,
    val key: String?,
    val message: ImmutableList<String>?,
    val paymentMethodInfo: ImmutableList<PaymentMethodUiModel>,
    val sort: Int?,
    val status: String?,
    val title: String?
) : UiModel, Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeString(infoStatus)
        parcel.writeLong(paymentAmount)
        parcel.writeString(key)
        // A null message list is written as a length of -1, which createStringArrayList turns back
        // into null.
        parcel.writeStringList(message)
        // The size tells the reader how many payment methods to rebuild before it reads sort.
        parcel.writeInt(paymentMethodInfo.size)
        paymentMethodInfo.forEach { it.writeToParcel(parcel, flags) }
        // A presence flag precedes a non-null sort value
        if (sort == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sort)
        }
        parcel.writeString(status)
        parcel.writeString(title)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<InvestOnRecommendationUiModel> {
        /**
         * Reads must match writeToParcel one for one, because a missing, extra or reordered read
         * shifts every later field.
         */
        override fun createFromParcel(parcel: Parcel): InvestOnRecommendationUiModel {
            return InvestOnRecommendationUiModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readLong(),
                parcel.readString(),
                parcel.createStringArrayList()?.toPersistentList(),
                List(parcel.readInt()) {
                    PaymentMethodUiModel.CREATOR.createFromParcel(parcel)
                }.toPersistentList(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<InvestOnRecommendationUiModel?> {
            return arrayOfNulls(size)
        }
    }
}
