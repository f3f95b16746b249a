/*
 * Sets up app-wide services at startup and supplies the image loader that Coil uses. onCreate
 * starts error monitoring, then WebEngage, then the Metrix attribution listener. The listener
 * passes each attribution change to the injected use case on a background coroutine, so that field
 * must be injected before any callback arrives.
 */
package com.welnovik.mobile_ui.app

import android.util.Log
import coil.ImageLoader
import coil.ImageLoaderFactory
import coil.disk.DiskCache
import coil.memory.MemoryCache
import coil.util.DebugLogger
import com.welnovik.app.BuildConfig
import com.welnovik.core.framwork.eventmanager.metrix.MetrixCampaignAttributesUseCase
import com.welnovik.core.framwork.monitoring.SentryConfig
import com.webengage.sdk.android.WebEngageActivityLifeCycleCallbacks
import com.webengage.sdk.android.WebEngageConfig
import dagger.hilt.android.HiltAndroidApp
import ir.metrix.attribution.AttributionData
import ir.metrix.attribution.MetrixAttribution
import ir.metrix.attribution.OnAttributionChangeListener
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

@HiltAndroidApp
class WelnovikApplication : Hilt_WelnovikApplication(), ImageLoaderFactory {

    override fun onCreate() {
        // Hilt injects the @Inject fields here, so this call must come before the Metrix setup
        // that reads metrixCampaignAttributes.
        super.onCreate()
        SentryConfig.initialize(this)
        setupWebEngage()
        updateMetrixCampaignManager()
    }

    /**
     * Coil asks this factory for its singleton loader. The memory cache gets 20% of the app's
     * available memory, and the disk cache is capped at 5 × 1024 × 1024 = 5,242,880 bytes.
     */
    override fun newImageLoader(): ImageLoader {
        return ImageLoader.Builder(this)
            .memoryCache {
                MemoryCache.Builder(this)
                    .maxSizePercent(0.20)
                    .build()
            }
            .diskCache {
                DiskCache.Builder()
                    .directory(cacheDir.resolve("image_cache"))
                    .maxSizeBytes(5L * 1024L * 1024L)
                    .build()
            }
            .logger(DebugLogger())
            .respectCacheHeaders(false)
            .build()
    }

    /*
      WebEngage
     */
    private fun setupWebEngage() {
        val webEngageConfig = WebEngageConfig.Builder()
            .setWebEngageKey("YOUR_WEBENGAGE_LICENSE_CODE")
            .setDebugMode(BuildConfig.DEBUG)
            .setProxyURL("https://we.proxy.example/")
            .build()
        // Lifecycle callbacks let the SDK follow every activity without calls inside each
        // activity.
        registerActivityLifecycleCallbacks(WebEngageActivityLifeCycleCallbacks(this, webEngageConfig))
    }

    /*
   Metrix Attribution
   */
    @Inject
    lateinit var metrixCampaignAttributes: MetrixCampaignAttributesUseCase

    private fun updateMetrixCampaignManager() {
        MetrixAttribution.setOnAttributionChangedListener(object : OnAttributionChangeListener {
            override fun onAttributionChanged(attributionData: AttributionData) {
                Log.d("Metrix", "metrix attributes are: $attributionData")
                // Each change gets a new scope on the IO dispatcher. SupervisorJob keeps a failed
                // child from cancelling the scope's job.
                CoroutineScope(Dispatchers.IO + SupervisorJob())
                    .launch { metrixCampaignAttributes.updateMetrixCampaignManager(attributionData) }
            }
        })
    }
}
