/*
 * Builds BioAuthManager objects for Dagger from ten dependency providers, resolving them only when
 * an instance is requested. create stores the providers, get pulls one value from each and hands
 * them to newInstance, and newInstance is the only place here that calls the BioAuthManager
 * constructor. Two fields share the GetOrSaveBioAuthRpIdUseCase type, and two others share
 * String-to-String generic parameters. Within each of those pairs, only position tells the
 * dependencies apart. Each get call builds a new manager, and the factory keeps none.
 */
package com.welnovik.mobile_ui.onBoarding.bioAuth;

import android.content.Context;

import com.welnovik.core.keyStore.encrypt.Encryptor;
import com.welnovik.core.keyStore.keyPair.KeyPairProvider;
import com.welnovik.core.keyStore.sign.SignManager;
import com.welnovik.domain.repository.bioAuth.BioAuthRepository;
import com.welnovik.domain.usecase.bioAuth.GetOrSaveBioAuthRpIdUseCase;
import com.welnovik.domain.usecase.bioAuth.ManageBioAuthEnrollmentUseCase;
import com.welnovik.domain.usecase.onboarding.login.GetOrSaveUserPhoneUseCase;
import com.welnovik.domain.usecase.onboarding.login.GetUserNameUUIDUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.security.PrivateKey;
import java.security.PublicKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BioAuthManager_Factory implements Factory<BioAuthManager> {
  private final Provider<BioAuthRepository> bioAuthRepositoryProvider;

  private final Provider<ManageBioAuthEnrollmentUseCase> manageBioAuthEnrollmentProvider;

  private final Provider<KeyPairProvider<PublicKey, PrivateKey>> ecKeyPairProvider;

  private final Provider<GetOrSaveBioAuthRpIdUseCase> getOrSaveBioAuthRpIdProvider;

  private final Provider<GetUserNameUUIDUseCase> getUserNameUUIDUseCaseProvider;

  private final Provider<SignManager<String, String>> signManagerProvider;

  // Same type as getOrSaveBioAuthRpIdProvider but a separate field and constructor slot; whether
  // both yield one object depends on the scope of the binding behind them, which this class does
  // not decide.
  private final Provider<GetOrSaveBioAuthRpIdUseCase> getBioAuthRpIdProvider;

  private final Provider<GetOrSaveUserPhoneUseCase> getOrSaveUserPhoneUseCaseProvider;

  // This class relies only on the type Encryptor<String, String>; it does nothing itself to pick a
  // particular algorithm.
  private final Provider<Encryptor<String, String>> sha256EncryptorProvider;

  // Context is resolved like any other dependency when get runs; which Context arrives depends on
  // the component's bindings.
  private final Provider<Context> contextProvider;

  // Private so that create is the only way to build the factory. Storing the providers without
  // calling them defers creating every dependency, including the key and signing helpers, until
  // get.
  private BioAuthManager_Factory(Provider<BioAuthRepository> bioAuthRepositoryProvider,
      Provider<ManageBioAuthEnrollmentUseCase> manageBioAuthEnrollmentProvider,
      Provider<KeyPairProvider<PublicKey, PrivateKey>> ecKeyPairProvider,
      Provider<GetOrSaveBioAuthRpIdUseCase> getOrSaveBioAuthRpIdProvider,
      Provider<GetUserNameUUIDUseCase> getUserNameUUIDUseCaseProvider,
      Provider<SignManager<String, String>> signManagerProvider,
      Provider<GetOrSaveBioAuthRpIdUseCase> getBioAuthRpIdProvider,
      Provider<GetOrSaveUserPhoneUseCase> getOrSaveUserPhoneUseCaseProvider,
      Provider<Encryptor<String, String>> sha256EncryptorProvider,
      Provider<Context> contextProvider) {
    this.bioAuthRepositoryProvider = bioAuthRepositoryProvider;
    this.manageBioAuthEnrollmentProvider = manageBioAuthEnrollmentProvider;
    this.ecKeyPairProvider = ecKeyPairProvider;
    this.getOrSaveBioAuthRpIdProvider = getOrSaveBioAuthRpIdProvider;
    this.getUserNameUUIDUseCaseProvider = getUserNameUUIDUseCaseProvider;
    this.signManagerProvider = signManagerProvider;
    this.getBioAuthRpIdProvider = getBioAuthRpIdProvider;
    this.getOrSaveUserPhoneUseCaseProvider = getOrSaveUserPhoneUseCaseProvider;
    this.sha256EncryptorProvider = sha256EncryptorProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public BioAuthManager get() {
    // Values are fetched in constructor order; swapping getOrSaveBioAuthRpIdProvider and
    // getBioAuthRpIdProvider here would still compile because their types match, so the order must
    // be kept by hand.
    return newInstance(bioAuthRepositoryProvider.get(), manageBioAuthEnrollmentProvider.get(), ecKeyPairProvider.get(), getOrSaveBioAuthRpIdProvider.get(), getUserNameUUIDUseCaseProvider.get(), signManagerProvider.get(), getBioAuthRpIdProvider.get(), getOrSaveUserPhoneUseCaseProvider.get(), sha256EncryptorProvider.get(), contextProvider.get());
  }

  public static BioAuthManager_Factory create(Provider<BioAuthRepository> bioAuthRepositoryProvider,
      Provider<ManageBioAuthEnrollmentUseCase> manageBioAuthEnrollmentProvider,
      Provider<KeyPairProvider<PublicKey, PrivateKey>> ecKeyPairProvider,
      Provider<GetOrSaveBioAuthRpIdUseCase> getOrSaveBioAuthRpIdProvider,
      Provider<GetUserNameUUIDUseCase> getUserNameUUIDUseCaseProvider,
      Provider<SignManager<String, String>> signManagerProvider,
      Provider<GetOrSaveBioAuthRpIdUseCase> getBioAuthRpIdProvider,
      Provider<GetOrSaveUserPhoneUseCase> getOrSaveUserPhoneUseCaseProvider,
      Provider<Encryptor<String, String>> sha256EncryptorProvider,
      Provider<Context> contextProvider) {
    return new BioAuthManager_Factory(bioAuthRepositoryProvider, manageBioAuthEnrollmentProvider, ecKeyPairProvider, getOrSaveBioAuthRpIdProvider, getUserNameUUIDUseCaseProvider, signManagerProvider, getBioAuthRpIdProvider, getOrSaveUserPhoneUseCaseProvider, sha256EncryptorProvider, contextProvider);
  }

  // Positional mapping to the BioAuthManager constructor; the compiler treats the two
  // GetOrSaveBioAuthRpIdUseCase parameters as interchangeable, so the argument order here must
  // mirror the constructor.
  public static BioAuthManager newInstance(BioAuthRepository bioAuthRepository,
      ManageBioAuthEnrollmentUseCase manageBioAuthEnrollment,
      KeyPairProvider<PublicKey, PrivateKey> ecKeyPairProvider,
      GetOrSaveBioAuthRpIdUseCase getOrSaveBioAuthRpId, GetUserNameUUIDUseCase getUserNameUUIDUseCase,
      SignManager<String, String> signManager, GetOrSaveBioAuthRpIdUseCase getBioAuthRpId,
      GetOrSaveUserPhoneUseCase getOrSaveUserPhoneUseCase, Encryptor<String, String> sha256Encryptor,
      Context context) {
    return new BioAuthManager(bioAuthRepository, manageBioAuthEnrollment, ecKeyPairProvider, getOrSaveBioAuthRpId, getUserNameUUIDUseCase, signManager, getBioAuthRpId, getOrSaveUserPhoneUseCase, sha256Encryptor, context);
  }
}
