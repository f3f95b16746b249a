package com.welnovik.core.dataStore

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class DataStoreManager @Inject constructor(@ApplicationContext private val context: Context) :
    BaseDataStoreManager(context.userSettingsDataStore) {

    /**
     * These strings are the keys actually stored on disk. Changing a value makes previously saved
     * data unreachable, so keep each string exactly as written, spaces and casing included.
     */
    companion object {
        // region UserName
        const val USER_NAME_UUID_KEY = "user-name-uuid-key"
        // endregion

        // region Bio Auth
        const val BIO_AUTH_ENROLLMENT_TIME_KEY = "bio-auth-enrollment_time-key"
        const val BIO_AUTH_RP_KEY = "bio-auth-rp-key"
        /**
         * The stored key string differs from the constant name; existing installs rely on this
         * exact string.
         */
        const val IS_USER_REDIRECTED_TO_BIO_AUTH_ENROLLMENT_BEFORE =
            "skip-bio-auth-enrollment-key"
        // endregion

        // region Firebase
        const val FIREBASE_TOKEN_KEY = "firebase-token-key"
        // endregion

        // region Metrix
        const val METRIX_CAMPAIGN_INFO = "metrix-campaign_info"
        // endregion

        // region Phone number
        const val USER_PHONE_KEY = "user-phone-key"
        // endregion

        // region Support Number
        const val CALL_SUPPORT_NUMBER = "CALL SUPPORT NUMBER"
        // endregion

        // region Bank landing
        const val SET_RETURN_DESTINATION_FROM_BANK_LANDING =
            "SET RETURN DESTINATION FROM BANK LANDING"
        // endregion

        // region version
        const val APP_VERSION_NAME = "APP VERSION NAME"
        // endregion

        const val APP_SETTING_KEY = "app-setting-key"

        // region notification
        const val NOTIFICATION_DEEPLINK_ROUTE = "NOTIFICATION DEEPLINK ROUTE"
        // endregion

        // region referral
        const val REFERRAL_SHEET_OPENED = "REFERRAL SHEET OPENED"
        // endregion
    }
}
