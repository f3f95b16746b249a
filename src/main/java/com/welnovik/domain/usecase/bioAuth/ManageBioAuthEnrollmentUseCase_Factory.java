/*
 * Assembles ManageBioAuthEnrollmentUseCase for Dagger from four dependencies: a String-typed
 * UuidManager, a KeyPairProvider typed on java.security PublicKey and PrivateKey, a
 * GeneralRepository, and an IsUserRedirectedToBioAuthEnrollmentBeforeUseCase. The factory holds
 * only providers; get() resolves all four at call time and passes them to newInstance, which calls
 * the constructor.
 */
package com.welnovik.domain.usecase.bioAuth;

import com.welnovik.core.keyStore.keyPair.KeyPairProvider;
import com.welnovik.core.keyStore.uuid.UuidManager;
import com.welnovik.domain.repository.general.GeneralRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.security.PrivateKey;
import java.security.PublicKey;

public final class ManageBioAuthEnrollmentUseCase_Factory implements Factory<ManageBioAuthEnrollmentUseCase> {
  private final Provider<UuidManager<String>> uuidManagerProvider;

  /**
   * A Dagger provider wrapping a KeyPairProvider; get() unwraps only that outer level, so the use
   * case receives the KeyPairProvider itself and not a generated key pair.
   */
  private final Provider<KeyPairProvider<PublicKey, PrivateKey>> ecKeyPairProvider;

  private final Provider<GeneralRepository> generalRepositoryProvider;

  private final Provider<IsUserRedirectedToBioAuthEnrollmentBeforeUseCase> isUserRedirectedBeforeProvider;

  private ManageBioAuthEnrollmentUseCase_Factory(
      Provider<UuidManager<String>> uuidManagerProvider,
      Provider<KeyPairProvider<PublicKey, PrivateKey>> ecKeyPairProvider,
      Provider<GeneralRepository> generalRepositoryProvider,
      Provider<IsUserRedirectedToBioAuthEnrollmentBeforeUseCase> isUserRedirectedBeforeProvider) {
    this.uuidManagerProvider = uuidManagerProvider;
    this.ecKeyPairProvider = ecKeyPairProvider;
    this.generalRepositoryProvider = generalRepositoryProvider;
    this.isUserRedirectedBeforeProvider = isUserRedirectedBeforeProvider;
  }

  @Override
  public ManageBioAuthEnrollmentUseCase get() {
    // Java evaluates these arguments left to right, so the four provider lookups, and any
    // construction they trigger, happen in that order on every call.
    return newInstance(uuidManagerProvider.get(), ecKeyPairProvider.get(), generalRepositoryProvider.get(), isUserRedirectedBeforeProvider.get());
  }

  public static ManageBioAuthEnrollmentUseCase_Factory create(
      Provider<UuidManager<String>> uuidManagerProvider,
      Provider<KeyPairProvider<PublicKey, PrivateKey>> ecKeyPairProvider,
      Provider<GeneralRepository> generalRepositoryProvider,
      Provider<IsUserRedirectedToBioAuthEnrollmentBeforeUseCase> isUserRedirectedBeforeProvider) {
    return new ManageBioAuthEnrollmentUseCase_Factory(uuidManagerProvider, ecKeyPairProvider, generalRepositoryProvider, isUserRedirectedBeforeProvider);
  }

  /**
   * Parameter order matches the constructor; adding or reordering a dependency means updating this
   * method, the fields, the private constructor, create() and get() in step.
   */
  public static ManageBioAuthEnrollmentUseCase newInstance(UuidManager<String> uuidManager,
      KeyPairProvider<PublicKey, PrivateKey> ecKeyPairProvider,
      GeneralRepository generalRepository,
      IsUserRedirectedToBioAuthEnrollmentBeforeUseCase isUserRedirectedBefore) {
    return new ManageBioAuthEnrollmentUseCase(uuidManager, ecKeyPairProvider, generalRepository, isUserRedirectedBefore);
  }
}
