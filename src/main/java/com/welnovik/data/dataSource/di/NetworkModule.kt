/*
 * Builds the networking objects for dependency injection: two base URLs, one Moshi with
 * polymorphic adapters, a logging interceptor, two OkHttp clients and three Retrofit instances.
 * Each Retrofit combines a base URL, a client and the Moshi converter. The qualifier annotations
 * decide which client and which URL each Retrofit receives. The two clients differ only in whether
 * NetworkHeaderInterceptor is in the chain. No provider has a scope annotation, so every injection
 * site gets a newly built object.
 */
package com.welnovik.data.dataSource.di

import android.content.Context

import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.welnovik.core.BuildConfig
import com.welnovik.core.network.HttpErrorInterceptor
import com.welnovik.core.network.NetworkHeaderInterceptor
import com.welnovik.data.dataSource.remote.bank.model.BankCreateTransactionBody
import com.welnovik.data.dataSource.remote.bnpl.collateral.model.FieldDto
import com.welnovik.data.dataSource.remote.bnpl.collateral.model.OnbPageInfoAdapterFactory
import com.welnovik.data.dataSource.remote.bnpl.common.model.BnplAnnouncementItemDto
import com.welnovik.data.dataSource.remote.bnpl.common.model.BnplCardDto
import com.welnovik.data.dataSource.remote.bnpl.home.BnplSettingDtoAdapterFactory
import com.welnovik.data.dataSource.remote.general.model.ReferralBannersDto
import com.welnovik.data.dataSource.remote.general.model.ReferralDefaultDto
import com.welnovik.data.dataSource.remote.general.model.ReferralInfoDto
import com.welnovik.data.dataSource.remote.general.model.ReferralInvitationCardDto
import com.welnovik.data.dataSource.remote.general.model.ReferralInvitationStepDto
import com.welnovik.data.dataSource.remote.general.model.ReferralInvitedPrizeDto
import com.welnovik.data.dataSource.remote.general.model.ReferralRulesDto
import com.welnovik.data.dataSource.remote.home.model.HomeItemBannerListTypeDto
import com.welnovik.data.dataSource.remote.home.model.HomeItemCardListTypeDto
import com.welnovik.data.dataSource.remote.home.model.HomeItemCompositionTypeDto
import com.welnovik.data.dataSource.remote.home.model.HomeItemDto
import com.welnovik.data.dataSource.remote.home.model.HomeItemGeneralTypeDto
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@Module
internal object NetworkModule {

    /**
     * Returns the JVM system property when it is set and the built-in URL otherwise. Retrofit
     * rejects a base URL whose path does not end in a slash, so any override must keep the
     * trailing slash.
     */
    @BaseUrlQualifier
    @Provides
    fun provideBaseUrl(): String {
        return System.getProperty("welnovik.baseUrl", "https://api-sit.service.example/")
    }

    /**
     * Resolved the same way as the general base URL but under its own property key, so the two
     * hosts can be overridden separately.
     */
    @SsoBaseUrlQualifier
    @Provides
    fun provideSsoBaseUrl() : String {
        return System.getProperty("welnovik.ssoBaseUrl", "https://auth-sit.service.example/")
    }

    /**
     * Passed into provideMoshi, which adds it after all the custom factories.
     */
    @Provides
    fun provideKotlinJsonAdapterFactory(): KotlinJsonAdapterFactory {
        return KotlinJsonAdapterFactory()
    }

    @Provides
    fun provideMoshi(kotlinJsonAdapterFactory: KotlinJsonAdapterFactory): Moshi {
        // Moshi asks added factories in the order they were added, so each polymorphic factory
        // claims its base type before the reflective Kotlin factory at the end can. Each
        // polymorphic factory reads its label key and builds the subtype registered for that
        // exact, case-sensitive label. HomeItemDto, ReferralInfoDto and FieldDto return their
        // DEFAULT value for an unknown label. BankCreateTransactionBody, BnplAnnouncementItemDto
        // and BnplCardDto have no fallback, so an unknown label fails with JsonDataException.
        // Labels must be unique within one factory, though one class may take several, as
        // HomeItemGeneralTypeDto does.
        return Moshi.Builder()
            .add(
                PolymorphicJsonAdapterFactory.of(HomeItemDto::class.java, "type")
                    .withSubtype(
                        HomeItemCompositionTypeDto::class.java,
                        "ASSET"
                    )
                    .withSubtype(
                        HomeItemBannerListTypeDto::class.java,
                        "BANNER_LIST"
                    )
                    .withSubtype(
                        HomeItemGeneralTypeDto::class.java,
                        "FUND"
                    )
                    .withSubtype(
                        HomeItemGeneralTypeDto::class.java,
                        "PORTFOLIO"
                    )
                    .withSubtype(
                        HomeItemGeneralTypeDto::class.java,
                        "VIDEO"
                    )
                    .withSubtype(
                        HomeItemGeneralTypeDto::class.java,
                        "INQUIRY_FUND_ORDERS"
                    )
                    .withSubtype(
                        HomeItemGeneralTypeDto::class.java,
                        "START_INVESTMENT"
                    )
                    .withSubtype(HomeItemGeneralTypeDto::class.java, "BANNER")
                    .withSubtype(
                        HomeItemGeneralTypeDto::class.java,
                        "ACCOUNT_ACTIVATION"
                    )
                    .withSubtype(HomeItemCardListTypeDto::class.java, "CARD_LIST")
                    .withDefaultValue(HomeItemGeneralTypeDto.DEFAULT)
            )
            .add(
                PolymorphicJsonAdapterFactory.of(ReferralInfoDto::class.java, "type")
                    .withSubtype(ReferralBannersDto::class.java, "BANNER_LIST")
                    .withSubtype(ReferralInvitedPrizeDto::class.java, "INVITED_PRIZE_CARD")
                    .withSubtype(ReferralInvitationCardDto::class.java, "INVITATION_CARD")
                    .withSubtype(ReferralInvitationStepDto::class.java, "INVITATION_STEP")
                    .withSubtype(ReferralRulesDto::class.java, "RULES")
                    .withDefaultValue(ReferralDefaultDto.DEFAULT)
            )
            .add(
                PolymorphicJsonAdapterFactory.of(
                    BankCreateTransactionBody::class.java,
                    "type"
                )
                    .withSubtype(
                        BankCreateTransactionBody.BankCreateCardTransactionBody::class.java,
                        "card"
                    )
                    .withSubtype(
                        BankCreateTransactionBody.BankCreateIbanTransactionBody::class.java,
                        "iban"
                    )
            )
            .add(BnplSettingDtoAdapterFactory())
            .add(
                PolymorphicJsonAdapterFactory.of(
                    BnplAnnouncementItemDto::class.java,
                    "sub_type"
                )
                    .withSubtype(BnplAnnouncementItemDto.Header::class.java, "header")
                    .withSubtype(BnplAnnouncementItemDto.CreditType::class.java, "credit_type")
                    .withSubtype(BnplAnnouncementItemDto.Banner::class.java, "banner")
                    .withSubtype(
                        BnplAnnouncementItemDto.CreditBenefits::class.java,
                        "credit_benefits"
                    )
            )
            .add(
                PolymorphicJsonAdapterFactory.of(
                    BnplCardDto::class.java,
                    "card_type"
                )
                    .withSubtype(BnplCardDto.Wallet::class.java, "WALLET")
                    .withSubtype(BnplCardDto.Plan::class.java, "PLAN")
                    .withSubtype(BnplCardDto.ShowAll::class.java, "SHOW_ALL")
            )
            .add(
                PolymorphicJsonAdapterFactory.of(
                    FieldDto::class.java,
                    "key"
                )
                    .withSubtype(FieldDto.SelectedCollateralDto::class.java, "selected_collaterals")
                    .withSubtype(FieldDto.SelectedAmountDto::class.java, "requested_amount")
                    .withSubtype(FieldDto.GeneralFieldDto::class.java, "otp_code")
                    .withDefaultValue(FieldDto.GeneralFieldDto.DEFAULT)
            )
            .add(OnbPageInfoAdapterFactory())
            .add(kotlinJsonAdapterFactory)
            .build()
    }

    @Provides
    fun provideMoshiConvertorFactory(moshi: Moshi): MoshiConverterFactory {
        // Wraps the Moshi built above, so Retrofit request and response bodies go through the same
        // polymorphic adapters.
        return MoshiConverterFactory.create(moshi)
    }

    @Provides
    fun provideHttpLoggingInterceptor(): HttpLoggingInterceptor {
        // The second setLevel call replaces the first, so debug builds log at BODY level, which
        // also includes headers, and release builds log nothing.
        return HttpLoggingInterceptor().apply {
            if (BuildConfig.DEBUG) {
                setLevel(HttpLoggingInterceptor.Level.HEADERS).setLevel(HttpLoggingInterceptor.Level.BODY)
            } else {
                setLevel(HttpLoggingInterceptor.Level.NONE)
            }
        }
    }

    /**
     * Used by both the general Retrofit and the SSO Retrofit.
     */
    @GeneralOkhttpClientQualifier
    @Provides
    fun provideGeneralOkHttpClient(
        httpLoggingInterceptor: HttpLoggingInterceptor,
        networkHeaderInterceptor: NetworkHeaderInterceptor,
        httpErrorInterceptor: HttpErrorInterceptor,
        @ApplicationContext context: Context,
    ): OkHttpClient {
        // Application interceptors run in the order they are added. Logging is outermost and
        // records the request before NetworkHeaderInterceptor changes it. The error interceptor
        // sits inside both of them.
        val builder = OkHttpClient.Builder()
            .addInterceptor(httpLoggingInterceptor)
            .addInterceptor(networkHeaderInterceptor)
            .addInterceptor(httpErrorInterceptor)

        if (BuildConfig.DEBUG) {
            // Added last, so in debug builds Chucker sees the request after every other
            // interceptor has acted on it.
            builder.addInterceptor(ChuckerInterceptor(context))
        }
        // Read and write limits apply to each socket operation, while callTimeout caps the whole
        // call at 300 seconds. The connect timeout stays at OkHttp's default of 10 seconds.
        builder.readTimeout(300, TimeUnit.SECONDS)
        builder.writeTimeout(300, TimeUnit.SECONDS)
        builder.callTimeout(300, TimeUnit.SECONDS)
        
        return builder.build()
    }

    /**
     * Same as the general client except that NetworkHeaderInterceptor is left out. Only the SSO
     * Retrofit without token receives this client.
     */
    @OkhttpClientWithoutTokenQualifier
    @Provides
    fun provideOkHttpClientWithoutToken(
        httpLoggingInterceptor: HttpLoggingInterceptor,
        httpErrorInterceptor: HttpErrorInterceptor,
        @ApplicationContext context: Context,
    ): OkHttpClient {
        // Logging still runs before the error interceptor, in the same order as in the general
        // client.
        val builder = OkHttpClient.Builder()
            .addInterceptor(httpLoggingInterceptor)
            .addInterceptor(httpErrorInterceptor)
        if (BuildConfig.DEBUG) {
            builder.addInterceptor(
                ChuckerInterceptor(context)
            )
        }
        // These timeouts match the general client, including the 300-second cap on the whole call.
        builder.readTimeout(300, TimeUnit.SECONDS)
        builder.writeTimeout(300, TimeUnit.SECONDS)
        builder.callTimeout(300, TimeUnit.SECONDS)

        return builder.build()
    }

    /**
     * Relative endpoint paths in services created from this instance resolve against the general
     * base URL.
     */
    @GeneralRetrofitQualifier
    @Provides
    fun provideGeneralRetrofit(
        @GeneralOkhttpClientQualifier okHttpClient: OkHttpClient,
        moshiConverterFactory: MoshiConverterFactory,
        @BaseUrlQualifier baseUrl: String,
    ): Retrofit {
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addConverterFactory(moshiConverterFactory)
            .build()
    }

    /**
     * Uses the general client, so its calls pass through NetworkHeaderInterceptor, but sends them
     * to the SSO base URL.
     */
    @SSORetrofitQualifier
    @Provides
    fun provideSsoRetrofit(
        @GeneralOkhttpClientQualifier okHttpClient: OkHttpClient,
        moshiConverterFactory: MoshiConverterFactory,
        @SsoBaseUrlQualifier baseUrl: String,
    ): Retrofit {
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addConverterFactory(moshiConverterFactory)
            .build()
    }

    /**
     * Sends to the SSO base URL through the client that has no NetworkHeaderInterceptor.
     */
    @SSORetrofitWithoutToken
    @Provides
    fun provideSsoRetrofitWithoutToken(
        @OkhttpClientWithoutTokenQualifier okHttpClient: OkHttpClient,
        moshiConverterFactory: MoshiConverterFactory,
        @SsoBaseUrlQualifier baseUrl: String,
    ): Retrofit {
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addConverterFactory(moshiConverterFactory)
            .build()
    }
}
