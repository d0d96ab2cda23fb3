/*
 * Dagger factory for AddDocumentsPresenter, whose only constructor argument is an
 * AdditionalDataRouter. get() asks the stored Provider for a router on every call and builds a new
 * presenter; provideAddDocumentsPresenter does the same construction for callers that already hold
 * a router.
 */
package markers;

import dagger.internal.Factory;

import javax.inject.Provider;

import navigation.AdditionalDataRouter;

import ru.quasano.sdk.fines.presentation.settings.money.documentsdialog.AddDocumentsPresenter;

public final class AddDocumentsPresenterFactory implements Factory<AddDocumentsPresenter> {
  private final Provider<AdditionalDataRouter> interactor;

  public AddDocumentsPresenterFactory(final Provider<AdditionalDataRouter> interactor) {
    this.interactor = interactor;
  }

  public static AddDocumentsPresenterFactory create(final Provider<AdditionalDataRouter> interactor) {
    return new AddDocumentsPresenterFactory(interactor);
  }

  public static AddDocumentsPresenter provideAddDocumentsPresenter(final AdditionalDataRouter interactor) {
    return new AddDocumentsPresenter(interactor);
  }

  @Override
  public AddDocumentsPresenter get() {
    return provideAddDocumentsPresenter(interactor.get());
  }
}
