/*
 * Dagger module that provides one shared instance each of the Metrix service, built from the
 * campaign-attribute use case, a WebEngage service needing no inputs, and an EventManager built
 * from those two services.
 */
package com.welnovik.core.framwork.eventmanager.di

import com.welnovik.core.framwork.eventmanager.EventManager
import com.welnovik.core.framwork.eventmanager.metrix.MetrixCampaignAttributesUseCase
import com.welnovik.core.framwork.eventmanager.metrix.MetrixService
import com.welnovik.core.framwork.eventmanager.webengage.WebEngageService

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
object EventModule {
    @Provides
    @Singleton
    fun provideMetrixService(metrixCampaignAttributes: MetrixCampaignAttributesUseCase): MetrixService = MetrixService(metrixCampaignAttributes)

    @Provides
    @Singleton
    fun provideWebEngageService(): WebEngageService = WebEngageService()

    /**
     * Dagger supplies both parameters from the providers above.
     */
    @Provides
    @Singleton
    fun provideEventManager(
        metrixService: MetrixService,
        webEngageService: WebEngageService
    ): EventManager = EventManager(metrixService, webEngageService)
}
