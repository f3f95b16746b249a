/*
 * Reads JSON through the production Moshi from `NetworkModule`, so its polymorphic adapters are
 * exercised. Each test checks that a label field picks the right subtype, and that unknown labels
 * give a shared default or, where no default exists, an error.
 */
package com.welnovik.data.dataSource.di

import com.squareup.moshi.JsonDataException
import com.welnovik.data.dataSource.remote.bnpl.collateral.model.FieldDto
import com.welnovik.data.dataSource.remote.bnpl.collateral.model.PageInfoItemDto
import com.welnovik.data.dataSource.remote.bnpl.common.model.BnplAnnouncementItemDto
import com.welnovik.data.dataSource.remote.bnpl.common.model.BnplAnnouncementSettingDto
import com.welnovik.data.dataSource.remote.bnpl.common.model.BnplCardDto
import com.welnovik.data.dataSource.remote.bnpl.common.model.BnplHomeSettingDto
import com.welnovik.data.dataSource.remote.bnpl.common.model.BnplSettingListDto
import com.welnovik.data.dataSource.remote.general.model.ReferralBannersDto
import com.welnovik.data.dataSource.remote.general.model.ReferralDefaultDto
import com.welnovik.data.dataSource.remote.general.model.ReferralDto
import com.welnovik.data.dataSource.remote.general.model.ReferralInvitationCardDto
import com.welnovik.data.dataSource.remote.general.model.ReferralInvitationStepDto
import com.welnovik.data.dataSource.remote.general.model.ReferralInvitedPrizeDto
import com.welnovik.data.dataSource.remote.general.model.ReferralRulesDto
import com.welnovik.data.dataSource.remote.home.model.HomeItemBannerListTypeDto
import com.welnovik.data.dataSource.remote.home.model.HomeItemCardListTypeDto
import com.welnovik.data.dataSource.remote.home.model.HomeItemDto
import com.welnovik.data.dataSource.remote.home.model.HomeItemGeneralTypeDto
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class NetworkModuleMoshiTest {

    private val moshi = NetworkModule.provideMoshi(NetworkModule.provideKotlinJsonAdapterFactory())

    /**
     * The `!!` makes a JSON null fail the test instead of returning null.
     */
    private inline fun <reified T> read(json: String): T = moshi.adapter(T::class.java).fromJson(json)!!

    @Test
    fun eachHomeLabelReadsItsSubtype() {
        // All seven labels map to the one general subtype; only the list labels get their own
        // subtypes.
        val general = listOf("FUND", "PORTFOLIO", "VIDEO", "INQUIRY_FUND_ORDERS", "START_INVESTMENT", "BANNER", "ACCOUNT_ACTIVATION")
        for (label in general) {
            assertTrue(label, read<HomeItemDto>("""{"type":"$label","priority":1}""") is HomeItemGeneralTypeDto)
        }
        assertTrue(read<HomeItemDto>("""{"type":"BANNER_LIST","priority":1,"info":[]}""") is HomeItemBannerListTypeDto)
        assertTrue(read<HomeItemDto>("""{"type":"CARD_LIST","priority":1,"info":[]}""") is HomeItemCardListTypeDto)
        // An unknown label gives the very same `DEFAULT` instance, which `assertSame` checks.
        assertSame(HomeItemGeneralTypeDto.DEFAULT, read<HomeItemDto>("""{"type":"NEW_CARD","priority":1}"""))
    }

    @Test
    fun eachReferralLabelReadsItsSubtypeAndUnknownGivesDefault() {
        // Six items, one per label, with the last label unknown; the list keeps the JSON order.
        val items = read<ReferralDto>(
            """{"items":[
                {"type":"BANNER_LIST","priority":1,"info":[]},
                {"type":"INVITED_PRIZE_CARD","priority":2,"info":[]},
                {"type":"INVITATION_CARD","priority":3,"description":"d","icon":"i","title":"t"},
                {"type":"INVITATION_STEP","priority":4,"info":[]},
                {"type":"RULES","priority":5,"info":["r"]},
                {"type":"SOMETHING_ELSE","priority":6}
            ]}"""
        ).items
        assertEquals(
            listOf(
                ReferralBannersDto::class, ReferralInvitedPrizeDto::class, ReferralInvitationCardDto::class,
                ReferralInvitationStepDto::class, ReferralRulesDto::class, ReferralDefaultDto::class,
            ),
            items.map { it::class },
        )
        // The unknown referral label returns the shared default object, not a new instance.
        assertSame(ReferralDefaultDto.DEFAULT, items.last())
    }

    @Test
    fun bnplCardAndAnnouncementLabelsAndNoDefault() {
        // The fields shared by every card are spliced into each test JSON after the label.
        val card = """"title":"t","color":"c","action":"a""""
        assertTrue(read<BnplCardDto>("""{"card_type":"SHOW_ALL",$card}""") is BnplCardDto.ShowAll)
        assertTrue(read<BnplAnnouncementItemDto>("""{"sub_type":"credit_benefits","items":[]}""") is BnplAnnouncementItemDto.CreditBenefits)
        assertTrue(read<BnplAnnouncementItemDto>("""{"sub_type":"header"}""") is BnplAnnouncementItemDto.Header)
        assertTrue(
            runCatching { read<BnplCardDto>("""{"card_type":"card",$card}""") }.exceptionOrNull() is JsonDataException
        )
    }

    @Test
    fun collateralFieldKeysAndUnknownKeyGivesDefault() {
        // The "key" field picks the subtype, and "value" differs by subtype: a number, an array,
        // or a string.
        val field = """"title":"t","type":"int","is_required":true,"sort":1"""
        assertTrue(read<FieldDto>("""{"key":"requested_amount",$field,"value":5}""") is FieldDto.SelectedAmountDto)
        assertTrue(read<FieldDto>("""{"key":"selected_collaterals",$field,"value":[]}""") is FieldDto.SelectedCollateralDto)
        assertTrue(read<FieldDto>("""{"key":"otp_code",$field,"value":"1"}""") is FieldDto.GeneralFieldDto)
        // An unknown key gives the shared default even when "value" is absent.
        assertSame(FieldDto.GeneralFieldDto.DEFAULT, read<FieldDto>("""{"key":"national_code",$field}"""))
    }

    @Test
    fun bnplSettingTypeAndPageInfoComponentPickTheirModels() {
        // Setting labels are lowercase: "announcement" and "banner" pick different models.
        val settings = read<BnplSettingListDto>(
            """{"items":[{"type":"announcement","priority":1,"items":[]},{"type":"banner","priority":2}]}"""
        ).items
        assertTrue(settings[0] is BnplAnnouncementSettingDto)
        assertTrue(settings[1] is BnplHomeSettingDto)

        // The parent's `component_name` decides each info's subtype: an object value for
        // `PLAN_INFO`, an array value for `BANK_LIST`.
        val plan = read<PageInfoItemDto>("""{"component_name":"PLAN_INFO","infos":[{"value":{"max_amount":9,"min_amount":1}}]}""")
        assertTrue(plan.infos.single() is PageInfoItemDto.ComponentInfoDto.PlanInfoDto)
        val banks = read<PageInfoItemDto>("""{"component_name":"BANK_LIST","infos":[{"value":[]}]}""")
        assertTrue(banks.infos.single() is PageInfoItemDto.ComponentInfoDto.MandateInfoDto)
    }
}
