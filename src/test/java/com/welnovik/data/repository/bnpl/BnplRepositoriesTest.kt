/*
 * Checks two BNPL repositories over HTTP against StubBackend. Each repository is built from a
 * stubApi Retrofit interface and the one SafeApiCall this instance holds. This is plain JUnit
 * without Robolectric, since neither repository is given an Android context. The backend starts
 * with each test instance and stops after each test.
 */
package com.welnovik.data.repository.bnpl

import com.welnovik.data.dataSource.remote.bnpl.merchant.detail.MerchantDetailApi
import com.welnovik.data.dataSource.remote.bnpl.paymentOptions.BnplPaymentOptionsApi
import com.welnovik.data.dataSource.remote.util.SafeApiCall
import com.welnovik.data.repository.bnpl.merchant.detail.BnplMerchantDetailRepositoryImpl
import com.welnovik.data.repository.bnpl.paymentOptions.BnplPaymentOptionsRepositoryImpl
import com.welnovik.data.repository.stubApi
import com.welnovik.stub.backend.StubBackend
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

class BnplRepositoriesTest {

    private val backend = StubBackend.start()
    /**
     * SafeApiCall is given Dispatchers.IO and Dispatchers.Default; the same instance serves
     * whichever repository a test builds.
     */
    private val safeApiCall = SafeApiCall(Dispatchers.IO, Dispatchers.Default)

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun chargeableMerchantSettingIsRead() = runBlocking {
        val repository = BnplMerchantDetailRepositoryImpl(stubApi<MerchantDetailApi>(), safeApiCall)
        // Merchant m-1 must have exactly two chargeable setting items.
        assertEquals(2, repository.fetchChargeableSettings("m-1").getOrThrow().items.size)
    }

    @Test
    fun paymentOptionsOfAWalletAreListed() = runBlocking {
        val options = BnplPaymentOptionsRepositoryImpl(stubApi<BnplPaymentOptionsApi>(), safeApiCall).getWalletPaymentOptions("w-1").getOrThrow()
        // Only the first option's id is compared, so the order in which the backend lists options
        // matters.
        assertEquals("0068f72a-7c1e-4b2a-9f31-000000000001", options.first().id)
    }
}
