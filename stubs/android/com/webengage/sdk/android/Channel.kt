// Stand-in for the WebEngage Android SDK (com.webengage:android-sdk), which the registry doesn't
// serve; written from the app's calls: the channels a user opts in to or out of.
package com.webengage.sdk.android

enum class Channel {
    PUSH,
    IN_APP,
    SMS,
}
