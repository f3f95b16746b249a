/*
 * Drives the home screen: it loads a list of home sections, splits each section into its own state
 * flow, and exposes user, bank and credit-card assets as one combined, ordered list. Loading
 * starts lazily: collecting homeSettings runs the initial fetch, and each emitted section list
 * fans out to card, tile, video, pending-order, mission and asset loaders. Profile name, referral
 * flag, user level and soft-update flag each reload from their use case whenever collection of
 * their public flow starts. The public StateFlows stop their upstream five seconds after the last
 * subscriber leaves, and a later subscriber triggers their onStart loads again. Refresh, timer and
 * navigation-to-login state live in internal fields that helper classes receive through this
 * instance.
 */
package com.welnovik.mobile_ui.home.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnovik.core.framwork.campaign.CampaignManager
import com.welnovik.core.framwork.eventmanager.AppEvent
import com.welnovik.core.framwork.eventmanager.EventManager
import com.welnovik.core.framwork.eventmanager.EventType
import com.welnovik.core.framwork.eventmanager.createEvent
import com.welnovik.domain.repository.general.model.VideoUiModel
import com.welnovik.domain.repository.home.model.HomeAssetItem
import com.welnovik.domain.repository.home.model.HomeCardTilesItem
import com.welnovik.domain.repository.home.model.HomeV2Item
import com.welnovik.domain.usecase.core.GetUserLevelUseCase
import com.welnovik.domain.usecase.core.GetUserNameFamilyUseCase
import com.welnovik.domain.usecase.core.framwork.NewEventUserCase
import com.welnovik.domain.usecase.core.storage.RetrieveIsReferralSheetOpenedUseCase
import com.welnovik.domain.usecase.core.storage.StoreIsReferralSheetOpenedUseCase
import com.welnovik.domain.usecase.general.FetchVideoFromIdUseCase
import com.welnovik.domain.usecase.general.SoftUpdateExistUseCase
import com.welnovik.domain.usecase.home.FetchBankBalanceUseCase
import com.welnovik.domain.usecase.home.FetchHomeBnplCardsUseCase
import com.welnovik.domain.usecase.home.FetchHomeV2SettingsUseCase
import com.welnovik.domain.usecase.home.FetchIsShowingPendingOrdersUseCase
import com.welnovik.domain.usecase.userAsset.GetUserAssetUseCase
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.DataState.Loading
import com.welnovik.mobile_ui.common.util.fetch
import com.welnovik.mobile_ui.common.util.valueOrNull
import com.welnovik.mobile_ui.home.model.RefreshState
import com.welnovik.mobile_ui.home.viewModel.model.HomeAssetsUiModel
import com.welnovik.mobile_ui.home.viewModel.model.HomeAssetsUiModel.BnplCard
import com.welnovik.mobile_ui.home.viewModel.model.HomeAssetsUiModel.UserAssets
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.collections.emptyMap

@HiltViewModel
class HomeV2ViewModel @Inject internal constructor(
    private val fetchHomeSettings: FetchHomeV2SettingsUseCase,
    private val getUserAssetUseCase: GetUserAssetUseCase,
    private val fetchHomeBnplCardsUseCase: FetchHomeBnplCardsUseCase,
    internal val fetchBankBalance: FetchBankBalanceUseCase,
    private val getUserNameFamily: GetUserNameFamilyUseCase,
    private val getUserLevelUseCase: GetUserLevelUseCase,
    internal val fetchVideoFromId: FetchVideoFromIdUseCase,
    private val isShowingPendingOrdersItem: FetchIsShowingPendingOrdersUseCase,
    private val softUpdateExists: SoftUpdateExistUseCase,
    private val isReferralSheetOpened: RetrieveIsReferralSheetOpenedUseCase,
    private val storeIsReferralSheetOpened: StoreIsReferralSheetOpenedUseCase,
    private val newEventUserCase: NewEventUserCase,
    private val eventManager: EventManager,
    private val campaignManager: CampaignManager
) : ViewModel() {

    /**
     * Init blocks and property initializers run in declaration order, so these two calls run
     * before every field below exists and must not touch any of them.
     */
    init {
        subscribeAllCampaigns()
        setHomeAsDefaultRoute()
    }

    internal val _homeSettings = MutableStateFlow<DataState<ImmutableList<HomeV2Item>>>(Loading)
    val homeSettings = _homeSettings
        .onStart { fetchInitialData() }
        .onEach {
            // Sections are dispatched on every emission, so each new value (for example after
            // refreshHomeData) relaunches the asset, video and pending-order loads. The lambda
            // reads flows declared further down, which works only because it runs after
            // construction.
            it.valueOrNull?.forEach { homeItem ->
                when (homeItem) {
                    is HomeV2Item.HomeBanners -> Unit
                    is HomeV2Item.HomeCardListGroup -> _cardListGroup.update {
                        // A null infos list becomes an empty success rather than an error, so the
                        // card group never stays in Loading.
                        DataState.Success(
                            homeItem.infos?.sortedBy {
                                // Ascending order: priorities 3, 1, 2 come out as 1, 2, 3.
                                it.priority
                            }?.toPersistentList()
                                ?: persistentListOf()
                        )
                    }

                    is HomeV2Item.HomeCardTiles -> homeItem.info?.let { info ->
                        _cardTiles.update {
                            // When info is null, no update happens and cardTiles keeps its
                            // previous state, Loading at first.
                            DataState.Success(info.sortedBy { it.priority }.toImmutableList())
                        }
                    }

                    is HomeV2Item.HomeAsset -> fetchAllHomeAssets(homeItem)
                    is HomeV2Item.HomeVideo -> fetchVideo(homeItem.videoId)
                    is HomeV2Item.HomeInquiryFundOrders -> fetchPendingOrders()
                    is HomeV2Item.HomeMissionCard -> _mission.update { DataState.Success(homeItem) }
                }
            }
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), Loading)

    /**
     * Starts as null and is filled from getUserNameFamily each time collection of profileName
     * starts.
     */
    internal val _profileName = MutableStateFlow<String?>(null)
    val profileName = _profileName
        .onStart { _profileName.update { getUserNameFamily() } }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    private val _showReferralSheet = MutableStateFlow(false)
    val showReferralSheet = _showReferralSheet
        .onStart { _showReferralSheet.value = isReferralSheetOpened() }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    private val _userLevel = MutableStateFlow<Int?>(null)
    val userLevel = _userLevel
        .onStart { _userLevel.update { getUserLevelUseCase() } }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    /**
     * Starts as an empty success, unlike the other section flows, so the UI shows no card group
     * rather than a loading state before settings arrive.
     */
    private val _cardListGroup =
        MutableStateFlow<DataState<ImmutableList<HomeV2Item.HomeBanners>>>(
            DataState.Success(persistentListOf())
        )

    val cardListGroup = _cardListGroup.asStateFlow()

    private val _video = MutableStateFlow<DataState<VideoUiModel>>(Loading)
    val video = _video.asStateFlow()

    private val _cardTiles = MutableStateFlow<DataState<ImmutableList<HomeCardTilesItem>>>(Loading)
    val cardTiles = _cardTiles.asStateFlow()

    private val _showPendingOrdersItem = MutableStateFlow<DataState<Boolean>>(Loading)
    val showPendingOrdersItem = _showPendingOrdersItem.asStateFlow()

    private val _mission = MutableStateFlow<DataState<HomeV2Item.HomeMissionCard>>(Loading)
    val mission = _mission.asStateFlow()

    /**
     * Reset to 0 by refreshUserAssets; it is also shared with the timer helpers launched from
     * initiateTimer.
     */
    internal val _secondsPassedSinceLastUserAssetRefresh = MutableStateFlow(0)
    /**
     * Created with no replay or buffer, so an emission made while nothing is collecting
     * navigateToLogin is dropped.
     */
    internal val _navigateToLogin = MutableSharedFlow<Unit>()
    val navigateToLogin = _navigateToLogin.asSharedFlow()

    internal val _userAssets = MutableStateFlow<DataState<UserAssets?>>(DataState.toNull())
    internal val _bankCard = MutableStateFlow<DataState<HomeAssetsUiModel.HomeBankAssetUiModel?>>(DataState.toNull())
    private val _bnplCards = MutableStateFlow<DataState<BnplCard?>>(DataState.toNull())

    private val _softUpdateExist = MutableStateFlow(false)
    val softUpdateExist = _softUpdateExist
        .onStart { _softUpdateExist.value = softUpdateExists("2.8.6-01") }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    /**
     * combine over three flows hands the lambda an untyped array, so each slot is cast back. The
     * casts check only DataState, because the payload type is erased, hence the suppression.
     */
    @Suppress("UNCHECKED_CAST")
    val assetsItems = combine(
        _userAssets,
        _bankCard,
        _bnplCards
    ) { flows ->
        val bankAssets =
            (flows[1] as? DataState<HomeAssetsUiModel.HomeBankAssetUiModel>)?.valueOrNull
        val userAsset = (flows[0] as? DataState<UserAssets>)?.valueOrNull
        val homeCalls = (flows[2] as? DataState<BnplCard>)?.valueOrNull
        // Order is fixed as user assets, bank, then credit cards. A source whose valueOrNull is
        // null is left out. For example, user loaded, bank failed and cards loaded gives a
        // two-item list: user, cards.
        val calculatedAssetList: MutableList<DataState<HomeAssetsUiModel>> = mutableListOf()
        userAsset?.let {
            calculatedAssetList.add(DataState.Success(userAsset))
        }

        bankAssets?.let {
            calculatedAssetList.add(DataState.Success(bankAssets))
        }

        homeCalls?.let {
            calculatedAssetList.add(DataState.Success(homeCalls))
        }

        calculatedAssetList.toPersistentList()
    }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), persistentListOf())

    /**
     * Persists the flag first, then updates memory, so showReferralSheet matches what
     * isReferralSheetOpened will return on the next start.
     */
    fun onToggleReferralSheet(state: Boolean) = viewModelScope.launch {
        storeIsReferralSheetOpened(state)
        _showReferralSheet.update { state }
    }


    private fun fetchAllHomeAssets(
        homeAsset: HomeV2Item.HomeAsset
    ) = viewModelScope.launch { loadAllHomeAssets(homeAsset) }


    /**
     * Forces a remote reload, then keeps collecting the user asset stream. collectLatest cancels
     * an unfinished collectUserAssets call when a newer value arrives.
     */
    internal fun fetchUserAssets(
        asset: HomeAssetItem
    ) = viewModelScope.launch {
        getUserAssetUseCase(skipCache = true)
        getUserAssetUseCase.getUserAsset().collectLatest {
            collectUserAssets(asset, it)
        }
    }

    internal fun fetchBnplCards(
        asset: HomeAssetItem
    ) = viewModelScope.launch {
        val bnplCards = fetchHomeBnplCardsUseCase()
        // Whether the list is empty picks which copy of the texts and which click event is used. A
        // non-empty list uses hasAsset and the credit-detail event. An empty list uses hasNotAsset
        // and the credit-receive event.
        bnplCards.onSuccess { cards ->
            val isSuccess = cards.isNotEmpty()
            _bnplCards.update {
                DataState.Success(
                    BnplCard(
                        priority = asset.priority,
                        title = isSuccess.resolveState(
                            hasState = asset.hasAsset.title,
                            hasNotState = asset.hasNotAsset.title
                        ).orEmpty(),
                        actionDetails = isSuccess.resolveState(
                            hasState = asset.hasAsset.actionDetails,
                            hasNotState = asset.hasNotAsset.actionDetails
                        ),
                        buttonText = isSuccess.resolveState(
                            hasState = asset.hasAsset.buttonTitle,
                            hasNotState = asset.hasNotAsset.buttonTitle
                        ), appEvent = isSuccess.resolveState(
                            hasState = AppEvent.ClickButtonNewHomeCreditDetail,
                            hasNotState = AppEvent.ClickButtonNewHomeCreditReceive
                        ),
                        cards = cards
                    )
                )
            }
        }

        // A failure with no message becomes an Error carrying an empty string.
        bnplCards.onFailure { e -> _bnplCards.update { DataState.Error(e.message.orEmpty()) } }
    }

    internal fun fetchBankAssetInfo(
        asset: HomeAssetItem
    ) = viewModelScope.launch { loadBankAssetInfo(asset) }

    private fun subscribeAllCampaigns() {
        campaignManager.subscribeAll()
    }

    private fun setHomeAsDefaultRoute() {
        // Marks "home" as the selected route with no route parameters.
        eventManager.updateSelectedRoute("home", emptyMap())
    }

    fun sendUserInteractionEvent(
        event: AppEvent,
        attributes: List<Pair<String, String>>
    ) {
        viewModelScope.launch {
            // Sends a single CLICK event; each pair becomes an attribute in list order, and
            // repeated keys are passed on as given.
            newEventUserCase.invoke(arrayOf(
                createEvent {
                    event(event)
                    eventType(EventType.CLICK)
                    attributes.forEach {
                        attribution(it.first, it.second)
                    }
                }
            ))
        }
    }

    /**
     * Suspends until the fetch finishes; errors go to onApiCallFailure. It also runs from
     * homeSettings' onStart on each new collection.
     */
    suspend fun fetchInitialData() {
        _homeSettings.fetch(
            fetchHomeSettings::invoke,
            onError = ::onApiCallFailure
        )
    }

    /**
     * Runs the same fetch in viewModelScope, so it is cancelled when the ViewModel is cleared.
     */
    fun refreshHomeData() {
        viewModelScope.launch {
            fetchInitialData()
        }
    }

    internal fun onApiCallFailure(ex: Throwable?) {
        viewModelScope.launch {
            // A null throwable is ignored. Otherwise the handler gets this ViewModel and the
            // launched coroutine's scope.
            ex?.let { HttpFailureHandler(it, this@HomeV2ViewModel)(this) }
        }
    }

    fun refreshUserAssets() {
        viewModelScope.launch {
            // Saved before switching to Loading, so a refresh that leaves no value can fall back
            // to the last shown assets.
            val previous = _userAssets.value.valueOrNull
            _userAssets.update { DataState.Loading }
            // _userAssets is reread after this call, so a value written meanwhile by another
            // coroutine (such as the fetchUserAssets collector) wins over the saved one. If both
            // are null, the state stays Loading.
            getUserAssetUseCase(skipCache = true)
            _secondsPassedSinceLastUserAssetRefresh.value = 0
            (_userAssets.value.valueOrNull ?: previous)?.copy(
                refreshState = RefreshState.UpToDate
            )?.let { refreshed ->
                _userAssets.update { DataState.Success(refreshed) }
            }
        }
    }

    /**
     * Both helpers run as children of one parent coroutine, so cancelling viewModelScope stops
     * ticking and collecting together.
     */
    internal fun initiateTimer() {
        viewModelScope.launch {
            launch {
                TimerTicker(this@HomeV2ViewModel)(this)
            }
            launch {
                TimerLatestCollector(this@HomeV2ViewModel)(this)
            }
        }
    }

    /**
     * Picks hasState when the receiver is true, for example true.resolveState("a", "b") is "a".
     */
    internal fun <T> Boolean.resolveState(hasState: T, hasNotState: T): T =
        if (this) hasState else hasNotState

    /**
     * True for any Success, including one whose payload is null.
     */
    internal fun isUserAssetLoaded() = _userAssets.value is DataState.Success<UserAssets?>

    private fun fetchVideo(videoId: Long) {
        viewModelScope.launch {
            _video.fetch(fetchData = { fetchVideoResult(videoId) })
        }
    }

    /**
     * Each call launches a new fetch into showPendingOrdersItem; it runs once per homeSettings
     * emission that contains the pending-orders section.
     */
    private fun fetchPendingOrders() = viewModelScope.launch {
        _showPendingOrdersItem.fetch(fetchData = isShowingPendingOrdersItem::invoke)
    }
}
