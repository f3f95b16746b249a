package com.welnovik.mobile_ui.onBoarding.activation.viewModel;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivationViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Never assigned here, so it stays null and only keeps a typed reference to ActivationViewModel.
  // lazyClassKeyName must equal that class's fully qualified name.
  static ActivationViewModel keepFieldType;

  /**
   * This class represents the key in a map to be used when injecting
   * {@code Map<Class<? extends ViewModel>, Provider<ViewModel>>}.
   *
   * <p>It provides a unique mapping for the hiltViewModelKey in
   * the {@link com.welnovik.mobile_ui.onBoarding.activation.viewModel.ActivationViewModel} class.
   */
  public static String lazyClassKeyName = "com.welnovik.mobile_ui.onBoarding.activation.viewModel.ActivationViewModel";
}
