/*
 * Declares the Dagger and Hilt component tree that supplies dependencies to the application, its
 * activities, fragments, views, view models and one messaging service. SingletonC is the root.
 * Small builder modules attach the children: ActivityRetainedC and ServiceC under SingletonC,
 * ActivityC and ViewModelC under ActivityRetainedC, FragmentC and ViewC under ActivityC, and
 * ViewWithFragmentC under FragmentC. A binding installed in one component can be injected there
 * and in every descendant, but never in a parent or a sibling. The entry-point interfaces each
 * component implements are how Hilt's component managers reach child builders and view-model
 * factories at runtime.
 */
package com.welnovik.mobile_ui.app;

import com.welnovik.core.connectivity.di.ConnectivityModule;
import com.welnovik.core.framwork.campaign.di.CampaignModule;
import com.welnovik.core.framwork.eventmanager.di.EventModule;
import com.welnovik.core.keyStore.di.KeyBinderModule;
import com.welnovik.data.dataSource.di.CacheModule;
import com.welnovik.data.dataSource.di.DispatcherModule;
import com.welnovik.data.dataSource.di.NetworkModule;
import com.welnovik.data.repository.activation.di.ActivationBinderModule;
import com.welnovik.data.repository.activation.di.HomeModule;
import com.welnovik.data.repository.bank.di.BankBinderModule;
import com.welnovik.data.repository.bank.di.BankModule;
import com.welnovik.data.repository.bioAuth.di.BioAuthBinderModule;
import com.welnovik.data.repository.bioAuth.di.BioAuthModule;
import com.welnovik.data.repository.bnpl.di.BnplBinderModule;
import com.welnovik.data.repository.bnpl.di.BnplModule;
import com.welnovik.data.repository.chatbot.di.ChatbotBinderModule;
import com.welnovik.data.repository.chatbot.di.InvestModule;
import com.welnovik.data.repository.core.di.CoreBinderModule;
import com.welnovik.data.repository.home.di.HomeBinderModule;
import com.welnovik.data.repository.invest.di.InvestBinderModule;
import com.welnovik.data.repository.prize.di.PrizeBinderModule;
import com.welnovik.data.repository.prize.di.PrizeModule;
import com.welnovik.mobile_ui.asset.di.AssetBinderModule;
import com.welnovik.mobile_ui.asset.di.AssetModule;
import com.welnovik.mobile_ui.asset.viewModel.AssetViewModel_HiltModules;
import com.welnovik.mobile_ui.bank.assetBack.viewModel.AssetBackViewModel_HiltModules;
import com.welnovik.mobile_ui.bank.bankOnboarding.screen.component.address.component.addAddressForm.AddAddressFormViewModel_HiltModules;
import com.welnovik.mobile_ui.bank.bankOnboarding.screen.component.address.viewModel.BankOnboardingAddressViewModel_HiltModules;
import com.welnovik.mobile_ui.bank.bankOnboarding.screen.component.baseInfo.BankOnboardingBaseInfoViewModel_HiltModules;
import com.welnovik.mobile_ui.bank.bankOnboarding.screen.component.card.BankOnboardingCardViewModel_HiltModules;
import com.welnovik.mobile_ui.bank.bankOnboarding.screen.component.limitedAccount.LimitedAccountViewModel_HiltModules;
import com.welnovik.mobile_ui.bank.bankOnboarding.screen.component.timeLine.BankOnboardingTimeLineViewModel_HiltModules;
import com.welnovik.mobile_ui.bank.bankOnboarding.screen.component.video.BankOnboardingVideoViewModel_HiltModules;
import com.welnovik.mobile_ui.bank.bankOnboarding.screen.component.video.step.previewVideo.BankOnboardingVideoPreviewViewModel_HiltModules;
import com.welnovik.mobile_ui.bank.bankOnboarding.viewModel.BankOnboardingViewModel_HiltModules;
import com.welnovik.mobile_ui.bank.bankTab.component.bankTabCard.viewModel.BankTabCardViewModel_HiltModules;
import com.welnovik.mobile_ui.bank.bankTab.component.bankTabOnboarding.viewModel.BankTabOnboardingVideoModel_HiltModules;
import com.welnovik.mobile_ui.bank.bankTab.viewModel.BankTabViewModel_HiltModules;
import com.welnovik.mobile_ui.bank.bankTransaction.amount.viewModel.TransferAmountViewModel_HiltModules;
import com.welnovik.mobile_ui.bank.bankTransaction.confirmTransaction.viewModel.TransferConfirmationViewModel_HiltModules;
import com.welnovik.mobile_ui.bank.bankTransaction.destinationAccount.viewModel.DestinationAccountViewModel_HiltModules;
import com.welnovik.mobile_ui.bank.bankTransaction.receipt.viewModel.BankTransactionReceiptViewModel_HiltModules;
import com.welnovik.mobile_ui.bank.common.viewModel.account.BankAccountViewModel_HiltModules;
import com.welnovik.mobile_ui.bank.fastInvest.viewModel.FastInvestViewModel_HiltModules;
import com.welnovik.mobile_ui.bank.fundAndBankHistory.viewModel.FundAndBankHistoryViewModel_HiltModules;
import com.welnovik.mobile_ui.bank.history.historyDetail.viewModel.BankTransactionDetailViewModel_HiltModules;
import com.welnovik.mobile_ui.bank.history.historyList.viewModel.BankTransactionHistoryViewModel_HiltModules;
import com.welnovik.mobile_ui.bank.setting.viewModel.BankCardSettingViewModel_HiltModules;
import com.welnovik.mobile_ui.bnpl.collateral.calculator.CollateralCalculatorViewModel_HiltModules;
import com.welnovik.mobile_ui.bnpl.collateral.contract.CollateralOnboardingContractViewModel_HiltModules;
import com.welnovik.mobile_ui.bnpl.collateral.info.CollateralInfoViewModel_HiltModules;
import com.welnovik.mobile_ui.bnpl.collateral.mandate.CollateralMandateViewModel_HiltModules;
import com.welnovik.mobile_ui.bnpl.collateral.mandate.receipt.MandateReceiptViewModel_HiltModules;
import com.welnovik.mobile_ui.bnpl.collateral.root.CollateralOnboardingRootViewModel_HiltModules;
import com.welnovik.mobile_ui.bnpl.home.BnplHomeViewModel_HiltModules;
import com.welnovik.mobile_ui.bnpl.home.annoncement.BnplAnnouncementViewModel_HiltModules;
import com.welnovik.mobile_ui.bnpl.home.root.BnplRootViewmodel_HiltModules;
import com.welnovik.mobile_ui.bnpl.installment.BnplInstallmentViewModel_HiltModules;
import com.welnovik.mobile_ui.bnpl.merchant.BnplMerchantsViewModel_HiltModules;
import com.welnovik.mobile_ui.bnpl.merchant.categories.BnplMerchantsByCategoriesViewModel_HiltModules;
import com.welnovik.mobile_ui.bnpl.merchant.detail.BnplMerchantDetailViewModel_HiltModules;
import com.welnovik.mobile_ui.bnpl.paymentOptions.BnplCardPaymentOptionsViewModel_HiltModules;
import com.welnovik.mobile_ui.bnpl.purchase.BnplPurchasesViewModel_HiltModules;
import com.welnovik.mobile_ui.bnpl.purchase.details.BnplPurchaseDetailsViewModel_HiltModules;
import com.welnovik.mobile_ui.bnpl.wallet.BnplCardsViewModel_HiltModules;
import com.welnovik.mobile_ui.bnpl.wallet.detail.BnplWalletDetailViewModel_HiltModules;
import com.welnovik.mobile_ui.chatbot.viewmodel.ChatbotViewModel_HiltModules;
import com.welnovik.mobile_ui.common.auth.logout.LogoutViewModel_HiltModules;
import com.welnovik.mobile_ui.common.component.calendar.viewModel.CalendarViewModel_HiltModules;
import com.welnovik.mobile_ui.common.component.otp.OtpSheetViewModel_HiltModules;
import com.welnovik.mobile_ui.common.firebase.WelnovikFirebaseMessagingService_GeneratedInjector;
import com.welnovik.mobile_ui.common.pdfView.PdfViewViewModel_HiltModules;
import com.welnovik.mobile_ui.common.taskmanager.di.TaskModule;
import com.welnovik.mobile_ui.common.video.viewModel.VideoViewModel_HiltModules;
import com.welnovik.mobile_ui.common.viewModel.timer.TimerViewModel_HiltModules;
import com.welnovik.mobile_ui.common.webview.WebViewViewModel_HiltModules;
import com.welnovik.mobile_ui.di.chatbot.ChatbotModule;
import com.welnovik.mobile_ui.di.login.AppAuthModule;
import com.welnovik.mobile_ui.di.profile.ProfileBinderModule;
import com.welnovik.mobile_ui.di.profile.ProfileModule;
import com.welnovik.mobile_ui.di.splash.SplashBinderModule;
import com.welnovik.mobile_ui.di.splash.SplashModule;
import com.welnovik.mobile_ui.fund.buyFund.viewModel.BuyFundViewModel_HiltModules;
import com.welnovik.mobile_ui.fund.certificate.viewModel.FundCertificateViewModel_HiltModules;
import com.welnovik.mobile_ui.fund.changeBroker.viewModel.ChangeBrokerViewModel_HiltModules;
import com.welnovik.mobile_ui.fund.divideRevenue.viewModel.DivideRevenueViewModel_HiltModules;
import com.welnovik.mobile_ui.fund.fundDetail.di.FundBinderModule;
import com.welnovik.mobile_ui.fund.fundDetail.di.FundModule;
import com.welnovik.mobile_ui.fund.fundDetail.screen.component.bottomSheet.fundAsset.FundAssetViewModel_HiltModules;
import com.welnovik.mobile_ui.fund.fundDetail.screen.component.chart.FundChartViewModel_HiltModules;
import com.welnovik.mobile_ui.fund.fundDetail.screen.component.dialog.viewModel.ReinvestViewModel_HiltModules;
import com.welnovik.mobile_ui.fund.fundDetail.viewModel.FundDetailViewModel_HiltModules;
import com.welnovik.mobile_ui.fund.fundList.di.DefaultStateModule;
import com.welnovik.mobile_ui.fund.fundList.viewModel.FundListViewModel_HiltModules;
import com.welnovik.mobile_ui.fund.history.screen.component.HistoryListViewModel_HiltModules;
import com.welnovik.mobile_ui.fund.history.viewModel.HistoryViewModel_HiltModules;
import com.welnovik.mobile_ui.fund.historyDetail.viewModel.HistoryDetailViewModel_HiltModules;
import com.welnovik.mobile_ui.fund.sellFund.viewModel.SellFundViewModel_HiltModules;
import com.welnovik.mobile_ui.fund.transation.viewModel.TransactionsViewModel_HiltModules;
import com.welnovik.mobile_ui.fund.turnover.viewModel.FundTurnoverViewModel_HiltModules;
import com.welnovik.mobile_ui.home.screen.component.assetComposition.viewModel.HomeHomeAssetViewModel_HiltModules;
import com.welnovik.mobile_ui.home.screen.component.fundsRow.viewModel.FundsRowViewModel_HiltModules;
import com.welnovik.mobile_ui.home.screen.component.pmasRow.viewModel.PmaPlansRowViewModel_HiltModules;
import com.welnovik.mobile_ui.home.services.HomeAllServicesViewModel_HiltModules;
import com.welnovik.mobile_ui.home.viewModel.HomeV2ViewModel_HiltModules;
import com.welnovik.mobile_ui.home.viewModel.HomeViewModel_HiltModules;
import com.welnovik.mobile_ui.invest.InvestViewModel_HiltModules;
import com.welnovik.mobile_ui.invest.component.podcast.PodcastPlayerViewModel_HiltModules;
import com.welnovik.mobile_ui.leaderboard.LeaderboardViewModel_HiltModules;
import com.welnovik.mobile_ui.onBoarding.activation.viewModel.ActivationViewModel_HiltModules;
import com.welnovik.mobile_ui.onBoarding.bioAuth.viewModel.BioAuthEnrollmentViewModel_HiltModules;
import com.welnovik.mobile_ui.onBoarding.faq.detail.viewModel.FaqDetailViewModel_HiltModules;
import com.welnovik.mobile_ui.onBoarding.faq.list.viewModel.FaqListViewModel_HiltModules;
import com.welnovik.mobile_ui.onBoarding.login.viewModel.LoginViewModel_HiltModules;
import com.welnovik.mobile_ui.onBoarding.prize.viewModel.PrizeViewModel_HiltModules;
import com.welnovik.mobile_ui.onBoarding.profileDetail.viewModel.ProfileDetailViewModel_HiltModules;
import com.welnovik.mobile_ui.onBoarding.referral.page.viewModel.ReferralViewModel_HiltModules;
import com.welnovik.mobile_ui.onBoarding.referral.sheet.viewModel.ReferralSheetViewModel_HiltModules;
import com.welnovik.mobile_ui.onBoarding.regulation.viewModel.RegulationViewModel_HiltModules;
import com.welnovik.mobile_ui.onBoarding.splash.viewModel.SplashViewModel_HiltModules;
import com.welnovik.mobile_ui.onBoarding.voucher.viewModel.VoucherViewModel_HiltModules;
import com.welnovik.mobile_ui.payment.afterPayment.AfterPaymentViewModel_HiltModules;
import com.welnovik.mobile_ui.payment.paymentMethod.viewModel.PaymentMethodViewModel_HiltModules;
import com.welnovik.mobile_ui.payment.uploadReceipt.viewModel.UploadReceiptViewModel_HiltModules;
import com.welnovik.mobile_ui.pma.deposit.PmaDepositViewModel_HiltModules;
import com.welnovik.mobile_ui.pma.di.PmaBinderModule;
import com.welnovik.mobile_ui.pma.di.PmaModule;
import com.welnovik.mobile_ui.pma.pmaDetail.screen.component.sheet.PmaAssetViewModel_HiltModules;
import com.welnovik.mobile_ui.pma.pmaDetail.viewModel.PmaDetailViewModel_HiltModules;
import com.welnovik.mobile_ui.pma.pmaHistory.PmaHistoryDetailViewModel_HiltModules;
import com.welnovik.mobile_ui.pma.pmaList.viewModel.PmaListViewModel_HiltModules;
import com.welnovik.mobile_ui.pma.pmaOnboarding.screen.component.contract.component.viewModel.ConfirmUserInfoViewModel_HiltModules;
import com.welnovik.mobile_ui.pma.pmaOnboarding.viewModel.PmaOnboardingViewModel_HiltModules;
import com.welnovik.mobile_ui.pma.pmaPlan.viewModel.PmaPlanViewModel_HiltModules;
import com.welnovik.mobile_ui.pma.pmaTransaction.viewModel.PmaTransactionViewModel_HiltModules;
import com.welnovik.mobile_ui.profile.viewModel.ProfileViewModel_HiltModules;
import com.welnovik.mobile_ui.recommendation.di.RecommendationBinderModule;
import com.welnovik.mobile_ui.recommendation.di.RecommendationModule;
import com.welnovik.mobile_ui.recommendation.fund.viewmodel.RecommendationFundOfferViewModel_HiltModules;
import com.welnovik.mobile_ui.recommendation.history.viewmodel.RecommendationHistoryViewModel_HiltModules;
import com.welnovik.mobile_ui.recommendation.home.viewmodel.RecommendationHomeViewModel_HiltModules;
import com.welnovik.mobile_ui.recommendation.receipt.paymentmethods.viewmodel.RecommendationPaymentMethodViewModel_HiltModules;
import com.welnovik.mobile_ui.recommendation.survey.viewmodel.StartRecommendationViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivitySavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import jakarta.inject.Singleton;

/**
 * Holder for the nested component, builder and module declarations that Dagger reads. The outer
 * class carries no state or behaviour of its own, and the component classes are static so each can
 * be built without an outer instance.
 */
public final class WelnovikApplication_HiltComponents {
  /**
   * The private constructor stops anyone from instantiating the holder; only the nested types are
   * used.
   */
  private WelnovikApplication_HiltComponents() {
  }

  /**
   * Component for views whose context comes from a fragment. It is a child of FragmentC because
   * FragmentC installs ViewWithFragmentCBuilderModule. It installs no modules of its own, so
   * everything it injects must come from FragmentC, ActivityC, ActivityRetainedC or SingletonC.
   * Implementing ViewWithFragmentComponent is what makes bindings declared for that Hilt component
   * land here.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * One instance is built per fragment, as a child of ActivityC. Installing
   * ViewWithFragmentCBuilderModule makes ViewWithFragmentC its child. FragmentEntryPoint gives
   * DefaultViewModelFactories access to the Hilt view-model factory for a fragment.
   * ViewWithFragmentComponentBuilderEntryPoint exposes the child builder to ViewComponentManager.
   * No fragment-specific injector interface is implemented, so this component injects no fragment
   * class through a dedicated members-injection method.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    /**
     * Through FragmentComponentBuilder the builder takes the fragment instance. It is bound in
     * FragmentCBuilderModule, which only ActivityC installs, so a fragment's component can be
     * created only from its host activity's component.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Component for views whose context is the activity itself, rather than a fragment. It is a
   * child of ActivityC through ViewCBuilderModule. With no modules of its own, it resolves
   * everything from ActivityC and the components above it.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Through ViewComponentBuilder the builder takes the view instance. ViewComponentManager
     * reaches it through ActivityC's ViewComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Retained-activity component. Each KeyModule adds one view model's key to the set that Hilt
   * checks to decide whether a requested ViewModel class is one it can create. This list must stay
   * one-to-one with the BindsModule list in ViewModelC. Otherwise a class is recognised but has no
   * provider, or has a provider but is never recognised. The two DestinationAccountViewModel
   * entries share a simple name across packages, so one is fully qualified and both are needed.
   */
  @Subcomponent(
      modules = {
          ActivationViewModel_HiltModules.KeyModule.class,
          AddAddressFormViewModel_HiltModules.KeyModule.class,
          AfterPaymentViewModel_HiltModules.KeyModule.class,
          AssetBackViewModel_HiltModules.KeyModule.class,
          AssetViewModel_HiltModules.KeyModule.class,
          BankAccountViewModel_HiltModules.KeyModule.class,
          BankCardSettingViewModel_HiltModules.KeyModule.class,
          BankOnboardingAddressViewModel_HiltModules.KeyModule.class,
          BankOnboardingBaseInfoViewModel_HiltModules.KeyModule.class,
          BankOnboardingCardViewModel_HiltModules.KeyModule.class,
          BankOnboardingTimeLineViewModel_HiltModules.KeyModule.class,
          BankOnboardingVideoPreviewViewModel_HiltModules.KeyModule.class,
          BankOnboardingVideoViewModel_HiltModules.KeyModule.class,
          BankOnboardingViewModel_HiltModules.KeyModule.class,
          BankTabCardViewModel_HiltModules.KeyModule.class,
          BankTabOnboardingVideoModel_HiltModules.KeyModule.class,
          BankTabViewModel_HiltModules.KeyModule.class,
          BankTransactionDetailViewModel_HiltModules.KeyModule.class,
          BankTransactionHistoryViewModel_HiltModules.KeyModule.class,
          BankTransactionReceiptViewModel_HiltModules.KeyModule.class,
          BioAuthEnrollmentViewModel_HiltModules.KeyModule.class,
          BnplAnnouncementViewModel_HiltModules.KeyModule.class,
          BnplCardPaymentOptionsViewModel_HiltModules.KeyModule.class,
          BnplCardsViewModel_HiltModules.KeyModule.class,
          BnplHomeViewModel_HiltModules.KeyModule.class,
          BnplInstallmentViewModel_HiltModules.KeyModule.class,
          BnplMerchantDetailViewModel_HiltModules.KeyModule.class,
          BnplMerchantsByCategoriesViewModel_HiltModules.KeyModule.class,
          BnplMerchantsViewModel_HiltModules.KeyModule.class,
          BnplPurchaseDetailsViewModel_HiltModules.KeyModule.class,
          BnplPurchasesViewModel_HiltModules.KeyModule.class,
          BnplRootViewmodel_HiltModules.KeyModule.class,
          BnplWalletDetailViewModel_HiltModules.KeyModule.class,
          BuyFundViewModel_HiltModules.KeyModule.class,
          CalendarViewModel_HiltModules.KeyModule.class,
          ChangeBrokerViewModel_HiltModules.KeyModule.class,
          ChatbotViewModel_HiltModules.KeyModule.class,
          CollateralCalculatorViewModel_HiltModules.KeyModule.class,
          CollateralInfoViewModel_HiltModules.KeyModule.class,
          CollateralMandateViewModel_HiltModules.KeyModule.class,
          CollateralOnboardingContractViewModel_HiltModules.KeyModule.class,
          CollateralOnboardingRootViewModel_HiltModules.KeyModule.class,
          ConfirmUserInfoViewModel_HiltModules.KeyModule.class,
          DestinationAccountViewModel_HiltModules.KeyModule.class,
          com.welnovik.mobile_ui.fund.destinationAccount.viewModel.DestinationAccountViewModel_HiltModules.KeyModule.class,
          DivideRevenueViewModel_HiltModules.KeyModule.class,
          FaqDetailViewModel_HiltModules.KeyModule.class,
          FaqListViewModel_HiltModules.KeyModule.class,
          FastInvestViewModel_HiltModules.KeyModule.class,
          WelnovikViewModel_HiltModules.KeyModule.class,
          FundAndBankHistoryViewModel_HiltModules.KeyModule.class,
          FundAssetViewModel_HiltModules.KeyModule.class,
          FundCertificateViewModel_HiltModules.KeyModule.class,
          FundChartViewModel_HiltModules.KeyModule.class,
          FundDetailViewModel_HiltModules.KeyModule.class,
          FundListViewModel_HiltModules.KeyModule.class,
          FundTurnoverViewModel_HiltModules.KeyModule.class,
          FundsRowViewModel_HiltModules.KeyModule.class,
          HistoryDetailViewModel_HiltModules.KeyModule.class,
          HistoryListViewModel_HiltModules.KeyModule.class,
          HistoryViewModel_HiltModules.KeyModule.class,
          HomeAllServicesViewModel_HiltModules.KeyModule.class,
          HomeHomeAssetViewModel_HiltModules.KeyModule.class,
          HomeV2ViewModel_HiltModules.KeyModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          InvestViewModel_HiltModules.KeyModule.class,
          LeaderboardViewModel_HiltModules.KeyModule.class,
          LimitedAccountViewModel_HiltModules.KeyModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          LogoutViewModel_HiltModules.KeyModule.class,
          MandateReceiptViewModel_HiltModules.KeyModule.class,
          OtpSheetViewModel_HiltModules.KeyModule.class,
          PaymentMethodViewModel_HiltModules.KeyModule.class,
          PdfViewViewModel_HiltModules.KeyModule.class,
          PmaAssetViewModel_HiltModules.KeyModule.class,
          PmaDepositViewModel_HiltModules.KeyModule.class,
          PmaDetailViewModel_HiltModules.KeyModule.class,
          PmaHistoryDetailViewModel_HiltModules.KeyModule.class,
          PmaListViewModel_HiltModules.KeyModule.class,
          PmaOnboardingViewModel_HiltModules.KeyModule.class,
          PmaPlanViewModel_HiltModules.KeyModule.class,
          PmaPlansRowViewModel_HiltModules.KeyModule.class,
          PmaTransactionViewModel_HiltModules.KeyModule.class,
          PodcastPlayerViewModel_HiltModules.KeyModule.class,
          PrizeViewModel_HiltModules.KeyModule.class,
          ProfileDetailViewModel_HiltModules.KeyModule.class,
          ProfileViewModel_HiltModules.KeyModule.class,
          RecommendationFundOfferViewModel_HiltModules.KeyModule.class,
          RecommendationHistoryViewModel_HiltModules.KeyModule.class,
          RecommendationHomeViewModel_HiltModules.KeyModule.class,
          RecommendationPaymentMethodViewModel_HiltModules.KeyModule.class,
          ReferralSheetViewModel_HiltModules.KeyModule.class,
          ReferralViewModel_HiltModules.KeyModule.class,
          RegulationViewModel_HiltModules.KeyModule.class,
          ReinvestViewModel_HiltModules.KeyModule.class,
          SellFundViewModel_HiltModules.KeyModule.class,
          SplashViewModel_HiltModules.KeyModule.class,
          StartRecommendationViewModel_HiltModules.KeyModule.class,
          TimerViewModel_HiltModules.KeyModule.class,
          TransactionsViewModel_HiltModules.KeyModule.class,
          TransferAmountViewModel_HiltModules.KeyModule.class,
          TransferConfirmationViewModel_HiltModules.KeyModule.class,
          UploadReceiptViewModel_HiltModules.KeyModule.class,
          VideoViewModel_HiltModules.KeyModule.class,
          VoucherViewModel_HiltModules.KeyModule.class,
          WebViewViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_ActivitySavedStateHandleModule.class
      }
  )
  @dagger.hilt.android.scopes.ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    // Through its entry points, this component lets ActivityComponentManager build ActivityC and
    // exposes the retained lifecycle supplied by LifecycleModule. SavedStateHandleModule provides
    // a SavedStateHandle at this level. With @ActivityRetainedScoped, each scoped binding gets one
    // instance per built ActivityRetainedC, shared by every ActivityC and ViewModelC beneath it.
    // ActivityRetainedComponentManager fetches this builder through SingletonC's builder entry
    // point.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Component built for each injected service, as a direct child of SingletonC. It implements the
   * injector interface for WelnovikFirebaseMessagingService, so that service's injected members
   * are filled here. It installs no modules, so the service can use only singleton-level bindings;
   * activity, fragment and view-model bindings are out of its reach.
   */
  @Subcomponent
  public abstract static class ServiceC implements WelnovikFirebaseMessagingService_GeneratedInjector, ServiceComponent, GeneratedComponent {
    /**
     * Through ServiceComponentBuilder the builder takes the service instance.
     * ServiceComponentManager obtains it from SingletonC through
     * ServiceComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Root component, created once per application. Most module bindings in the app live here and
   * are visible to every other component. BankBinderModule and BankModule each exist in two
   * packages, and so does HomeModule, so the second of each is fully qualified so that both stay
   * installed. Two bindings for the same key across these modules would fail Dagger's graph
   * validation. ApplicationContextModule supplies the application Context. The builder modules
   * here attach ActivityRetainedC and ServiceC.
   */
  @Component(
      modules = {
          ActivationBinderModule.class,
          AppAuthModule.class,
          ApplicationContextModule.class,
          AssetBinderModule.class,
          AssetModule.class,
          BankBinderModule.class,
          com.welnovik.mobile_ui.bank.di.BankBinderModule.class,
          BankModule.class,
          com.welnovik.mobile_ui.bank.di.BankModule.class,
          BioAuthBinderModule.class,
          BioAuthModule.class,
          BnplBinderModule.class,
          BnplModule.class,
          CacheModule.class,
          CampaignModule.class,
          ChatbotBinderModule.class,
          ChatbotModule.class,
          ConnectivityModule.class,
          CoreBinderModule.class,
          DispatcherModule.class,
          EventModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          FundBinderModule.class,
          FundModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HomeBinderModule.class,
          HomeModule.class,
          com.welnovik.data.repository.home.di.HomeModule.class,
          InvestBinderModule.class,
          InvestModule.class,
          KeyBinderModule.class,
          NetworkModule.class,
          PmaBinderModule.class,
          PmaModule.class,
          PrizeBinderModule.class,
          PrizeModule.class,
          ProfileBinderModule.class,
          ProfileModule.class,
          RecommendationBinderModule.class,
          RecommendationModule.class
      }
  )
  @Singleton
  @javax.inject.Singleton
  public abstract static class SingletonC implements WelnovikApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent,
      GeneratedComponent {
  }

  /**
   * The subcomponents attribute makes ViewWithFragmentC a child of whichever component installs
   * this module (only FragmentC here). It also makes ViewWithFragmentC.Builder injectable there.
   */
  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed only by ActivityC, which makes FragmentC an activity-level child. Fragments
   * therefore inherit activity bindings such as those from TaskModule.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * Exposes FragmentC.Builder under the FragmentComponentBuilder type. ActivityC's
     * FragmentComponentBuilderEntryPoint returns that type to FragmentComponentManager.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed only by ActivityC, so ViewC sits beside FragmentC under the activity. Views attached
   * directly to the activity therefore cannot see fragment bindings.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Exposes ViewC.Builder under the ViewComponentBuilder type, which ViewComponentManager
     * requests through ActivityC.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed by ActivityRetainedC, not by ActivityC. That makes view models siblings of
   * activities: they can inject retained and singleton bindings, but not anything from ActivityC,
   * FragmentC or ViewC.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * Exposes ViewModelC.Builder as ViewModelComponentBuilder, the type Hilt's view-model factory
     * asks for. It reaches the factory through ActivityC's creator entry point.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed by ActivityRetainedC. Several ActivityC instances can therefore be created, one
   * after another, under the same retained component when an activity is recreated, and all of
   * them share its retained-scope instances.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Exposes ActivityC.Builder under the ActivityComponentBuilder type. ActivityRetainedC's
     * ActivityComponentBuilderEntryPoint returns that type to ActivityComponentManager.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed by SingletonC, which makes ActivityRetainedC a direct child of the root. Every
   * retained-activity graph therefore sees all singleton bindings.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Exposes ActivityRetainedC.Builder under the ActivityRetainedComponentBuilder type.
     * SingletonC publishes that type through ActivityRetainedComponentBuilderEntryPoint.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed by SingletonC, so ServiceC is a direct child of the root and shares no parent with
   * activities.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Exposes ServiceC.Builder under the ServiceComponentBuilder type, which
     * ServiceComponentManager requests from SingletonC.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Created for each activity instance, as a child of ActivityRetainedC. It is the parent of
   * FragmentC and ViewC. TaskModule is installed only at this level, so its bindings are visible
   * to activities, fragments and views, but not to view models or singletons.
   * MainActivity_GeneratedInjector means MainActivity is the activity this component injects.
   * WelnovikViewModel_HiltModules and the injector interfaces live in this package, so they need
   * no import.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          TaskModule.class
      }
  )
  public abstract static class ActivityC implements MainActivity_GeneratedInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    // Through ActivityComponentBuilder the builder takes the activity instance. ActivityEntryPoint
    // lets DefaultViewModelFactories wrap the activity's default factory with Hilt's. The creator
    // entry point lets HiltViewModelFactory obtain the view-model key set and a ViewModelC builder
    // from the activity. The two builder entry points hand FragmentC and ViewC builders to their
    // managers.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Each BindsModule binds one view model's provider into the map, keyed by class name, that
   * HiltViewModelFactory reads when creating an instance. A class missing here but keyed in
   * ActivityRetainedC cannot be created. DefaultStateModule, SplashBinderModule and SplashModule
   * are installed only here. Their bindings therefore reach view models but not activities,
   * fragments, views or services. HiltWrapper_HiltViewModelFactory_ViewModelModule wires the map
   * into the factory.
   */
  @Subcomponent(
      modules = {
          ActivationViewModel_HiltModules.BindsModule.class,
          AddAddressFormViewModel_HiltModules.BindsModule.class,
          AfterPaymentViewModel_HiltModules.BindsModule.class,
          AssetBackViewModel_HiltModules.BindsModule.class,
          AssetViewModel_HiltModules.BindsModule.class,
          BankAccountViewModel_HiltModules.BindsModule.class,
          BankCardSettingViewModel_HiltModules.BindsModule.class,
          BankOnboardingAddressViewModel_HiltModules.BindsModule.class,
          BankOnboardingBaseInfoViewModel_HiltModules.BindsModule.class,
          BankOnboardingCardViewModel_HiltModules.BindsModule.class,
          BankOnboardingTimeLineViewModel_HiltModules.BindsModule.class,
          BankOnboardingVideoPreviewViewModel_HiltModules.BindsModule.class,
          BankOnboardingVideoViewModel_HiltModules.BindsModule.class,
          BankOnboardingViewModel_HiltModules.BindsModule.class,
          BankTabCardViewModel_HiltModules.BindsModule.class,
          BankTabOnboardingVideoModel_HiltModules.BindsModule.class,
          BankTabViewModel_HiltModules.BindsModule.class,
          BankTransactionDetailViewModel_HiltModules.BindsModule.class,
          BankTransactionHistoryViewModel_HiltModules.BindsModule.class,
          BankTransactionReceiptViewModel_HiltModules.BindsModule.class,
          BioAuthEnrollmentViewModel_HiltModules.BindsModule.class,
          BnplAnnouncementViewModel_HiltModules.BindsModule.class,
          BnplCardPaymentOptionsViewModel_HiltModules.BindsModule.class,
          BnplCardsViewModel_HiltModules.BindsModule.class,
          BnplHomeViewModel_HiltModules.BindsModule.class,
          BnplInstallmentViewModel_HiltModules.BindsModule.class,
          BnplMerchantDetailViewModel_HiltModules.BindsModule.class,
          BnplMerchantsByCategoriesViewModel_HiltModules.BindsModule.class,
          BnplMerchantsViewModel_HiltModules.BindsModule.class,
          BnplPurchaseDetailsViewModel_HiltModules.BindsModule.class,
          BnplPurchasesViewModel_HiltModules.BindsModule.class,
          BnplRootViewmodel_HiltModules.BindsModule.class,
          BnplWalletDetailViewModel_HiltModules.BindsModule.class,
          BuyFundViewModel_HiltModules.BindsModule.class,
          CalendarViewModel_HiltModules.BindsModule.class,
          ChangeBrokerViewModel_HiltModules.BindsModule.class,
          ChatbotViewModel_HiltModules.BindsModule.class,
          CollateralCalculatorViewModel_HiltModules.BindsModule.class,
          CollateralInfoViewModel_HiltModules.BindsModule.class,
          CollateralMandateViewModel_HiltModules.BindsModule.class,
          CollateralOnboardingContractViewModel_HiltModules.BindsModule.class,
          CollateralOnboardingRootViewModel_HiltModules.BindsModule.class,
          ConfirmUserInfoViewModel_HiltModules.BindsModule.class,
          DefaultStateModule.class,
          DestinationAccountViewModel_HiltModules.BindsModule.class,
          com.welnovik.mobile_ui.fund.destinationAccount.viewModel.DestinationAccountViewModel_HiltModules.BindsModule.class,
          DivideRevenueViewModel_HiltModules.BindsModule.class,
          FaqDetailViewModel_HiltModules.BindsModule.class,
          FaqListViewModel_HiltModules.BindsModule.class,
          FastInvestViewModel_HiltModules.BindsModule.class,
          WelnovikViewModel_HiltModules.BindsModule.class,
          FundAndBankHistoryViewModel_HiltModules.BindsModule.class,
          FundAssetViewModel_HiltModules.BindsModule.class,
          FundCertificateViewModel_HiltModules.BindsModule.class,
          FundChartViewModel_HiltModules.BindsModule.class,
          FundDetailViewModel_HiltModules.BindsModule.class,
          FundListViewModel_HiltModules.BindsModule.class,
          FundTurnoverViewModel_HiltModules.BindsModule.class,
          FundsRowViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HistoryDetailViewModel_HiltModules.BindsModule.class,
          HistoryListViewModel_HiltModules.BindsModule.class,
          HistoryViewModel_HiltModules.BindsModule.class,
          HomeAllServicesViewModel_HiltModules.BindsModule.class,
          HomeHomeAssetViewModel_HiltModules.BindsModule.class,
          HomeV2ViewModel_HiltModules.BindsModule.class,
          HomeViewModel_HiltModules.BindsModule.class,
          InvestViewModel_HiltModules.BindsModule.class,
          LeaderboardViewModel_HiltModules.BindsModule.class,
          LimitedAccountViewModel_HiltModules.BindsModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          LogoutViewModel_HiltModules.BindsModule.class,
          MandateReceiptViewModel_HiltModules.BindsModule.class,
          OtpSheetViewModel_HiltModules.BindsModule.class,
          PaymentMethodViewModel_HiltModules.BindsModule.class,
          PdfViewViewModel_HiltModules.BindsModule.class,
          PmaAssetViewModel_HiltModules.BindsModule.class,
          PmaDepositViewModel_HiltModules.BindsModule.class,
          PmaDetailViewModel_HiltModules.BindsModule.class,
          PmaHistoryDetailViewModel_HiltModules.BindsModule.class,
          PmaListViewModel_HiltModules.BindsModule.class,
          PmaOnboardingViewModel_HiltModules.BindsModule.class,
          PmaPlanViewModel_HiltModules.BindsModule.class,
          PmaPlansRowViewModel_HiltModules.BindsModule.class,
          PmaTransactionViewModel_HiltModules.BindsModule.class,
          PodcastPlayerViewModel_HiltModules.BindsModule.class,
          PrizeViewModel_HiltModules.BindsModule.class,
          ProfileDetailViewModel_HiltModules.BindsModule.class,
          ProfileViewModel_HiltModules.BindsModule.class,
          RecommendationFundOfferViewModel_HiltModules.BindsModule.class,
          RecommendationHistoryViewModel_HiltModules.BindsModule.class,
          RecommendationHomeViewModel_HiltModules.BindsModule.class,
          RecommendationPaymentMethodViewModel_HiltModules.BindsModule.class,
          ReferralSheetViewModel_HiltModules.BindsModule.class,
          ReferralViewModel_HiltModules.BindsModule.class,
          RegulationViewModel_HiltModules.BindsModule.class,
          ReinvestViewModel_HiltModules.BindsModule.class,
          SellFundViewModel_HiltModules.BindsModule.class,
          SplashBinderModule.class,
          SplashModule.class,
          SplashViewModel_HiltModules.BindsModule.class,
          StartRecommendationViewModel_HiltModules.BindsModule.class,
          TimerViewModel_HiltModules.BindsModule.class,
          TransactionsViewModel_HiltModules.BindsModule.class,
          TransferAmountViewModel_HiltModules.BindsModule.class,
          TransferConfirmationViewModel_HiltModules.BindsModule.class,
          UploadReceiptViewModel_HiltModules.BindsModule.class,
          VideoViewModel_HiltModules.BindsModule.class,
          VoucherViewModel_HiltModules.BindsModule.class,
          WebViewViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // Through ViewModelComponentBuilder the builder takes the SavedStateHandle of the creating
    // owner before build(). A new ViewModelC is built for each view model being created. Its
    // ViewModelFactoriesEntryPoint then returns the provider map, so bindings scoped to this
    // component are shared only within one view model's graph.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }
}
