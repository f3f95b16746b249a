/*
 * Describes one merchant branch; every field may be null, including the location, which is an
 * unlabeled pair of Doubles.
 */
package com.welnovik.domain.repository.bnpl.merchant.detail.model

data class MerchantBranchData(
    val name: String?,
    val location: Pair<Double, Double>?,
    val address: String?,
    val workingHours: String?,
    val telephoneNumber: String?,
)
