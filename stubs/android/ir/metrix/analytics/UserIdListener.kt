// Stand-in for the Metrix analytics SDK (ir.metrix.analytics:metrix), which the registry doesn't
// serve; written from the app's calls.
package ir.metrix.analytics

interface UserIdListener {
    fun onUserIdReceived(userId: String)
}
