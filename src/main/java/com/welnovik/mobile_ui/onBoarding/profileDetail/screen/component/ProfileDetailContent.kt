/*
 * Renders the profile detail body from a ProfileUiModel and a national-code load state, stacking
 * private composables inside one Column. ProfileDetailContent picks the layout from
 * profile.isActive: active users get a personal info card, one card per bank account and an edit
 * hint, while inactive users get only a phone number card. Each labelled value row is drawn by
 * InfoRow, which shows masked text, a shimmer placeholder or plain text depending on flags its
 * callers pass. The national-code row keeps its own visible/hidden state and asks the caller to
 * fetch the code when revealed, while taps on account number and sheba rows pass the raw value
 * upward for copying.
 */
package com.welnovik.mobile_ui.onBoarding.profileDetail.screen.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikCard
import com.welnovik.designSystem.helper.debounceClickable
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.gray
import com.welnovik.designSystem.ui.theme.gray4
import com.welnovik.designSystem.ui.theme.gray_2
import com.welnovik.designSystem.ui.theme.gray_7
import com.welnovik.designSystem.ui.theme.numberFont
import com.welnovik.designSystem.ui.theme.turquoise1
import com.welnovik.designSystem.ui.theme.turquoise_6
import com.welnovik.designSystem.ui.theme.warning
import com.welnovik.designSystem.ui.theme.warning_7
import com.welnovik.domain.repository.profile.model.NationalCodeUiModel
import com.welnovik.domain.repository.profile.model.ProfileUiModel
import com.welnovik.mobile_ui.common.util.DataStateEmpty
import com.valentinilk.shimmer.shimmer

/**
 * نمایش جزئیات پروفایل کاربر شامل آواتار، نام، وضعیت فعال‌سازی،
 * اطلاعات شخصی و حساب‌های بانکی کاربر.
 *
 * - اگر کاربر فعال باشد، اطلاعات کامل پروفایل (شامل کد ملی و شماره موبایل) و حساب‌های بانکی نمایش داده می‌شود.
 * - در صورت غیرفعال بودن کاربر، فقط شماره موبایل نمایش داده می‌شود.
 * - امکان مشاهده کد ملی و کپی شماره حساب و شبا با تعامل کاربر وجود دارد.
 *
 * @param profile اطلاعات پروفایل کاربر.
 * @param nationalCode وضعیت دریافت کد ملی کاربر.
 * @param onCopyToClipboard کپی شماره حساب یا شبا در کلیپ‌بورد.
 * @param onFetchNationalCode دریافت کد ملی هنگام نمایش آن.
 *
 */
@Composable
fun ProfileDetailContent(
    profile: ProfileUiModel,
    nationalCode: DataStateEmpty<NationalCodeUiModel>,
    onCopyToClipboard: (String) -> Unit,
    onFetchNationalCode: () -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ProfileDetailTitle(
            modifier = Modifier.padding(bottom = 16.dp),
            profile = profile
        )

        // Only active profiles show the national code, the bank accounts and the edit hint; the
        // else branch shows just the mobile number.
        if (profile.isActive) {
            UserInfoBox(profile, nationalCode, onFetchNationalCode)

            Spacer(Modifier.size(16.dp))

            AccountInfoBox(profile, onCopyToClipboard)

            Spacer(Modifier.size(16.dp))

            EditHint()

        } else {
            InActiveUserInfoBox(profile)
        }

    }
}

/**
 * Draws the centred header: avatar, full name and a coloured activation badge, all driven by
 * profile.firstName, lastName and isActive.
 */
@Composable
private fun ProfileDetailTitle(
    modifier: Modifier = Modifier,
    profile: ProfileUiModel
) {
    Column(
        modifier = modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(R.drawable.ic_profile_avatar),
            contentDescription = null,
            modifier = modifier.size(84.dp)
        )
        // Falls back to the new_user string only when both names are empty; if just one is empty,
        // the joined text keeps a leading or trailing space, e.g. "Sample ".
        Text(
            text = if (profile.firstName.isEmpty() && profile.lastName.isEmpty()) stringResource(R.string.new_user) else "${profile.firstName} ${profile.lastName}",
            style = MaterialTheme.typography.bodyLarge.copy(
                color = Color.Black,
                fontWeight = FontWeight.Bold
            )
        )
        // The first padding adds a 4dp outer margin outside the badge background, and the second
        // padding sits inside the background so the label has 8dp by 4dp of coloured space around
        // it.
        Text(
            text = stringResource(if (profile.isActive) R.string.user_activated else R.string.user_not_activated),
            modifier = Modifier
                .padding(vertical = 4.dp)
                .background(
                    if (profile.isActive) turquoise_6 else warning_7,
                    RoundedCornerShape(4.dp)
                )
                .padding(horizontal = 8.dp, vertical = 4.dp),
            style = MaterialTheme.typography.labelMedium.copy(
                color = if (profile.isActive) turquoise1 else warning,
                fontWeight = FontWeight.Bold
            )
        )
    }
}

/**
 * Builds the active user's info card with a maskable national code row and a plain mobile row, and
 * owns whether the national code is revealed.
 */
@Composable
private fun UserInfoBox(
    profile: ProfileUiModel,
    nationalCode: DataStateEmpty<NationalCodeUiModel>,
    onFetchNationalCode: () -> Unit
) {

    // Plain remember, so the revealed state starts hidden and resets whenever this box leaves
    // composition, for example when the profile turns inactive.
    var isNationalCodeVisible by remember { mutableStateOf(false) }

    Text(
        text = stringResource(R.string.user_info_row),
        style = MaterialTheme.typography.bodyMedium.copy(
            color = Color.Black,
            fontWeight = FontWeight.Bold
        )
    )
    // Padding is applied before border, so the border is drawn inside the 8dp vertical padding,
    // and the white background covers the padding area too.
    Box(
        modifier = Modifier
            .background(color = Color.White)
            .padding(vertical = 8.dp)
            .border(1.dp, gray_7, RoundedCornerShape(8.dp)),
        contentAlignment = Alignment.TopStart
    ) {
        WelnovikCard(
            modifier = Modifier.padding(2.dp),
            elevation = 2.dp
        ) {


            // Until the state is Success the row shows 11 asterisks; when hidden, InfoRow adds one
            // more, so 12 asterisks appear, and a loaded code of length n shows n + 1 asterisks.
            InfoRow(
                title = stringResource(R.string.national_code),
                desc = if (nationalCode is DataStateEmpty.Success) {
                    nationalCode.data.nationalCode
                } else {
                    "*".repeat(11)
                },
                showToggleEye = true,
                isHidden = !isNationalCodeVisible,
                isLoading = nationalCode is DataStateEmpty.Loading,
                onToggleVisibility = remember(nationalCode, onFetchNationalCode) {
                    { _ ->
                        if (nationalCode !is DataStateEmpty.Success) {
                            // Keying remember on nationalCode rebuilds the lambda when the state
                            // changes; a lambda kept from an earlier state would still see a
                            // non-Success value and keep refetching after the code has loaded.
                            onFetchNationalCode()
                        }
                        isNationalCodeVisible = !isNationalCodeVisible
                    }
                }
            )
            HorizontalDivider(
                color = gray_7
            )
            InfoRow(
                title = stringResource(R.string.phone_number),
                desc = profile.mobile,
                showToggleEye = false,
                isHidden = false,
                isLoading = false,
                onToggleVisibility = { _ -> }
            )
        }
    }
}

/**
 * Card for inactive users holding only the unmasked mobile number, with the same header text and
 * card styling as UserInfoBox.
 */
@Composable
private fun InActiveUserInfoBox(profile: ProfileUiModel) {

    Text(
        text = stringResource(R.string.user_info_row),
        style = MaterialTheme.typography.bodyMedium.copy(
            color = Color.Black,
            fontWeight = FontWeight.Bold
        )
    )
    Box(
        modifier = Modifier
            .background(color = Color.White)
            .padding(vertical = 8.dp)
            .border(1.dp, gray_7, RoundedCornerShape(8.dp)),
        contentAlignment = Alignment.TopStart
    ) {
        WelnovikCard(
            modifier = Modifier.padding(2.dp),
            elevation = 2.dp
        ) {

            InfoRow(
                title = stringResource(R.string.phone_number),
                desc = profile.mobile,
                showToggleEye = false,
                isHidden = false,
                isLoading = false,
                onToggleVisibility = { _ -> }
            )
        }
    }
}

/**
 * Draws the bank account header and then one bordered card per entry in profile.accounts; an empty
 * list leaves just the header.
 */
@Composable
private fun AccountInfoBox(
    profile: ProfileUiModel,
    onCopyToClipboard: (String) -> Unit
) {
    Text(
        text = stringResource(R.string.bank_account_title),
        style = MaterialTheme.typography.bodyMedium.copy(
            color = Color.Black,
            fontWeight = FontWeight.Bold
        )
    )

    profile.accounts.forEach { account ->

        Box(
            modifier = Modifier
                .background(color = Color.White)
                .padding(vertical = 8.dp)
                .border(1.dp, gray_7, RoundedCornerShape(8.dp)),
            contentAlignment = Alignment.TopStart
        ) {
            WelnovikCard {

                InfoRow(
                    title = stringResource(R.string.bank),
                    desc = account.bankName ?: "",
                    showToggleEye = false,
                    isHidden = false,
                    isLoading = false,
                    onToggleVisibility = { _ -> }
                )
                HorizontalDivider(
                    color = gray_7
                )
                // A null accountNumber drops the row, but the dividers on either side are still
                // drawn, so two dividers then sit next to each other.
                account.accountNumber?.
                let { bankAccount->
                    InfoRow(
                        title = stringResource(R.string.fund_asset_bank_account),
                        desc = bankAccount,
                        showToggleEye = false,
                        isHidden = false,
                        isLoading = false,
                        onToggleVisibility = { _ -> },
                        onClick = remember(onCopyToClipboard, bankAccount) {
                            { onCopyToClipboard(bankAccount) }
                        }
                    )
                }
                HorizontalDivider(
                    color = gray_7
                )
                account.sheba?.
                let { sheba ->
                    InfoRow(
                        title = stringResource(R.string.sheba),
                        desc = sheba.replace("IR", "IR "),
                        showToggleEye = false,
                        isHidden = false,
                        isLoading = false,
                        onToggleVisibility = { _ -> },
                        onClick = remember(onCopyToClipboard, sheba) {
                            { onCopyToClipboard(sheba) }
                        }
                    )
                }
            }
        }
    }
}

/**
 * Shared label/value row. showToggleEye adds an eye icon that reports the requested hidden state,
 * isLoading swaps the value for a shimmer, and isHidden replaces the value with asterisks.
 */
@Composable
private fun InfoRow(
    title: String,
    desc: String,
    showToggleEye: Boolean,
    isHidden: Boolean,
    isLoading: Boolean,
    onToggleVisibility: (Boolean) -> Unit,
    onClick: (() -> Unit)? = null
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 10.dp)
            .debounceClickable {
                onClick?.invoke()
            },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = title,
            style = MaterialTheme.typography.bodyMedium.copy(
                color = gray,
                fontWeight = FontWeight.Medium
            )
        )
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (showToggleEye) {
                Image(
                    painter = painterResource(
                        if (isHidden) R.drawable.ic_eye_slash_filled else R.drawable.ic_eye_filled
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(horizontal = 8.dp)
                        .size(22.dp)
                        .debounceClickable {
                            // Passes the opposite of the current hidden flag, i.e. the state the
                            // user is asking for; the caller decides whether to honour it.
                            onToggleVisibility(!isHidden)
                        }
                )
            }
            if (isLoading) {
                // Loading takes precedence over isHidden, so neither the masked nor the real value
                // shows while the fetch is in progress.
                RowLoadingItem()
            } else {
                Text(
                    text = if (isHidden) "*".repeat(desc.length + 1) else desc,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium.copy(
                        color = gray4,
                        fontWeight = FontWeight.Medium,
                        fontFamily = numberFont
                    )
                )

            }
        }
    }
}

/**
 * Fixed 20dp by 82dp shimmer placeholder; requiredHeight and requiredWidth keep this size even if
 * the parent constraints are tighter.
 */
@Composable
fun RowLoadingItem(){
    Box(
        modifier = Modifier
            .requiredHeight(20.dp)
            .requiredWidth(82.dp)
            .clip(RoundedCornerShape(8.dp))
            .shimmer()
            .background(gray_2)
    )
}

/**
 * Gray warning icon followed by the bank account description text, shown only under the active
 * user's account cards.
 */
@Composable
private fun EditHint(
) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Image(
            painter = painterResource(R.drawable.ic_warning_filled),
            contentDescription = null,
            modifier = Modifier.size(14.dp),
            colorFilter = ColorFilter.tint(gray)
        )
        Spacer(Modifier.size(4.dp))
        Text(
            text = stringResource(R.string.bank_account_desc),
            style = MaterialTheme.typography.labelMedium.copy(
                color = gray,
                fontWeight = FontWeight.Medium
            )
        )
    }
}


/**
 * Previews the active layout with the national code still Loading, so that row shows the shimmer,
 * and with no accounts, so only the bank account header appears.
 */
@Preview(showBackground = true)
@Composable
fun ProfileDetailContentPrev() {
    PreviewWrapper {
        ProfileDetailContent(
            profile = ProfileUiModel(
                firstName = "Sample",
                lastName = "User",
                mobile = "09000000000",
                isActive = true,
                accounts = emptyList(),
                useLevel = 0, referralCode = null, referralUrl = null, canReferral = false,
            ),
            nationalCode = DataStateEmpty.Loading,
            onCopyToClipboard = {},
            onFetchNationalCode = {}
        )
    }
}
