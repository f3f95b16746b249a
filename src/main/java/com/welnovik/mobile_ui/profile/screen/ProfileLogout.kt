/*
 * Clears bank account state, logs out of WebEngage, then clears the auth cache, and relaunches to
 * login only after that suspend call succeeds.
 */
package com.welnovik.mobile_ui.profile.screen

import com.welnovik.core.framwork.eventmanager.webengage.WebEngageLogout
import com.welnovik.mobile_ui.bank.common.viewModel.account.BankAccountContract
import com.welnovik.mobile_ui.common.auth.logout.LogoutViewModel

internal suspend fun performLogout(
    bankAccountDispatcher: (BankAccountContract.Event) -> Unit,
    logoutViewModel: LogoutViewModel,
    onRelaunchToLogin: (Boolean) -> Unit
) {
    // پاک کردن اکانت‌های بانکی
    bankAccountDispatcher(BankAccountContract.Event.ClearAccountState)

    // خروج از WebEngage
    WebEngageLogout.logout()
    // پاک کردن اطلاعات کاربری
    val clearCacheResult = logoutViewModel.clearAuthCache()
    // A false result skips the relaunch, and no error reaches the caller.
    if (clearCacheResult) {
        onRelaunchToLogin(true)
    }
}
