/*
 * Builds HomeV2ViewModel from real use cases over two fakes, a home feed repository and an asset
 * repository, and checks how it orders the feed and builds the asset cards. Every other dependency
 * is a proxy that fails the test on any call, so a passing test also shows those paths were not
 * touched. Each test starts collectors on backgroundScope before reading the view model's state
 * flows, then casts their values to DataState.Success, which throws if a value is loading or
 * failed. Main and runTest both use unconfined dispatchers, so the view model's work runs eagerly
 * instead of waiting to be scheduled.
 */
package com.welnovik.mobile_ui.home.viewModel

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.squareup.moshi.Moshi
import com.welnovik.core.dataStore.DataStoreManager
import com.welnovik.core.framwork.campaign.CampaignManager
import com.welnovik.core.framwork.campaign.webengage.WebengageCampaign
import com.welnovik.core.framwork.eventmanager.EventManager
import com.welnovik.core.framwork.eventmanager.metrix.MetrixCampaignAttributesUseCase
import com.welnovik.core.framwork.eventmanager.metrix.MetrixService
import com.welnovik.core.framwork.eventmanager.webengage.WebEngageService
import com.welnovik.core.keyStore.parser.JWTManager
import com.welnovik.domain.repository.asset.AssetRepository
import com.welnovik.domain.repository.asset.model.UserAssetUiModel
import com.welnovik.domain.repository.bank.BankRepository
import com.welnovik.domain.repository.bnpl.common.model.CardType
import com.welnovik.domain.repository.core.AuthRepository
import com.welnovik.domain.repository.fund.FundRepository
import com.welnovik.domain.repository.general.GeneralRepository
import com.welnovik.domain.repository.home.HomeV2Repository
import com.welnovik.domain.repository.home.model.CardInfoItem
import com.welnovik.domain.repository.home.model.HomeAssetItem
import com.welnovik.domain.repository.home.model.HomeAssetItemType
import com.welnovik.domain.repository.home.model.HomeBnplCard
import com.welnovik.domain.repository.home.model.HomeCardTilesItem
import com.welnovik.domain.repository.home.model.HomeV2Item
import com.welnovik.domain.repository.profile.ProfileRepository
import com.welnovik.domain.usecase.core.GetAccessTokenUseCase
import com.welnovik.domain.usecase.core.GetUserLevelUseCase
import com.welnovik.domain.usecase.core.GetUserNameFamilyUseCase
import com.welnovik.domain.usecase.core.conversion.PersianDateConvertorUseCase
import com.welnovik.domain.usecase.core.framwork.NewEventUserCase
import com.welnovik.domain.usecase.core.storage.RetrieveIsReferralSheetOpenedUseCase
import com.welnovik.domain.usecase.core.storage.StoreIsReferralSheetOpenedUseCase
import com.welnovik.domain.usecase.general.FetchVideoFromIdUseCase
import com.welnovik.domain.usecase.general.HandleAppUpdateLogicUseCase
import com.welnovik.domain.usecase.general.SoftUpdateExistUseCase
import com.welnovik.domain.usecase.home.FetchBankBalanceUseCase
import com.welnovik.domain.usecase.home.FetchHomeBnplCardsUseCase
import com.welnovik.domain.usecase.home.FetchHomeV2SettingsUseCase
import com.welnovik.domain.usecase.home.FetchIsShowingPendingOrdersUseCase
import com.welnovik.domain.usecase.profile.FetchProfileUseCase
import com.welnovik.domain.usecase.profile.FetchUserPhoneNumberUseCase
import com.welnovik.domain.usecase.userAsset.GetUserAssetUseCase
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.home.viewModel.model.HomeAssetsUiModel
import java.lang.reflect.Proxy
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.TestCoroutineScheduler
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.runTest
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeV2ViewModelTest {

    /** The home feed from the server: tiles, card groups and assets, each out of priority order. */
    private class Home : HomeV2Repository {
        /**
         * The three feed items arrive with priorities 3, 1, 2, the tiles inside as 3, 1, 2 and the
         * banner groups as 2, 1. Only sorting yields the 1, 2, 3 and 1, 2 the first test expects.
         */
        override suspend fun fetchHomeV2() = Result.success(
            listOf(
                HomeV2Item.HomeCardTiles(priority = 3, info = persistentListOf(tile(3), tile(1), tile(2))),
                HomeV2Item.HomeAsset(
                    priority = 1,
                    info = persistentListOf(
                        asset(priority = 1, HomeAssetItemType.WALLET),
                        asset(priority = 2, HomeAssetItemType.USER_ASSET),
                    ),
                ),
                HomeV2Item.HomeCardListGroup(
                    priority = 2,
                    infos = persistentListOf(HomeV2Item.HomeBanners(2, null), HomeV2Item.HomeBanners(1, null)),
                ),
            )
        )

        /**
         * Throws, so any call fails the test.
         */
        override suspend fun fetchAllServices() = throw AssertionError("unexpected call")

        /**
         * One wallet card, which the assets test expects as the single BNPL card titled Wallet.
         */
        override suspend fun fetchBnplCards() =
            Result.success(listOf(HomeBnplCard("Wallet", CardType.WALLET, 1_000L, null)))

        private fun tile(priority: Int) = HomeCardTilesItem(null, null, isNewFeature = false, priority = priority, title = "t$priority", type = null)

        /**
         * Both branches of an asset card: the tests expect hasAsset's title for a total of 50 and
         * hasNotAsset's title and button for a total of 0.
         */
        private fun asset(priority: Int, type: HomeAssetItemType) = HomeAssetItem(
            priority = priority,
            type = type,
            isVisible = true,
            hasAsset = CardInfoItem(priority = null, buttonTitle = "Details", media = null, title = "Your assets", actionDetails = null),
            hasNotAsset = CardInfoItem(priority = null, buttonTitle = "Start", media = null, title = "Start investing", actionDetails = null),
        )
    }

    /** The cached user asset, whose total the home card shows. */
    private class Assets(totalValue: Long) : AssetRepository {
        /**
         * The cached flow and fetchUserAsset give the same asset, so whichever one the use case
         * reads, the total is the one passed in.
         */
        private val asset = UserAssetUiModel.PREVIEW.copy(totalValue = totalValue)
        override val cachedUserAssetFlow = MutableStateFlow<UserAssetUiModel?>(asset)
        override suspend fun fetchUserAsset(skipCache: Boolean) = Result.success(asset)
    }

    /**
     * The unconfined Main dispatcher runs the view model's launched work at once on the calling
     * thread.
     */
    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher(TestCoroutineScheduler()))

    @After
    fun tearDown() = Dispatchers.resetMain()

    /**
     * Only the home fake, the given assets and the DataStore-backed referral and event parts are
     * real. The profile use case is shared by the referral and phone number use cases.
     */
    private fun viewModel(assets: AssetRepository): HomeV2ViewModel {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // DataStoreManager needs a real Context, which the Robolectric application supplies.
        val dataStore = DataStoreManager(context)
        // EventManager is real, built from the Metrix and WebEngage services over the same
        // DataStore and a default Moshi.
        val eventManager = EventManager(
            MetrixService(MetrixCampaignAttributesUseCase(dataStore, Moshi.Builder().build())),
            WebEngageService(),
        )
        val profile = FetchProfileUseCase(unused<ProfileRepository>())
        val home = Home()
        return HomeV2ViewModel(
            fetchHomeSettings = FetchHomeV2SettingsUseCase(home),
            getUserAssetUseCase = GetUserAssetUseCase(PersianDateConvertorUseCase(), assets),
            fetchHomeBnplCardsUseCase = FetchHomeBnplCardsUseCase(home),
            fetchBankBalance = FetchBankBalanceUseCase(unused<BankRepository>()),
            getUserNameFamily = GetUserNameFamilyUseCase(GetAccessTokenUseCase(unused<AuthRepository>()), unused<JWTManager>()),
            getUserLevelUseCase = GetUserLevelUseCase(GetAccessTokenUseCase(unused<AuthRepository>()), unused<JWTManager>()),
            fetchVideoFromId = FetchVideoFromIdUseCase(unused<GeneralRepository>()),
            isShowingPendingOrdersItem = FetchIsShowingPendingOrdersUseCase(unused<FundRepository>()),
            softUpdateExists = SoftUpdateExistUseCase(unused<GeneralRepository>(), HandleAppUpdateLogicUseCase()),
            isReferralSheetOpened = RetrieveIsReferralSheetOpenedUseCase(profile, dataStore),
            storeIsReferralSheetOpened = StoreIsReferralSheetOpenedUseCase(dataStore),
            newEventUserCase = NewEventUserCase(FetchUserPhoneNumberUseCase(profile), eventManager, unused<GeneralRepository>()),
            eventManager = eventManager,
            campaignManager = CampaignManager(WebengageCampaign()),
        )
    }

    @Test
    fun theFeedItsTilesAndItsCardGroupsComeInPriorityOrder() = runTest(UnconfinedTestDispatcher(TestCoroutineScheduler())) {
        val vm = viewModel(Assets(totalValue = 50))
        // The collector is attached before homeSettings.value is read. backgroundScope jobs are
        // cancelled when the test body ends, so this endless collect does not hang runTest.
        backgroundScope.launch { vm.homeSettings.collect {} }

        val feed = (vm.homeSettings.value as DataState.Success).data
        // Sorting applies at three levels: the feed items, the tiles within the tile group, and
        // the banners within the card list group.
        assertEquals(listOf(1, 2, 3), feed.map { it.priority })
        assertEquals(listOf(1, 2, 3), (vm.cardTiles.value as DataState.Success).data.map { it.priority })
        assertEquals(listOf(1, 2), (vm.cardListGroup.value as DataState.Success).data.map { it.priority })
    }

    @Test
    fun theUserAssetCardShowsTheAssetTotalAndComesBeforeTheBnplCards() = runTest(UnconfinedTestDispatcher(TestCoroutineScheduler())) {
        val vm = viewModel(Assets(totalValue = 50))
        backgroundScope.launch { vm.homeSettings.collect {} }
        backgroundScope.launch { vm.assetsItems.collect {} }

        // Each entry is unwrapped as Success, so a loading or failed entry throws
        // ClassCastException here.
        val cards = vm.assetsItems.value.map { (it as DataState.Success).data }
        val userAssets = cards[0] as HomeAssetsUiModel.UserAssets
        // credit carries totalValue unchanged: 50 in, 50L out.
        assertEquals(50L, userAssets.credit)
        assertEquals("Your assets", userAssets.title)
        assertEquals("Wallet", (cards[1] as HomeAssetsUiModel.BnplCard).cards.single().title)
        // The feed lists the WALLET asset at priority 1 and the user asset at 2, yet the user
        // asset card comes first and the BNPL card second, with exactly two cards in all.
        assertEquals(2, cards.size)
    }

    @Test
    fun aZeroTotalShowsTheStartInvestingCard() = runTest(UnconfinedTestDispatcher(TestCoroutineScheduler())) {
        val vm = viewModel(Assets(totalValue = 0))
        backgroundScope.launch { vm.homeSettings.collect {} }
        backgroundScope.launch { vm.assetsItems.collect {} }

        // With a total of 0 the card still reports credit 0 but switches to the hasNotAsset title
        // and button.
        val userAssets = (vm.assetsItems.value[0] as DataState.Success).data as HomeAssetsUiModel.UserAssets
        assertEquals(0L, userAssets.credit)
        assertEquals("Start investing", userAssets.title)
        assertEquals("Start", userAssets.buttonText)
    }

    /** A dependency the test never calls: any call fails the test. */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            throw AssertionError("unexpected call to ${method.name}")
        } as T
}
