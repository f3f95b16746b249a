package com.welnovik.domain.repository.activation.model

import com.welnovik.core.model.UiModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * pageInfo may be null, while message is always present and may be empty; fields is a plain List,
 * not an immutable one.
 */
data class StageUiModel(
    val title: String?,
    val description: String?,
    val message: ImmutableList<String>,
    val key: String,
    val status: String,
    val infoStatus: String?,
    val fields: List<FieldUiModel>,
    val pageInfo: ImmutableList<PageInfoItemUiModel>?,
    val sort: Int,
) : UiModel {
    companion object {
        /**
         * Both pageInfo sections use sectionSort 1, so their order cannot come from sectionSort
         * alone. One section title is an empty string and the other is null, which covers both
         * cases. The LINK item has no itemKey and carries its target in itemValue. The STRING
         * item's value is a numeric string.
         */
        val PREVIEW = StageUiModel(
            title = "پیش پرداخت",
            description = "پرداخت مبلغ",
            message = persistentListOf(),
            key = "PAYMENT",
            status = "ACTIVE",
            infoStatus = "OPEN",
            fields = persistentListOf(
                FieldUiModel(
                    name = "transaction_tracking_code",
                    key = "transaction_tracking_code",
                    type = "str",
                    mandatory = true,
                    sort = 0,
                ),
            ),
            pageInfo = persistentListOf(
                PageInfoItemUiModel(
                    moduleKey = "payment_methods",
                    sectionSort = 1,
                    sectionTitle = "payment_methods",
                    title = "",
                    items = persistentListOf(
                        PageInfoItemUiModel.PageInfoItemInfoUiModel(
                            itemType = "LINK",
                            itemTitle = "سامان",
                            itemIcon = "https://cdn.provider.example/public/bank-logo/saman.svg",
                            itemKey = null,
                            itemValue = "https://api-sit.provider.example/onboarding/api/v1/start/",
                        ),
                    ),
                ),
                PageInfoItemUiModel(
                    moduleKey = "payment_amount",
                    sectionSort = 1,
                    sectionTitle = "payment_amount",
                    title = null,
                    items = persistentListOf(
                        PageInfoItemUiModel.PageInfoItemInfoUiModel(
                            itemType = "STRING",
                            itemTitle = "payment amount",
                            itemIcon = null,
                            itemKey = "payment_amount",
                            itemValue = "195000",
                        ),
                    ),
                ),
            ),
            sort = 0,
        )
    }
}
