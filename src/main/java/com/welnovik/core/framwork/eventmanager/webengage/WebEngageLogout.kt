/*
 * Signs the current user out through the WebEngage SDK's user object.
 */
package com.welnovik.core.framwork.eventmanager.webengage

import com.webengage.sdk.android.WebEngage

object WebEngageLogout {
    fun logout() {
        WebEngage.get().user().logout()
    }
}
