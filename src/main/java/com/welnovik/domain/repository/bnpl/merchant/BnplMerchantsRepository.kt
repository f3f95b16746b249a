/*
 * Declares a suspend call that loads the BNPL home settings list, wrapped in Result.
 */
package com.welnovik.domain.repository.bnpl.merchant

import com.welnovik.domain.repository.bnpl.common.model.BnplHomeSetting

interface BnplMerchantsRepository {

    suspend fun fetchSettings(): Result<List<BnplHomeSetting>>
}
