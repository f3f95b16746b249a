/*
 * Groups an asset's display title and value text with its numeric return.
 */
package com.welnovik.mobile_ui.home.model

data class AssetRevenueInfo(
	val title : String,
	val value : String,
	val returnValue : Double ,
) {
	companion object {
		val PREVIEW = AssetRevenueInfo(title = "", value = "", returnValue = 0.0)
	}
}
