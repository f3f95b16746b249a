/*
 * Holds one AuthState per process behind a singleton and mirrors it to a private preferences file.
 * Callers read through current, which loads the in-memory copy from storage once and then reuses
 * it. Every change goes through replace, which writes to storage before swapping the cached
 * reference. The getter and the mutators all lock the same instance, so an update's read, change
 * and write run as one step.
 */
package com.welnovik.core.appAuth

import android.content.Context
import android.content.SharedPreferences
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.TokenResponse
import org.json.JSONException

/**
 * Keeps the AppAuth AuthState across runs: every change is written to shared preferences as JSON,
 * and the first read after a start loads it back.
 */
class AuthStateManager private constructor(context: Context) {

    private val prefs: SharedPreferences =
        context.getSharedPreferences(STORE_NAME, Context.MODE_PRIVATE)

    private var currentAuthState: AuthState? = null

    val current: AuthState
        /**
         * When nothing is stored, or the stored JSON cannot be parsed, the new empty AuthState is
         * cached but is not written until a later replace.
         */
        @Synchronized get() = currentAuthState ?: readState().also { currentAuthState = it }

    @Synchronized
    fun replace(state: AuthState): AuthState {
        writeState(state)
        currentAuthState = state
        return state
    }

    @Synchronized
    fun updateAfterAuthorization(
        response: AuthorizationResponse?,
        exception: AuthorizationException?,
    ): AuthState {
        val state = current
        // update changes the cached object in place, so the replace call that follows mainly
        // persists it.
        state.update(response, exception)
        return replace(state)
    }

    @Synchronized
    fun updateAfterTokenResponse(
        response: TokenResponse?,
        exception: AuthorizationException?,
    ): AuthState {
        val state = current
        state.update(response, exception)
        return replace(state)
    }

    private fun readState(): AuthState {
        val json = prefs.getString(KEY_STATE, null) ?: return AuthState()
        return try {
            AuthState.jsonDeserialize(json)
        } catch (exception: JSONException) {
            AuthState()
        }
    }

    private fun writeState(state: AuthState) {
        // commit writes synchronously on the calling thread, and that thread is still holding the
        // instance lock while it does.
        prefs.edit().putString(KEY_STATE, state.jsonSerializeString()).commit()
    }

    companion object {
        private const val STORE_NAME = "AuthState"
        private const val KEY_STATE = "state"

        @Volatile
        private var instance: AuthStateManager? = null

        /**
         * The volatile read skips the lock once an instance exists, and the second check inside
         * the lock stops two threads from both constructing one. Only the application context is
         * kept.
         */
        fun getInstance(context: Context): AuthStateManager =
            instance ?: synchronized(this) {
                instance ?: AuthStateManager(context.applicationContext).also { instance = it }
            }
    }
}
