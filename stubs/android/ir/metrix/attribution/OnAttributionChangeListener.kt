// Stand-in for the Metrix attribution SDK (ir.metrix.attribution:metrix), which the registry
// doesn't serve; written from the app's calls.
package ir.metrix.attribution

interface OnAttributionChangeListener {
    fun onAttributionChanged(attributionData: AttributionData)
}
