/*
 * Describes one stage for display: its texts, key and status, the input fields it asks for, and
 * optional page sections, each holding typed info items. The companion object supplies one sample
 * stage built from these types.
 */
package com.welnovik.domain.repository.activation.model

import com.welnovik.core.model.UiModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * message is never null but may be empty, while pageInfo may be null, which is distinct from an
 * empty list. fields is a plain List rather than ImmutableList like the others, so a caller may
 * pass a mutable list there.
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
    /**
     * The sample stage has key PAYMENT, status ACTIVE and one required str field whose title
     * equals its key. Each pageInfo section's componentName also equals its title. So the sample
     * cannot show which of the two a view reads.
     */
    companion object {
        /**
         * Both pageInfo sections use priority 1, so their order cannot come from priority
         * alone. One section description is an empty string and the other is null, which covers both
         * cases. The LINK item has no key and carries its target in value. The STRING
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
                    title = "transaction_tracking_code",
                    key = "transaction_tracking_code",
                    type = "str",
                    isRequired = true,
                    sort = 0,
                ),
            ),
            pageInfo = persistentListOf(
                PageInfoItemUiModel(
                    componentName = "payment_methods",
                    priority = 1,
                    title = "payment_methods",
                    description = "",
                    infos = persistentListOf(
                        PageInfoItemUiModel.PageInfoItemInfoUiModel(
                            type = "LINK",
                            label = "سامان",
                            icon = "https://cdn.provider.example/public/bank-logo/saman.svg",
                            key = null,
                            value = "https://api-sit.provider.example/onboarding/api/v1/start/",
                        ),
                    ),
                ),
                PageInfoItemUiModel(
                    componentName = "payment_amount",
                    priority = 1,
                    title = "payment_amount",
                    description = null,
                    infos = persistentListOf(
                        PageInfoItemUiModel.PageInfoItemInfoUiModel(
                            type = "STRING",
                            label = "payment amount",
                            icon = null,
                            key = "payment_amount",
                            value = "195000",
                        ),
                    ),
                ),
            ),
            sort = 0,
        )
    }
}
