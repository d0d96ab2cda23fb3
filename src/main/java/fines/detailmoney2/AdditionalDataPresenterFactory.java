package fines.detailmoney2;

import app.fines.di2.FinesMessageNotifier;

import e5.c_2;

import g6.a_2;

import ru.quasano.sdk.fines.presentation.finedetailmoney.additionaldata.AdditionalDataPresenter;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AdditionalDataPresenterFactory implements c_2<AdditionalDataPresenter> {
  private final a_2<FinesMessageNotifier> interactorProvider;

  public AdditionalDataPresenterFactory(a_2<FinesMessageNotifier> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  public static AdditionalDataPresenterFactory create(
      a_2<FinesMessageNotifier> interactorProvider) {
    return new AdditionalDataPresenterFactory(interactorProvider);
  }

  // Creates a new presenter directly from a resolved notifier.
  public static AdditionalDataPresenter newInstance(FinesMessageNotifier interactor) {
    return new AdditionalDataPresenter(interactor);
  }

  // A new presenter on every call; no caching here.
  @Override
  public AdditionalDataPresenter get() {
    return newInstance(interactorProvider.get());
  }
}
