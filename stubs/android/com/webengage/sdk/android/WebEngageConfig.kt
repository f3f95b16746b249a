// Stand-in for the WebEngage Android SDK (com.webengage:android-sdk), which the registry doesn't
// serve; written from the app's calls: the settings the app starts the SDK with.
package com.webengage.sdk.android

class WebEngageConfig private constructor(
    val webEngageKey: String?,
    val debugMode: Boolean,
    val proxyUrl: String?,
) {

    class Builder {
        private var webEngageKey: String? = null
        private var debugMode = false
        private var proxyUrl: String? = null

        fun setWebEngageKey(webEngageKey: String): Builder = apply { this.webEngageKey = webEngageKey }

        fun setDebugMode(debugMode: Boolean): Builder = apply { this.debugMode = debugMode }

        fun setProxyURL(proxyUrl: String): Builder = apply { this.proxyUrl = proxyUrl }

        fun build(): WebEngageConfig = WebEngageConfig(webEngageKey, debugMode, proxyUrl)
    }
}
