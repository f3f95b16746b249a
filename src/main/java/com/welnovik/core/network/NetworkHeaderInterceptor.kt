/*
 * Adds a fixed set of client headers, a bearer token and stored device and version values to every
 * outgoing OkHttp request, then passes the rebuilt request down the chain. Static headers go on
 * first, then the token from AppAuthManager, then two values read from DataStoreManager. Each
 * lookup runs inside runBlocking, so the OkHttp thread waits for all of them before the request is
 * sent.
 */
package com.welnovik.core.network

import android.os.Build
import com.welnovik.core.appAuth.AppAuthManager
import com.welnovik.core.dataStore.DataStoreManager
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

private const val DeviceToken = "Device-Token"

private const val Authorization = "Authorization"

private const val Accept = "Accept"

private const val AcceptLanguage = "Accept-Language"

private const val ApplicationName = "Application-Name"

private const val Platform = "Platform"

private const val UserAgent = "User-Agent"

private const val ApplicationVersion = "Application-Version"

internal class NetworkHeaderInterceptor @Inject constructor(
    private val appAuthManager: AppAuthManager,
    private val dataStoreManager: DataStoreManager
) : Interceptor {

    /**
     * addHeader appends rather than replaces, so a header already on the incoming request ends up
     * with a second value.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()

        request.apply {
            addHeader("Referer", "https://app.novapay.example/bank/operations/card-to-card")
            addHeader(Accept, "application/json")
            addHeader(AcceptLanguage, "fa")
            addHeader(ApplicationName, "NOVAPAYAPP")
            addHeader(Platform, "Android")
            addHeader(UserAgent, getUserAgent())
        }

        request.apply {
            // A failed or missing token leaves the request without an Authorization header
            runBlocking {
                runCatching { appAuthManager.fetchAccessToken() }.getOrNull()
                    ?.let { addHeader(Authorization, "Bearer $it") }
            }
        }
        // Each runBlocking holds the calling network thread until its block completes, so a slow
        // store read delays the request.
        runBlocking {
            val token = dataStoreManager.getStringValue("firebase-token-key")
            // An empty stored token means no Device-Token header is sent.
            if (token.isNotEmpty()) {
                request.addHeader(DeviceToken, token)
            }
        }
        runBlocking {
            val appVersion = dataStoreManager.getStringValue("APP VERSION NAME")
            // Unlike the device token, this header is added even when the stored version is empty.
            request.addHeader(ApplicationVersion, appVersion)
        }

        return chain.proceed(request.build())
    }

    /**
     * Produces a string like "<http.agent> (MODEL; Android 14; MAKER Build/ID)"; if the property
     * is unset, the template prints "null" at the start.
     */
    private fun getUserAgent(): String {
        val systemUserAgent = System.getProperty("http.agent")
        val deviceInfo = "(${Build.MODEL}; " +
                "Android ${Build.VERSION.RELEASE}; ${Build.MANUFACTURER} Build/${Build.ID})"
        return "$systemUserAgent $deviceInfo"
    }
}
