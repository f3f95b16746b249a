/*
 * Holds the nullable details of one fund for display and lets the model travel through an Android
 * Parcel using hand-written serialization. writeToParcel writes every field in constructor order.
 * Nullable numbers and booleans are written as an int presence flag (0 for null, or 1 followed by
 * the value). Strings are written directly, and the nested user asset info writes itself after its
 * own flag. Creator.createFromParcel reads the same sequence back and passes the values
 * positionally, so any added, removed or reordered field must change the constructor, the writer
 * and the reader together.
 */
package com.welnovik.domain.repository.fund.model

import android.os.Parcel
import android.os.Parcelable

import com.welnovik.core.model.UiModel

/**
 * Every property is nullable, so the UI has to handle a missing value for each one. The order of
 * the parameters matters because createFromParcel fills them by position, not by name.
 */
data class FundDetailUiModel(
    val aum: Double?,
    val priority: Int?,
    val type: String?,
    val cover: String?,
    val caption: String?,
    val description: String?,
    val annualReturn: Double?,
    val buyNav: Double?,
    val dailyReturn: Double?,
    val dsCode: String?,
    val fundIcon: String?,
    val fundName: String?,
    val fundType: String?,
    val monthlyReturn: Double?,
    val overallReturn: Double?,
    val quarterReturn: Double?,
    val riskType: String?,
    val sellNav: Double?,
    val semiYearly: Double?,
    val updatedAt: String?,
    val imageCover: String?,
    val isTradeable: Boolean?,
    val managerName: String?,
    val marketMaker: String?,
    val prospectusLink: String?,
    val startDate: String?,
    val statuteLink: String?,
    val videoLink: String?,
    val termsLink: String?,
    val minBuyTradableAmount: Long?,
    val userAssetInfo: FundUserAssetInfoUiModel?,
    val hasAgreement: Boolean?,
) : UiModel , Parcelable {
    companion object {
        /**
         * Fully built sample instance. Its arguments are named, so their order here does not
         * matter. caption and termsLink are left null, so the sample exercises both the null and
         * non-null encodings.
         */
        val PREVIEW = FundDetailUiModel(
            aum = 6.9777711629804E13,
            cover = "https://cdn.example/public/sample-fund.jpeg",
            annualReturn = 28.907420494699647,
            buyNav = 45602.0,
            dailyReturn = 0.118558851296463,
            dsCode = "11518",
            fundIcon = "https://cdn.example/public/sample-fund.svg",
            fundName = "Sample Fund",
            fundType = "FixedIncome",
            monthlyReturn = 2.3614447013400977,
            overallReturn = 42.62792443387964,
            quarterReturn = 7.127587097986704,
            riskType = "WITHOUT",
            sellNav = 45601.0,
            semiYearly = 14.102339547103714,
            updatedAt = "1403/3/24",
            imageCover = "https://cdn.example/public/sample-fund-cover.png",
            isTradeable = true,
            managerName = "Example Asset Management Co.",
            marketMaker = "Example Market Making Fund",
            prospectusLink = "https://fund.example/AboutFund/FundProspectus",
            startDate = "2017-12-30",
            statuteLink = "https://fund.example/AboutFund/FundStatute",
            videoLink = "https://cdn.example/public/sample-fund.mp4",
            minBuyTradableAmount = 5000000L,
            userAssetInfo = FundUserAssetInfoUiModel(
                "ACTIVE",
                "2024-06-01",
                false,
                4585,
                209080585L,
                0,
                4585,
                true
            ),
            description = "مناسب برای سرمایه‌گذارانی که می‌خواهند با آرامش هر روز سود کنند. جایگزین سود بانکی با سود روزشمار ۳۲٪  سالانه",
            type = "ETF",
            caption = null,
            priority = 3,
            hasAgreement = false,
            termsLink = null
        )

        @JvmField
        val CREATOR: Parcelable.Creator<FundDetailUiModel> = Creator()
    }

    /**
     * Returning 0 tells Parcel that the flattened data carries no special objects such as file
     * descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            // Example of the flag pattern: aum = 6.9777711629804E13 writes int 1 and then the
            // double, while null writes only int 0. The reader therefore has to read the flag
            // before it knows whether a value follows.
            if (aum == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(aum)
            }
            if (priority == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(priority)
            }
            // writeString accepts null and readString returns it, so strings need no separate
            // presence flag.
            writeString(type)
            writeString(cover)
            writeString(caption)
            writeString(description)
            if (annualReturn == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(annualReturn)
            }
            if (buyNav == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(buyNav)
            }
            if (dailyReturn == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(dailyReturn)
            }
            writeString(dsCode)
            writeString(fundIcon)
            writeString(fundName)
            writeString(fundType)
            if (monthlyReturn == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(monthlyReturn)
            }
            if (overallReturn == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(overallReturn)
            }
            if (quarterReturn == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(quarterReturn)
            }
            writeString(riskType)
            if (sellNav == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(sellNav)
            }
            if (semiYearly == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(semiYearly)
            }
            writeString(updatedAt)
            writeString(imageCover)
            // A nullable Boolean takes up to two ints: true writes 1,1, false writes 1,0 and null
            // writes 0.
            if (isTradeable == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (isTradeable) 1 else 0)
            }
            writeString(managerName)
            writeString(marketMaker)
            writeString(prospectusLink)
            writeString(startDate)
            writeString(statuteLink)
            writeString(videoLink)
            writeString(termsLink)
            // minBuyTradableAmount is written as a long, so the reader must use readLong here.
            // Reading an int would shift every later field.
            if (minBuyTradableAmount == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(minBuyTradableAmount)
            }
            // The nested model appends its own fields to the same dest using the same flags. The
            // reader picks them up at exactly this point in the stream.
            if (userAssetInfo == null) {
                writeInt(0)
            } else {
                writeInt(1)
                userAssetInfo.writeToParcel(dest, flags)
            }
            if (hasAgreement == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (hasAgreement) 1 else 0)
            }
        }
    }

    class Creator : Parcelable.Creator<FundDetailUiModel> {
        /**
         * Kotlin evaluates arguments left to right, so each parcel read consumes the next item in
         * the order writeToParcel produced. Each line must line up with both the writer and the
         * constructor parameter at the same position. For example, the third and fourth reads are
         * readString for type and cover.
         */
        override fun createFromParcel(parcel: Parcel): FundDetailUiModel {
            return FundDetailUiModel(
                parcel.run { if (readInt() == 0) null else readDouble() },
                parcel.run { if (readInt() == 0) null else readInt() },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.run { if (readInt() == 0) null else readDouble() },
                parcel.run { if (readInt() == 0) null else readDouble() },
                parcel.run { if (readInt() == 0) null else readDouble() },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.run { if (readInt() == 0) null else readDouble() },
                parcel.run { if (readInt() == 0) null else readDouble() },
                parcel.run { if (readInt() == 0) null else readDouble() },
                parcel.readString(),
                parcel.run { if (readInt() == 0) null else readDouble() },
                parcel.run { if (readInt() == 0) null else readDouble() },
                parcel.readString(),
                parcel.readString(),
                parcel.run { if (readInt() == 0) null else readInt() }
                    .let { if (it == null) null else it != 0 },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.run { if (readInt() == 0) null else readLong() },
                parcel.run {
                    // A flag of 1 hands the parcel to the nested CREATOR, which must consume
                    // exactly what userAssetInfo.writeToParcel wrote, or every field after it is
                    // misread.
                    if (readInt() == 0) null else
                        FundUserAssetInfoUiModel.CREATOR.createFromParcel(parcel)
                },
                parcel.run { if (readInt() == 0) null else readInt() }
                    .let { if (it == null) null else it != 0 },
            )
        }

        /**
         * Parcel uses this to build typed arrays of this model. It returns size empty slots that
         * the caller fills.
         */
        override fun newArray(size: Int): Array<FundDetailUiModel?> {
            return kotlin.arrayOfNulls(size)
        }
    }
}
