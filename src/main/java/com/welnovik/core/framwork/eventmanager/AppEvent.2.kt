package com.welnovik.core.framwork.eventmanager

import android.os.Bundle
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import androidx.navigation.Navigator

/**
 * Sealed, so a `when` over AppEvent without an else branch must list every subclass, and adding a
 * subclass breaks such expressions until it is handled.
 */
sealed class AppEvent : Event {

    data class ShowAppVersion(val message: String) : AppEvent()
    data class SmsTokenReceived(val token: String?) : AppEvent()
    data class DateSelected(val date: String) : AppEvent()
    data class ChangeMapPosition(val cameraPosition: CameraPosition) : AppEvent()
    data class ShowSnackbarMessage(val message: String?) : AppEvent()
    data class ShowToastMessage(val message: String?) : AppEvent()
    data class ShowBackDialog(val message: String?) : AppEvent()
    data class RequireOtpCode(val message: String?) : AppEvent()
    data class ShowInfoDialog(val message: String?) : AppEvent()
    /**
     * Same fields as ShowTransitionDialog, but data-class equality also compares the type, so the
     * two never compare equal and reach different branches.
     */
    data class WarningTransitionDialog(
        val email: String,
        val uid: String,
        val manageType: String
    ) : AppEvent()

    /**
     * points is Any?, so it needs a type check or cast before use.
     */
    data class ShowPopup(
        val message: String?,
        val icon: Int,
        val points: Any?,
        val pointIcon: Int,
        val button: String?
    ) : AppEvent()

    data class WarningDialog(val message: String?) : AppEvent()
    /**
     * backToHome is nullable, giving three states: true, false and unset.
     */
    data class SuccessDialog(
        val message: String?,
        val shimmerMessage: String?,
        val backToHome: Boolean?
    ) : AppEvent()

    data class FailureDialog(val message: String?) : AppEvent()
    data class ShowWelcomeBack(val message: String, val photo: String) : AppEvent()
    data class ShowErrorOtp(val error: ErrorOtp) : AppEvent()

    data class ShowTransitionDialog(
        val email: String,
        val uid: String,
        val manageType: String
    ) : AppEvent()

    data class Connectivity(val isNetworkAvailable: Boolean) : AppEvent()
    data class Logging(val text: String) : AppEvent()
    data class Logout(val text: String) : AppEvent()

    /**
     * Nested sealed class: consumers can match all navigation in one AppEvent branch, then match
     * exhaustively on the kind.
     */
    sealed class Navigation : AppEvent() {
        data class To(
            val destinationId: Int,
            val args: Bundle? = null,
            val options: NavOptions? = null,
            val navigatorExtras: Navigator.Extras? = null
        ) : Navigation()

        // popUpToId defaults to null, meaning no pop target is set. popUpToInclusive is nullable
        // with a default of false, so consumers must handle both null and false.
        data class ToAndDeleteInclusive(
            val destinationId: Int,
            val args: Bundle? = null,
            val options: NavOptions? = null,
            val navigatorExtras: Navigator.Extras? = null,
            val popUpToId: Int? = null,
            val popUpToInclusive: Boolean? = false
        ) : Navigation()

        // No Bundle here; any arguments travel inside the deep-link request itself.
        data class ToDeepLink(
            val deepLink: NavDeepLinkRequest,
            val options: NavOptions? = null,
            val navigatorExtras: Navigator.Extras? = null
        ) : Navigation()

        // Data object: a single instance whose toString is its name, so repeated pops compare
        // equal.
        data object PopBackStack : Navigation()
    }

    data class DialogDestination(
        val distance: Long,
        val lat: Double,
        val lng: Double
    ) : AppEvent()

    data class DialogDateSelected(
        val beginDate: String,
        val endDate: String
    ) : AppEvent()

    // Buttons

    data object ClickButtonOrdersTransactions : AppEvent()
    data object ClickButtonPmaContinue : AppEvent()
    data object ClickButtonPmaContractsOTPSubmit : AppEvent()
    data object ClickButtonPmaCounselling : AppEvent()
    data object ClickButtonPmaDetails : AppEvent()
    data object ClickButtonPmaMoreDetails : AppEvent()
    data object ClickButtonPmaPaymentCompletion : AppEvent()
    data object ClickButtonPmaRiskAssessmentNext : AppEvent()
    data object ClickButtonPmaRiskAssessmentRepeat : AppEvent()
    data object ClickButtonPmaRiskAssessmentSubmit : AppEvent()
    data object ClickButtonPmaVideo : AppEvent()
    data object ClickButtonPrizeBanner : AppEvent()
    data object ClickButtonPrizeFirstOrder : AppEvent()
    data object ClickButtonPrizeGift : AppEvent()
    data object ClickButtonPrizeMission : AppEvent()
    data object ClickButtonPrizeMore50 : AppEvent()
    data object ClickButtonPrizeOnboarding : AppEvent()
    data object ClickButtonPrizeReferral : AppEvent()
    data object ClickButtonProfileAccount : AppEvent()
    data object ClickButtonProfileFaq : AppEvent()
    data object ClickButtonProfileLogout : AppEvent()
    data object ClickButtonProfileOrders : AppEvent()
    data object ClickButtonProfilePrize : AppEvent()
    data object ClickButtonProfileReferral : AppEvent()
    data object ClickButtonProfileRegulation : AppEvent()
    data object ClickButtonProfileSupport : AppEvent()
    data object ClickButtonProfileTransactions : AppEvent()
    data object ClickButtonProfileUpdate : AppEvent()
    data object ClickButtonRecommendationActivation : AppEvent()
    data object ClickButtonRecommendationCard : AppEvent()
}
