/*
 * Declares Compose preview functions for the PMA onboarding screens and a fixed
 * ActivationTimeLineUiModel sample to use as preview data. Every preview function is marked
 * @Preview and @Composable, takes no arguments and places its content in PreviewWrapper's trailing
 * lambda. The sample timeline's currentStage is PAYMENT, which is the key of its first stage. Its
 * stage keys PAYMENT, RISK, SIGN_CONTRACT and CREATE_PRX each match a PmaOnboardingStepType
 * constant. Each stage pairs input fields with pageInfo groups, and each group holds infos made of
 * a type, a label and a value; the last stage has an empty fields list and a null pageInfo.
 */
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
    // Content placed in this trailing lambda gets whatever wrapping PreviewWrapper applies, the
    // same as in the other five previews.
    PreviewWrapper {

    }
}

/**
 * STAGES is a PmaOnboardingStepType constant, but no stage in the sample timeline uses it as a
 * key; the stages themselves are in the timeline's stages list, sorted from 0 to 3.
 */
@Preview
@Composable
fun PmaOnboardingStagesScreenPrev() {
    PreviewWrapper {

    }
}

/**
 * The sample PAYMENT stage, sort 0, has one required string field, transaction_tracking_code. Its
 * payment_methods group holds a LINK-type info with a bank icon URL, and its payment_amount group
 * holds a STRING value of 195000.
 */
@Preview
@Composable
fun PmaOnboardingPaymentScreenPrev() {
    PreviewWrapper {

    }
}

/**
 * The sample RISK stage, sort 1, has one required field, risk_tracking_code. Its survey_id group
 * holds a single STRING info whose value is an identifier.
 */
@Preview
@Composable
fun PmaOnboardingRiskScreenPrev() {
    PreviewWrapper {

    }
}

/**
 * The sample SIGN_CONTRACT stage, sort 2, asks for otp_code (maxLength 5), email_address and
 * address_id, in that sort order. Its user_info group holds values under the same email_address
 * and address_id keys, so its inputs can be matched to prefilled values by key. Its digital_sign
 * group has priority 2, against 1 for user_info.
 */
@Preview
@Composable
fun PmaOnboardingContractScreenPrev() {
    PreviewWrapper {

    }
}

/**
 * The sample CREATE_PRX stage, sort 3, is the only stage with an empty fields list and a null
 * pageInfo, so any screen built from it has to handle both.
 */
@Preview
@Composable
fun PmaOnboardingCreatePrxScreenPrev() {
    PreviewWrapper {

    }
}

/**
 * Sample timeline for the previews. Stages are listed by sort from 0 to 3, and each
 * stage's inputs are also ordered from 0. Every stage is ACTIVE with result OPEN.
 */
val ACTIVATION_TIMELINE_PREVIEW = ActivationTimeLineUiModel(
    level = 2,
    type = "PMA",
    dsCode = "11",
    currentStage = "PAYMENT",
    destinationType = null,
    onbUuid = "b2751f6a-283a-4c7a-9cde-2034b187e8b8",
    amount = 2000000000L,
    stages = persistentListOf(
        StageUiModel(
            title = "پیش پرداخت",
            description = "پرداخت مبلغ",
            message = persistentListOf(),
            key = "PAYMENT",
            status = "ACTIVE",
            infoStatus = "OPEN",
            fields = persistentListOf(
                FieldUiModel(
                    key = "transaction_tracking_code",
                    title = "transaction_tracking_code",
                    type = "str",
                    isRequired = true,
                    sort = 0
                )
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
                            icon = "https://cdn.app.example/public/bank-logo/saman.svg",
                            key = null,
                            value ="https://api-sit.app.example/onboarding/api/v1/start/" ,
                        )
                    )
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
                            value ="195000" ,
                        )
                    )
                )
            ),
            sort = 0
        ),
        StageUiModel(
            title = "ریسک سنجی",
            description = "ریسک سنجی",
            message = persistentListOf(),
            key = "RISK",
            status = "ACTIVE",
            infoStatus = "OPEN",
            fields = persistentListOf(
                FieldUiModel(
                    key = "risk_tracking_code",
                    title = "risk_tracking_code",
                    type = "str",
                    isRequired = true,
                    sort = 0
                )
            ),
            pageInfo = persistentListOf(
                PageInfoItemUiModel(
                    componentName = "survey_id",
                    priority = 1,
                    title = "survey id",
                    description = "",
                    infos = persistentListOf(
                        PageInfoItemUiModel.PageInfoItemInfoUiModel(
                            type = "STRING",
                            label = "survey_id",
                            icon = null,
                            key = null,
                            value ="e9121994-ea12-4a57-ae3d-710a4a1967b3" ,
                        )
                    )
                )
            ),
            sort = 1
        ),
        StageUiModel(
            title = "امضاء قرارداد",
            description = "امضاء قرارداد",
            message = persistentListOf(),
            key = "SIGN_CONTRACT",
            status = "ACTIVE",
            infoStatus = "OPEN",
            fields = persistentListOf(
                FieldUiModel(
                    key = "otp_code",
                    title = "otp_code",
                    type = "str",
                    maxLength = 5,
                    isRequired = true,
                    sort = 0
                ),
                FieldUiModel(
                    key = "email_address",
                    title = "email_address",
                    type = "str",
                    isRequired = true,
                    sort = 1
                ),
                FieldUiModel(
                    key = "address_id",
                    title = "آدرس",
                    type = "str",
                    isRequired = true,
                    sort = 2
                )
            ),
            pageInfo = persistentListOf(
                PageInfoItemUiModel(
                    componentName = "user_info",
                    priority = 1,
                    title = "user info",
                    description = "",
                    infos = persistentListOf(
                        PageInfoItemUiModel.PageInfoItemInfoUiModel(
                            type = "STRING",
                            label = "pma_owner",
                            icon = null,
                            key = "pma_owner",
                            value = "سارا کریمی"
                        ),
                        PageInfoItemUiModel.PageInfoItemInfoUiModel(
                            type = "STRING",
                            label = "email_address",
                            icon = null,
                            key = "email_address",
                            value = "sara.karimi@mail.example"
                        ),
                        PageInfoItemUiModel.PageInfoItemInfoUiModel(
                            type = "STRING",
                            label = "postalcode",
                            icon = null,
                            key = "postalcode",
                            value = "111111"
                        ),
                        PageInfoItemUiModel.PageInfoItemInfoUiModel(
                            type = "STRING",
                            label = "address_detail",
                            icon = null,
                            key = "address_detail",
                            value = "تهران"
                        ),
                        PageInfoItemUiModel.PageInfoItemInfoUiModel(
                            type = "STRING",
                            label = "آدرس",
                            icon = null,
                            key = "address_id",
                            value = "113"
                        )
                    ),
                ),
                PageInfoItemUiModel(
                    componentName = "digital_sign",
                    priority = 2,
                    title = "digital sign",
                    description = "",
                    infos = persistentListOf(
                        PageInfoItemUiModel.PageInfoItemInfoUiModel(
                            type = "STRING",
                            label = "digital_sign",
                            icon = null,
                            key = "digital_sign",
                            value = "AN2LBXK6TZ18KNME6WKUQXZ25TTE2OBHOHTXC"
                        )
                    )
                )
            ),
            sort = 2
        ),
        StageUiModel(
            title = "تشکیل سبد",
            description = "تشکیل سبد",
            message = persistentListOf(),
            key = "CREATE_PRX",
            status = "ACTIVE",
            infoStatus = "OPEN",
            fields = persistentListOf(),
            pageInfo = null,
            sort = 3
        )
    )
)
