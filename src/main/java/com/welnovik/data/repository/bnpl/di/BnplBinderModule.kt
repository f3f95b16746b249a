/*
 * Tells Dagger which concrete repository class to supply whenever code asks for a BNPL repository
 * interface, so consumers depend only on the interfaces. Each @Binds method is abstract and never
 * called. Dagger reads its parameter type as the implementation and its return type as the
 * interface that implementation satisfies. Every binding carries @Singleton, so one implementation
 * instance is shared for the life of the component that installs this module, and that component
 * must itself be singleton-scoped.
 */
package com.welnovik.data.repository.bnpl.di

import com.welnovik.data.repository.bnpl.collateral.BnplCollateralRepositoryImpl
import com.welnovik.data.repository.bnpl.common.BnplRepositoryImpl
import com.welnovik.data.repository.bnpl.home.BnplHomeRepositoryImpl
import com.welnovik.data.repository.bnpl.installment.BnplInstallmentRepositoryImpl
import com.welnovik.data.repository.bnpl.merchant.BnplMerchantsRepositoryImpl
import com.welnovik.data.repository.bnpl.merchant.detail.BnplMerchantDetailRepositoryImpl
import com.welnovik.data.repository.bnpl.paymentOptions.BnplPaymentOptionsRepositoryImpl
import com.welnovik.data.repository.bnpl.purchase.BnplPurchasesRepositoryImpl
import com.welnovik.data.repository.bnpl.wallet.BnplCardsRepositoryImpl
import com.welnovik.data.repository.bnpl.wallet.detail.BnplWalletDetailRepositoryImpl
import com.welnovik.domain.repository.bnpl.collateral.BnplCollateralRepository
import com.welnovik.domain.repository.bnpl.common.BnplRepository
import com.welnovik.domain.repository.bnpl.home.BnplHomeRepository
import com.welnovik.domain.repository.bnpl.installment.BnplInstallmentRepository
import com.welnovik.domain.repository.bnpl.merchant.BnplMerchantsRepository
import com.welnovik.domain.repository.bnpl.merchant.detail.BnplMerchantDetailRepository
import com.welnovik.domain.repository.bnpl.paymentOptions.BnplPaymentOptionsRepository
import com.welnovik.domain.repository.bnpl.purchase.BnplPurchasesRepository
import com.welnovik.domain.repository.bnpl.wallets.BnplCardsRepository
import com.welnovik.domain.repository.bnpl.wallets.detail.BnplWalletDetailRepository
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
abstract class BnplBinderModule {

    @Singleton
    @Binds
    abstract fun bindBnplRepository(
        repoImpl: BnplRepositoryImpl,
    ): BnplRepository

    @Singleton
    @Binds
    abstract fun bindBnplCollateralRepository(
        repoImpl: BnplCollateralRepositoryImpl,
    ): BnplCollateralRepository

    @Singleton
    @Binds
    abstract fun bindBnplHomeRepository(
        repoImpl: BnplHomeRepositoryImpl,
    ): BnplHomeRepository

    @Singleton
    @Binds
    abstract fun bindBnplInstallmentsRepository(
        repoImpl: BnplInstallmentRepositoryImpl,
    ): BnplInstallmentRepository

    @Singleton
    @Binds
    abstract fun bindBnplMerchantDetailRepository(
        repoImpl: BnplMerchantDetailRepositoryImpl,
    ): BnplMerchantDetailRepository

    @Singleton
    @Binds
    abstract fun bindBnplMerchantRepository(
        repoImpl: BnplMerchantsRepositoryImpl,
    ): BnplMerchantsRepository

    @Singleton
    @Binds
    abstract fun bindBnplPaymentOptionsRepository(
        repoImpl: BnplPaymentOptionsRepositoryImpl,
    ): BnplPaymentOptionsRepository

    @Singleton
    @Binds
    abstract fun bindBnplPurchasesRepository(
        repoImpl: BnplPurchasesRepositoryImpl,
    ): BnplPurchasesRepository

    @Singleton
    @Binds
    abstract fun bindBnplWalletDetailRepository(
        repoImpl: BnplWalletDetailRepositoryImpl,
    ): BnplWalletDetailRepository

    /**
     * The method name speaks of wallets, but the types bound are BnplCardsRepository and
     * BnplCardsRepositoryImpl. Renaming the method changes nothing for consumers, since Dagger
     * matches on types.
     */
    @Singleton
    @Binds
    abstract fun bindBnplWalletsRepository(
        repoImpl: BnplCardsRepositoryImpl,
    ): BnplCardsRepository
}
