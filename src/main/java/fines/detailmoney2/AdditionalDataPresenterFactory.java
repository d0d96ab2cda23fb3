/*
 * Creates AdditionalDataPresenter objects from a FinesMessageNotifier. get resolves the notifier
 * from its Provider and hands it to newInstance, which calls the presenter constructor.
 */
package fines.detailmoney2;

import app.fines.di2.FinesMessageNotifier;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.quasano.sdk.fines.presentation.finedetailmoney.additionaldata.AdditionalDataPresenter;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AdditionalDataPresenterFactory implements Factory<AdditionalDataPresenter> {
  private final Provider<FinesMessageNotifier> interactorProvider;

  public AdditionalDataPresenterFactory(Provider<FinesMessageNotifier> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  public static AdditionalDataPresenterFactory create(
      Provider<FinesMessageNotifier> interactorProvider) {
    return new AdditionalDataPresenterFactory(interactorProvider);
  }

  // Lets a caller that already holds a notifier build a presenter directly, bypassing the
  // provider.
  public static AdditionalDataPresenter newInstance(FinesMessageNotifier interactor) {
    return new AdditionalDataPresenter(interactor);
  }

  @Override
  public AdditionalDataPresenter get() {
    // Nothing is cached, so each get returns a new presenter. Presenters share a notifier only if
    // the provider returns the same object.
    return newInstance(interactorProvider.get());
  }
}
