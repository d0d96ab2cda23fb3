/*
 * Dagger factory for WebPaymentPresenter. get() reads one value from each of its two providers and
 * passes them to newInstance, which calls the presenter's constructor. create() only wraps the
 * factory constructor, so the static and instance paths build presenters the same way.
 */
package webpayment;

import app.fines.di2.FinesMessageNotifier;
import dagger.internal.Factory;
import javax.inject.Provider;
import payment.cards2.CardRepository;
import ru.quasano.sdk.fines.presentation.payments.webpayment.WebPaymentPresenter;

/**
 * Supplies WebPaymentPresenter instances; each get() builds a new presenter from the current value of
 * every provider.
 */
public final class WebPaymentPresenterFactory implements Factory<WebPaymentPresenter> {
  /**
   * Despite its name, this provider supplies the FinesMessageNotifier that becomes the presenter's
   * first constructor argument.
   */
  private final Provider<FinesMessageNotifier> routerProvider;

  /**
   * Despite its name, this provider supplies the CardRepository passed second to the presenter.
   */
  private final Provider<CardRepository> interactorProvider;

  public WebPaymentPresenterFactory(Provider<FinesMessageNotifier> routerProvider, Provider<CardRepository> interactorProvider) {
    this.routerProvider = routerProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public WebPaymentPresenter get() {
    // Java evaluates arguments left to right, so the notifier provider is asked first. The
    // provider, not this factory, decides whether the values are shared between presenters.
    return newInstance(routerProvider.get(), interactorProvider.get());
  }

  public static WebPaymentPresenterFactory create(Provider<FinesMessageNotifier> routerProvider, Provider<CardRepository> interactorProvider) {
    return new WebPaymentPresenterFactory(routerProvider, interactorProvider);
  }

  public static WebPaymentPresenter newInstance(FinesMessageNotifier router, CardRepository interactor) {
    return new WebPaymentPresenter(router, interactor);
  }
}
