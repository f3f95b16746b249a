/*
 * Starts Sentry reporting for the app with fixed options. These turn on user interaction tracing
 * and breadcrumbs, view hierarchy and stack traces on events, and ANR detection. Default PII is
 * off.
 */
package com.welnovik.core.framwork.monitoring

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import io.sentry.SentryLevel
import io.sentry.SentryOptions
import io.sentry.android.core.SentryAndroid

object SentryConfig {

    fun initialize(@ApplicationContext context:Context) {
        SentryAndroid.init(context) { sentryAndroidOptions ->
            sentryAndroidOptions.dsn = "https://SENTRY_PUBLIC_KEY@sentry.example/3"
            sentryAndroidOptions.isEnableUserInteractionTracing = true
            sentryAndroidOptions.isEnableUserInteractionBreadcrumbs = true
            sentryAndroidOptions.isAttachViewHierarchy = true
            sentryAndroidOptions.isAttachStacktrace = true
            sentryAndroidOptions.isAttachServerName = true
            sentryAndroidOptions.isSendDefaultPii = false
            sentryAndroidOptions.isAnrEnabled = true

            // Request bodies are not attached to events.
            sentryAndroidOptions.maxRequestBodySize = SentryOptions.RequestSize.NONE

            // Every event is tagged staging, whatever the build type.
            sentryAndroidOptions.environment = "staging"

            // Events at DEBUG level are dropped by returning null, and events at every other level
            // are sent unchanged.
            sentryAndroidOptions.beforeSend = SentryOptions.BeforeSendCallback { event, _ ->
                if (SentryLevel.DEBUG == event.level) {
                    null
                } else event
            }
        }
    }
}
