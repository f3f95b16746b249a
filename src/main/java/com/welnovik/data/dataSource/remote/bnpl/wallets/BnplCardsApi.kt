/*
 * Retrofit endpoint that lists wallet cards as BnplCardDto, sending owned as the owned_by_user
 * query parameter.
 */
package com.welnovik.data.dataSource.remote.bnpl.wallets

import com.welnovik.data.dataSource.remote.bnpl.common.model.BnplCardDto
import retrofit2.http.GET
import retrofit2.http.Query

interface BnplCardsApi {

    @GET(value = "/cf/api/v1/wallet/")
    suspend fun fetchCards(
        @Query("owned_by_user")
        owned: Boolean
    ): List<BnplCardDto>

}
