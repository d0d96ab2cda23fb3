/*
 * Creates ErrorMessageProviderModule instances from a FailureMessageProvider supplied through a
 * Provider. create only stores the provider, and get resolves it and passes the result to
 * newInstance, which calls the constructor.
 */
package app.results.di;

import app.common.messages.FailureMessageProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ResultsInteractorFactory implements Factory<ErrorMessageProviderModule> {
  private final Provider<FailureMessageProvider> repositoryProvider;

  public ResultsInteractorFactory(Provider<FailureMessageProvider> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static ResultsInteractorFactory create(
      Provider<FailureMessageProvider> repositoryProvider) {
    return new ResultsInteractorFactory(repositoryProvider);
  }

  public static ErrorMessageProviderModule newInstance(
      FailureMessageProvider repository) {
    return new ErrorMessageProviderModule(repository);
  }

  @Override
  public ErrorMessageProviderModule get() {
    // The provider is queried on each get, so every call builds a new module around whatever
    // instance the provider returns.
    return newInstance(repositoryProvider.get());
  }
}
