package com.welnovik.mobile_ui.pma.pmaOnboarding.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.domain.repository.activation.model.ActivationTimeLineUiModel
import com.welnovik.domain.repository.activation.model.FieldUiModel
import com.welnovik.domain.repository.activation.model.PageInfoItemUiModel
import com.welnovik.domain.repository.activation.model.StageUiModel
import kotlinx.collections.immutable.persistentListOf

@Preview
@Composable
fun PmaOnboardingAmountScreenPrev() {
    PreviewWrapper {

    }
}

@Preview
@Composable
fun PmaOnboardingStagesScreenPrev() {
    PreviewWrapper {

    }
}

@Preview
@Composable
fun PmaOnboardingPaymentScreenPrev() {
    PreviewWrapper {

    }
}

@Preview
@Composable
fun PmaOnboardingRiskScreenPrev() {
    PreviewWrapper {

    }
}

@Preview
@Composable
fun PmaOnboardingContractScreenPrev() {
    PreviewWrapper {

    }
}

@Preview
@Composable
fun PmaOnboardingCreatePrxScreenPrev() {
    PreviewWrapper {

    }
}

/**
 * Sample timeline for the previews. Stages are listed by orderingPriority from 0 to 3, and each
 * stage's inputs are also ordered from 0. Every stage is ACTIVE with result OPEN.
 */
val ACTIVATION_TIMELINE_PREVIEW = ActivationTimeLineUiModel(
    currentStep = 2,
    ownerFullName = "PMA",
    providerId = "11",
    providerServiceCode = "PAYMENT",
    lastStage = null,
    onboardingId = "b2751f6a-283a-4c7a-9cde-2034b187e8b8",
    prxQuotaGoal = 2000000000L,
    stage = persistentListOf(
        StageUiModel(
            pageTitle = "پیش پرداخت",
            stageTitle = "پرداخت مبلغ",
            mobileUiId = persistentListOf(),
            stageType = "PAYMENT",
            status = "ACTIVE",
            result = "OPEN",
            inputs = persistentListOf(
                FieldUiModel(
                    name = "transaction_tracking_code",
                    caption = "transaction_tracking_code",
                    valueType = "str",
                    mandatory = true,
                    orderingPriority = 0
                )
            ),
            infoPage = persistentListOf(
                PageInfoItemUiModel(
                    pageInfoName = "payment_methods",
                    pageInfoOrder = 1,
                    PageInfoTitle = "payment_methods",
                    PageInfoResult = "",
                    fields = persistentListOf(
                        PageInfoItemUiModel.PageInfoItemInfoUiModel(
                            caption = "LINK",
                            name = "سامان",
                            value = "https://cdn.app.example/public/bank-logo/saman.svg",
                            message = null,
                            actionURL ="https://api-sit.app.example/onboarding/api/v1/start/" ,
                        )
                    )
                ),
                PageInfoItemUiModel(
                    pageInfoName = "payment_amount",
                    pageInfoOrder = 1,
                    PageInfoTitle = "payment_amount",
                    PageInfoResult = null,
                    fields = persistentListOf(
                        PageInfoItemUiModel.PageInfoItemInfoUiModel(
                            caption = "STRING",
                            name = "payment amount",
                            value = null,
                            message = "payment_amount",
                            actionURL ="195000" ,
                        )
                    )
                )
            ),
            orderingPriority = 0
        ),
        StageUiModel(
            pageTitle = "ریسک سنجی",
            stageTitle = "ریسک سنجی",
            mobileUiId = persistentListOf(),
            stageType = "RISK",
            status = "ACTIVE",
            result = "OPEN",
            inputs = persistentListOf(
                FieldUiModel(
                    name = "risk_tracking_code",
                    caption = "risk_tracking_code",
                    valueType = "str",
                    mandatory = true,
                    orderingPriority = 0
                )
            ),
            infoPage = persistentListOf(
                PageInfoItemUiModel(
                    pageInfoName = "survey_id",
                    pageInfoOrder = 1,
                    PageInfoTitle = "survey id",
                    PageInfoResult = "",
                    fields = persistentListOf(
                        PageInfoItemUiModel.PageInfoItemInfoUiModel(
                            caption = "STRING",
                            name = "survey_id",
                            value = null,
                            message = null,
                            actionURL ="e9121994-ea12-4a57-ae3d-710a4a1967b3" ,
                        )
                    )
                )
            ),
            orderingPriority = 1
        ),
        StageUiModel(
            pageTitle = "امضاء قرارداد",
            stageTitle = "امضاء قرارداد",
            mobileUiId = persistentListOf(),
            stageType = "SIGN_CONTRACT",
            status = "ACTIVE",
            result = "OPEN",
            inputs = persistentListOf(
                FieldUiModel(
                    name = "otp_code",
                    caption = "otp_code",
                    valueType = "str",
                    fieldMaxLength = 5,
                    mandatory = true,
                    orderingPriority = 0
                ),
                FieldUiModel(
                    name = "email_address",
                    caption = "email_address",
                    valueType = "str",
                    mandatory = true,
                    orderingPriority = 1
                ),
                FieldUiModel(
                    name = "address_id",
                    caption = "آدرس",
                    valueType = "str",
                    mandatory = true,
                    orderingPriority = 2
                )
            ),
            infoPage = persistentListOf(
                PageInfoItemUiModel(
                    pageInfoName = "user_info",
                    pageInfoOrder = 1,
                    PageInfoTitle = "user info",
                    PageInfoResult = "",
                    fields = persistentListOf(
                        PageInfoItemUiModel.PageInfoItemInfoUiModel(
                            caption = "STRING",
                            name = "pma_owner",
                            value = null,
                            message = "pma_owner",
                            actionURL = "سارا کریمی"
                        ),
                        PageInfoItemUiModel.PageInfoItemInfoUiModel(
                            caption = "STRING",
                            name = "email_address",
                            value = null,
                            message = "email_address",
                            actionURL = "sara.karimi@mail.example"
                        ),
                        PageInfoItemUiModel.PageInfoItemInfoUiModel(
                            caption = "STRING",
                            name = "postalcode",
                            value = null,
                            message = "postalcode",
                            actionURL = "111111"
                        ),
                        PageInfoItemUiModel.PageInfoItemInfoUiModel(
                            caption = "STRING",
                            name = "address_detail",
                            value = null,
                            message = "address_detail",
                            actionURL = "تهران"
                        ),
                        PageInfoItemUiModel.PageInfoItemInfoUiModel(
                            caption = "STRING",
                            name = "آدرس",
                            value = null,
                            message = "address_id",
                            actionURL = "113"
                        )
                    ),
                ),
                PageInfoItemUiModel(
                    pageInfoName = "digital_sign",
                    pageInfoOrder = 2,
                    PageInfoTitle = "digital sign",
                    PageInfoResult = "",
                    fields = persistentListOf(
                        PageInfoItemUiModel.PageInfoItemInfoUiModel(
                            caption = "STRING",
                            name = "digital_sign",
                            value = null,
                            message = "digital_sign",
                            actionURL = "AN2LBXK6TZ18KNME6WKUQXZ25TTE2OBHOHTXC"
                        )
                    )
                )
            ),
            orderingPriority = 2
        ),
        StageUiModel(
            pageTitle = "تشکیل سبد",
            stageTitle = "تشکیل سبد",
            mobileUiId = persistentListOf(),
            stageType = "CREATE_PRX",
            status = "ACTIVE",
            result = "OPEN",
            inputs = persistentListOf(),
            infoPage = null,
            orderingPriority = 3
        )
    )
)
