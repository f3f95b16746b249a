/*
 * Signs the user out: the end-session intent is built from the injected redirect URL, and
 * clearAuthCache invalidates all caches on the IO dispatcher before asking the auth manager to
 * sign out.
 */
package com.welnovik.mobile_ui.common.auth.logout

import android.content.Intent

import androidx.lifecycle.ViewModel

import com.welnovik.core.appAuth.AppAuthManager
import com.welnovik.data.dataSource.di.IoDispatcher
import com.welnovik.data.dataSource.cache.CacheHelper
import com.welnovik.mobile_ui.di.login.AppAuthRedirectUrlQualifier
import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

@HiltViewModel
class LogoutViewModel @Inject constructor(
    private val appAuthManager: AppAuthManager,
    private val cacheHelper: CacheHelper,
    @AppAuthRedirectUrlQualifier private val redirectUrl: String,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * Recomputed on each read, so every access asks the manager anew.
     */
    val endSessionIntent: Intent?
        get() = appAuthManager.getEndSessionIntent(redirectUrl)
    suspend fun clearAuthCache(): Boolean {
        withContext(ioDispatcher) {
            cacheHelper.invalidateAllCaches()
        }
        appAuthManager.signOut()
        // Always true; a failure in either step surfaces as an exception instead.
        return true
    }
}
