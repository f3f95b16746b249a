/*
 * Renders a fund certificate as a card built from one FundCertificateUiModel, stacking a header, a
 * title, two amount tables, a personal-details table and a signature row in a fixed top-to-bottom
 * order. Data flows one way: the top-level composable reads fields from the model and hands plain
 * strings or the whole model to private section composables, which keep no state of their own. The
 * only event that leaves the card is the download tap, which the header passes back unchanged
 * through the onDownloadCertificate callback. Spacing between sections comes from each section's
 * own top padding rather than from the parent column.
 */
package com.welnovik.mobile_ui.bank.bankTransaction.amount.screen.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikCard
import com.welnovik.designSystem.WelnovikIcon
import com.welnovik.designSystem.WelnovikInfoTable
import com.welnovik.designSystem.TableData
import com.welnovik.designSystem.TableRow
import com.welnovik.designSystem.helper.collen
import com.welnovik.designSystem.helper.debounceClickable
import com.welnovik.designSystem.mltiStyleText.MultiStyleTextItem
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.blue
import com.welnovik.designSystem.ui.theme.gray
import com.welnovik.designSystem.ui.theme.gray_12
import com.welnovik.designSystem.ui.theme.gray_3
import com.welnovik.designSystem.ui.theme.gray_6
import com.welnovik.designSystem.ui.theme.numberFont
import com.welnovik.designSystem.ui.theme.turquoise
import com.welnovik.designSystem.ui.theme.turquoise1
import com.welnovik.domain.repository.fund.model.FundCertificateUiModel

import kotlinx.collections.immutable.persistentListOf

/**
 * The caller must always supply a modifier because it has no default, and it is applied only to
 * the outer card, so sizing and outer spacing belong to the caller.
 */
@Composable
fun FundCertificate(
    certificate: FundCertificateUiModel,
    modifier: Modifier,
    onDownloadCertificate: () -> Unit,
) {
    WelnovikCard(
        modifier = modifier,
        elevation = 1.dp
    ) {
        // The 16dp padding is the only inset shared by every section; the vertical gaps come from
        // each child, which adds 12dp, 20dp, 12dp, 12dp and 32dp top padding in turn, while the
        // header adds none.
        Column(
            modifier = Modifier
                .padding(16.dp),
        ) {
            // fundName is read twice, once for the small label under the logo and again as the
            // bold title, so both always show the same text.
            HeaderSection(
                logoUrl = certificate.fundIcon,
                fundName = certificate.fundName,
                onDownloadCertificate = onDownloadCertificate
            )
            // fundRegisterCode is passed as fundId and ends up in the middle of the description
            // sentence built in TitleSection.
            TitleSection(
                name = certificate.fundName,
                fundId = certificate.fundRegisterCode,
                modifier = Modifier.padding(top = 12.dp)
            )
            // AmountSection and UserInfoSection take no modifier, so their top spacing can only be
            // changed inside those functions.
            AmountSection(certificate = certificate)
            UserInfoSection(certificate = certificate)
            // requestDate is the only model field shown in the signature row; the other box stays
            // empty.
            SignatureSection(
                requestDate = certificate.requestDate,
                modifier = Modifier.padding(top = 32.dp)
            )
        }
    }
}

@Preview
@Composable
private fun FundCertificatePrev() {
    PreviewWrapper {
    }
}


/**
 * Builds two rows: the first holds only the download action, and the second holds the logo with a
 * divider line on each side.
 */
@Composable
private fun HeaderSection(
    logoUrl: String,
    fundName: String,
    onDownloadCertificate: () -> Unit,
) {
    Column(
        modifier = Modifier
    ) {
        // Arrangement.End places the button at the row's end side, which follows layout direction,
        // so it sits on the left in right-to-left locales.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {
            // The clickable modifier comes before the padding, so the 4dp padding lies inside the
            // tappable area and slightly enlarges it.
            DownloadButton(Modifier
                .debounceClickable { onDownloadCertificate() }
                .padding(4.dp))
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
        ) {
            // HeaderRightLineSection and HeaderLeftLineSection have identical bodies, so swapping
            // or editing one changes the look only if the two bodies are made to differ.
            HeaderRightLineSection(
                modifier = Modifier
                    .weight(1f)
                    .padding(top = 20.dp, bottom = 10.dp)
            )
            // The 8dp horizontal padding is the gap between the logo column and each divider line.
            HeaderLogoSection(
                logoUrl = logoUrl, name = fundName, modifier = Modifier.padding(horizontal = 8.dp)
            )
            HeaderLeftLineSection(
                modifier = Modifier
                    .weight(1f)
                    .padding(top = 20.dp, bottom = 10.dp)
            )
        }
    }
}

/**
 * Draws a gray_3 divider; the weight and vertical padding that size and place it come entirely
 * from the modifier the caller passes.
 */
@Composable
fun HeaderLeftLineSection(modifier: Modifier) {
    HorizontalDivider(
        modifier = modifier,
        color = gray_3
    )
}

/**
 * Has no click handling of its own; it is tappable only because HeaderSection passes a
 * debounceClickable modifier, and the icon, 4dp gap and label are all tinted blue.
 */
@Composable
fun DownloadButton(modifier: Modifier) {
    Row(
        modifier = modifier,
    ) {
        WelnovikIcon(R.drawable.ic_download, modifier = Modifier.size(16.dp), tint = blue)

        Spacer(Modifier.size(4.dp))

        Text(
            text = stringResource(R.string.fund_certificate_download_button_label),
            style = MaterialTheme.typography.labelMedium.copy(
                color = blue
            )
        )

    }
}


/**
 * The logo string is passed directly as the icon argument of WelnovikIcon, and the fund name is
 * centred below it with 2dp spacing.
 */
@Composable
fun HeaderLogoSection(logoUrl: String, name: String, modifier: Modifier) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        WelnovikIcon(
            icon = logoUrl,
            modifier = Modifier.size(42.dp),
        )
        // The negative 3sp letter spacing draws the characters closer together than the labelSmall
        // default.
        Text(
            text = name,
            modifier = Modifier.padding(top = 2.dp),
            style = MaterialTheme.typography.labelSmall.copy(
                color = turquoise,
                fontWeight = FontWeight.SemiBold,
                letterSpacing = (-3).sp
            )
        )
    }
}

/**
 * Same body as HeaderLeftLineSection: a gray_3 divider sized only by the given modifier.
 */
@Composable
fun HeaderRightLineSection(modifier: Modifier) {
    HorizontalDivider(
        modifier = modifier,
        color = gray_3
    )
}

@Composable
private fun TitleSection(
    name: String,
    fundId: String,
    modifier: Modifier,
) {
    // fillMaxWidth is chained after the caller's modifier, so the caller's top padding still
    // applies and the centred texts are centred across the whole card width.
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = name,
            style = MaterialTheme.typography.labelMedium.copy(
                fontWeight = FontWeight.SemiBold
            )
        )
        // buildString is inline, so stringResource can be called inside it during composition.
        // With fundId "1234", the result is the first resource, a space, "1234", a space, then the
        // second resource; an empty fundId leaves two adjacent spaces.
        val description = buildString {
            append(stringResource(R.string.fund_dertificate_descriiption_1))
            append(" ")
            append(fundId)
            append(" ")
            append(stringResource(R.string.fund_dertificate_descriiption_2))
        }
        // numberFont is applied to the whole sentence, so the register code's digits and the
        // surrounding words share that font.
        Text(
            text = description,
            style = MaterialTheme.typography.labelMedium.copy(
                color = gray,
                fontFamily = numberFont
            )
        )
    }
}


/**
 * Emits two tables one after the other: one for the unit count of the fund, with a 20dp top gap,
 * and one for the certificate's register and serial numbers, with a 12dp gap.
 */
@Composable
private fun AmountSection(certificate: FundCertificateUiModel) {
    // The row key joins the count and the unit label with a space, for example count 150 gives
    // "150" followed by the unit text. Only this row sets keyStyle, so it alone is semibold in
    // numberFont; the title, not the row keys, goes through collen().
    WelnovikInfoTable(
        data = TableData(
            title = stringResource(R.string.fund_certificate_amount_section_title).collen(),
            titleStyle = MaterialTheme.typography.labelMedium.copy(
                color = gray
            ),
            titleButton = null,
            headerRow = TableRow(
                key = stringResource(R.string.fund_certificate_amount_section_header_label),
                value = null,
                color = turquoise1
            ),
            rows = persistentListOf(
                TableRow(
                    key = "${certificate.count} ${
                        stringResource(
                            R.string.fund_certificate_amount_section_unit
                        )
                    }",
                    keyStyle = MaterialTheme.typography.labelMedium.copy(
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = numberFont
                    ),
                    value = persistentListOf(
                        MultiStyleTextItem(
                            text = certificate.fundName,
                            style = MaterialTheme.typography.labelMedium.copy(
                                fontWeight = FontWeight.SemiBold,
                                fontFamily = numberFont
                            )
                        )
                    )
                )
            )
        ),
        modifier = Modifier.padding(top = 20.dp)
    )
    // This table passes a null title and leaves out titleStyle, so it depends on TableData's
    // default for that parameter; both values are shown as they are, in numberFont, without
    // formatting.
    WelnovikInfoTable(
        data = TableData(
            title = null,
            titleButton = null,
            headerRow = TableRow(
                key = stringResource(R.string.fund_certificate_amount_section_certiificate_info_header_label),
                value = null,
                color = turquoise1
            ),
            rows = persistentListOf(
                TableRow(
                    key = stringResource(R.string.fund_certificate_amount_section_certiificate_info_certificate_number_label),
                    value = persistentListOf(
                        MultiStyleTextItem(
                            text = certificate.registerNo,
                            style = MaterialTheme.typography.labelMedium.copy(
                                fontFamily = numberFont
                            )
                        )
                    )
                ),
                TableRow(
                    key = stringResource(R.string.fund_certificate_amount_section_certiificate_info_serial_number_label),
                    value = persistentListOf(
                        MultiStyleTextItem(
                            text = certificate.serialNumber,
                            style = MaterialTheme.typography.labelMedium.copy(
                                fontFamily = numberFont
                            )
                        )
                    )
                )
            )
        ),
        modifier = Modifier.padding(top = 12.dp)
    )
}

/**
 * Lists five rows in a fixed order: full name, national code, ID card number, the birth-place
 * label holding cardPlace, and birth date. Unlike AmountSection, collen() is applied to every row
 * key but not to the table title.
 */
@Composable
private fun UserInfoSection(certificate: FundCertificateUiModel) {
    WelnovikInfoTable(
        data = TableData(
            title = stringResource(R.string.fund_certificate_user_info_section_title),
            titleStyle = MaterialTheme.typography.labelMedium.copy(
                color = gray
            ),
            titleButton = null,
            headerRow = TableRow(
                key = stringResource(R.string.fund_certificate_user_info_section_header_label),
                value = null,
                color = turquoise1
            ),
            rows = persistentListOf(
                TableRow(
                    key = stringResource(R.string.fund_certificate_user_info_section_full_name_label).collen(),
                    value = persistentListOf(
                        MultiStyleTextItem(
                            text = certificate.fullName,
                            style = MaterialTheme.typography.labelMedium.copy(
                                fontFamily = numberFont
                            )
                        )
                    )
                ),
                TableRow(
                    key = stringResource(R.string.fund_certificate_user_info_section_national_code_label).collen(),
                    value = persistentListOf(
                        MultiStyleTextItem(
                            text = certificate.nationalCode,
                            style = MaterialTheme.typography.labelMedium.copy(
                                fontFamily = numberFont
                            )
                        )
                    )
                ),
                TableRow(
                    key = stringResource(R.string.fund_certificate_user_info_section_idcard_number_label).collen(),
                    value = persistentListOf(
                        MultiStyleTextItem(
                            text = certificate.idCardNo,
                            style = MaterialTheme.typography.labelMedium.copy(
                                fontFamily = numberFont
                            )
                        )
                    )
                ),
                TableRow(
                    key = stringResource(R.string.fund_certificate_user_info_section_birth_place_label).collen(),
                    value = persistentListOf(
                        MultiStyleTextItem(
                            text = certificate.cardPlace,
                            style = MaterialTheme.typography.labelMedium.copy(
                                fontFamily = numberFont
                            )
                        )
                    )
                ),
                TableRow(
                    key = stringResource(R.string.fund_certificate_user_info_section_birth_date_label).collen(),
                    value = persistentListOf(
                        MultiStyleTextItem(
                            text = certificate.birthDate,
                            style = MaterialTheme.typography.labelMedium.copy(
                                fontFamily = numberFont
                            )
                        )
                    )
                )
            )
        ),
        modifier = Modifier.padding(top = 12.dp)
    )
}


/**
 * Two SignatureBox columns with weight 1f each split the width left after the 16dp spacer equally,
 * and both cards are fixed at 64dp high.
 */
@Composable
private fun SignatureSection(
    requestDate: String, modifier: Modifier
) {
    Row(
        modifier = modifier.fillMaxWidth()
    ) {
        // The empty content lambda means this box draws only its title and an empty framed card.
        SignatureBox(
            modifier = Modifier.weight(1f),
            boxModifier = Modifier.height(64.dp),
            title = stringResource(R.string.fund_certificate_company_name_box_title).collen()
        ) {
        }
        Spacer(Modifier.size(16.dp))
        // This second box is the only one with content; it shows requestDate as given, centred in
        // the card.
        SignatureBox(
            modifier = Modifier.weight(1f),
            boxModifier = Modifier.height(64.dp),
            title = stringResource(R.string.fund_certificate_reqister_date_title).collen()
        ) {
            Text(
                text = requestDate,
                style = MaterialTheme.typography.labelMedium.copy(
                    fontFamily = numberFont
                )
            )
        }
    }
}

/**
 * Shows a small gray title above a flat card; boxModifier sizes only the card, while modifier
 * applies to the whole column, so weight belongs in modifier and height in boxModifier.
 */
@Composable
fun SignatureBox(
    modifier: Modifier, boxModifier: Modifier, title: String, content: @Composable () -> Unit
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = title,
            modifier = Modifier.padding(bottom = 4.dp),
            style = MaterialTheme.typography.labelSmall.copy(
                color = gray
            )
        )

        // Zero elevation with a gray_12 fill and gray_6 border gives a flat framed area instead of
        // the raised look of the outer certificate card.
        WelnovikCard(
            modifier = boxModifier,
            elevation = 0.dp,
            backgroundColor = gray_12,
            borderColor = gray_6
        ) {
            // fillMaxSize lets the Box take all the space the card allows, so Alignment.Center
            // centres the content both ways within the area set by boxModifier.
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                content()
            }
        }
    }
}
