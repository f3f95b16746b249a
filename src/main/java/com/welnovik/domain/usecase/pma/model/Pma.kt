/*
 * Declares a sealed set of seven singleton entries, each pairing a display name with a numeric id
 * and a type string, so a when over Pma can be exhaustive.
 */
package com.welnovik.domain.usecase.pma.model

/**
 * Ids are distinct but neither contiguous nor in declaration order (1–4, then 9–11), so match
 * entries by id or type, not by position.
 */
sealed class Pma(val name: String, val id: Int, val type: String) {

    data object Taghsimsod : Pma(
        name = "تقسیم سود نمونه",
        id = 4,
        type = "pma-taghsimsod"
    )

    data object Bibak : Pma(
        name = "بی باک نمونه",
        id = 2,
        type = "pma-bibak"
    )

    data object Amn : Pma(
        name = "امن نمونه",
        id = 1,
        type = "pma-amn"
    )

    data object Tala : Pma(
        name = "طلایی نمونه",
        id = 3,
        type = "pma-tala"
    )

    data object Ekhtesasi : Pma(
        name = "اختصاصی نمونه",
        id = 10,
        type = "pma-ekhtesasi"
    )

    data object Khord : Pma(
        name = "ممتاز نمونه",
        id = 11,
        type = "pma-khord"
    )

    data object Motmaen : Pma(
        name = "مطمئن نمونه",
        id = 9,
        type = "pma-motmaen"
    )
}
