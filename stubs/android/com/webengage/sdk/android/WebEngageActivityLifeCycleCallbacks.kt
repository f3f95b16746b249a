// Stand-in for the WebEngage Android SDK (com.webengage:android-sdk), which the registry doesn't
// serve; written from the app's calls: registering it starts the SDK with the given config.
package com.webengage.sdk.android

import android.app.Activity
import android.app.Application
import android.os.Bundle

class WebEngageActivityLifeCycleCallbacks(
    application: Application,
    config: WebEngageConfig,
) : Application.ActivityLifecycleCallbacks {

    init {
        WebEngage.get().config = config
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

    override fun onActivityStarted(activity: Activity) = Unit

    override fun onActivityResumed(activity: Activity) = Unit

    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) = Unit
}
