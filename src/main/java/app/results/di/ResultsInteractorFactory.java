package app.results.di;

import app.common.messages.FailureMessageProvider;

import e5.c_2;

import g6.a_2;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ResultsInteractorFactory implements c_2<ErrorMessageProviderModule> {
  private final a_2<FailureMessageProvider> repositoryProvider;

  public ResultsInteractorFactory(a_2<FailureMessageProvider> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static ResultsInteractorFactory create(
      a_2<FailureMessageProvider> repositoryProvider) {
    return new ResultsInteractorFactory(repositoryProvider);
  }

  // Wraps the resolved provider in a new module instance.
  public static ErrorMessageProviderModule newInstance(
      FailureMessageProvider repository) {
    return new ErrorMessageProviderModule(repository);
  }

  // Creates a new module instance on every call.
  @Override
  public ErrorMessageProviderModule get() {
    return newInstance(repositoryProvider.get());
  }
}
