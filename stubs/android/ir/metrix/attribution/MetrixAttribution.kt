// Stand-in for the Metrix attribution SDK (ir.metrix.attribution:metrix), which the registry
// doesn't serve; written from the app's calls. Attribution comes from the Metrix server, which
// isn't there: the listener is kept, where a test can read it, and never called.
package ir.metrix.attribution

object MetrixAttribution {

    @Volatile
    var onAttributionChangedListener: OnAttributionChangeListener? = null
        private set

    fun setOnAttributionChangedListener(listener: OnAttributionChangeListener) {
        onAttributionChangedListener = listener
    }
}
