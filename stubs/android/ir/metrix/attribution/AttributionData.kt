// Stand-in for the Metrix attribution SDK (ir.metrix.attribution:metrix), which the registry
// doesn't serve; written from the app's calls: the fields the app reads, stores as JSON (Moshi,
// by reflection) and logs.
package ir.metrix.attribution

data class AttributionData(
    val acquisitionAd: String? = null,
    val acquisitionAdSet: String? = null,
    val acquisitionCampaign: String? = null,
    val acquisitionSource: String? = null,
    val acquisitionSubId: String? = null,
    val attributionStatus: AttributionStatus? = null,
)

enum class AttributionStatus {
    ATTRIBUTED,
    NOT_ATTRIBUTED,
}
