/*
 * Supplies the remote API interfaces that the BNPL repositories use, each generated by calling
 * create on the Retrofit instance marked with GeneralRetrofitQualifier. Because the module is a
 * Kotlin object, Dagger calls these provider functions without building a module instance. None of
 * the providers is scoped, so each request for an API type runs create again and yields a fresh
 * proxy. The singleton repositories receive theirs once, when they are built.
 */
package com.welnovik.data.repository.bnpl.di

import com.welnovik.data.dataSource.di.GeneralRetrofitQualifier
import com.welnovik.data.dataSource.remote.bnpl.collateral.BnplCollateralApi
import com.welnovik.data.dataSource.remote.bnpl.common.BnplApi
import com.welnovik.data.dataSource.remote.bnpl.home.BnplHomeApi
import com.welnovik.data.dataSource.remote.bnpl.installment.BnplInstallmentApi
import com.welnovik.data.dataSource.remote.bnpl.merchant.BnplMerchantsApi
import com.welnovik.data.dataSource.remote.bnpl.merchant.detail.MerchantDetailApi
import com.welnovik.data.dataSource.remote.bnpl.paymentOptions.BnplPaymentOptionsApi
import com.welnovik.data.dataSource.remote.bnpl.purchase.BnplPurchasesApi
import com.welnovik.data.dataSource.remote.bnpl.wallets.BnplCardsApi
import com.welnovik.data.dataSource.remote.bnpl.wallets.detail.BnplWalletDetailsApi
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
object BnplModule {

    /**
     * The qualifier decides which Retrofit binding is used, and so which base URL and client
     * settings the generated calls get. Without it, Dagger would look for an unqualified Retrofit
     * binding.
     */
    @Provides
    fun provideBnplApi(
        @GeneralRetrofitQualifier retrofit: Retrofit,
    ): BnplApi = retrofit.create(BnplApi::class.java)

    @Provides
    fun provideBnplHomeApi(
        @GeneralRetrofitQualifier retrofit: Retrofit,
    ): BnplHomeApi = retrofit.create(BnplHomeApi::class.java)

    @Provides
    fun provideBnplMerchantsApi(
        @GeneralRetrofitQualifier retrofit: Retrofit,
    ): BnplMerchantsApi = retrofit.create(BnplMerchantsApi::class.java)

    @Provides
    fun provideBnplPurchasesApi(
        @GeneralRetrofitQualifier retrofit: Retrofit,
    ): BnplPurchasesApi = retrofit.create(BnplPurchasesApi::class.java)

    /**
     * Dagger matches on the return type MerchantDetailApi, not on the function name, so code must
     * inject MerchantDetailApi rather than a Bnpl-prefixed type.
     */
    @Provides
    fun provideBnplMerchantDetailApi(
        @GeneralRetrofitQualifier retrofit: Retrofit,
    ): MerchantDetailApi = retrofit.create(MerchantDetailApi::class.java)

    @Provides
    fun provideBnplWalletsApi(
        @GeneralRetrofitQualifier retrofit: Retrofit
    ): BnplCardsApi = retrofit.create(BnplCardsApi::class.java)

    @Provides
    fun provideBnplWalletDetailsApi(
        @GeneralRetrofitQualifier retrofit: Retrofit
    ): BnplWalletDetailsApi = retrofit.create(BnplWalletDetailsApi::class.java)

    @Provides
    fun provideBnplInstallmentsApi(
        @GeneralRetrofitQualifier retrofit: Retrofit
    ): BnplInstallmentApi = retrofit.create(BnplInstallmentApi::class.java)

    @Provides
    fun provideBnplPaymentOptionsApi(
        @GeneralRetrofitQualifier retrofit: Retrofit
    ): BnplPaymentOptionsApi = retrofit.create(BnplPaymentOptionsApi::class.java)

    @Provides
    fun provideBnplCollateralApi(
        @GeneralRetrofitQualifier retrofit: Retrofit
    ): BnplCollateralApi = retrofit.create(BnplCollateralApi::class.java)
}
