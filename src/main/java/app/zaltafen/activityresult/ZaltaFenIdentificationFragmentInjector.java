/*
 * Member-injection helpers for ZaltaFenIdentificationFragment: each static method takes the
 * fragment and one dependency and assigns it to a field with no null check, so a later call
 * replaces an earlier value.
 */
package app.zaltafen.activityresult;

import analytics4.AnalyticsListener;

import ru.quasano.money.zaltaFen.identification.ZaltaFenIdentificationFragment;

import zaltafen.navigation.ZaltaFenRouter;

import network.IdentificationRepository;

/**
 * Each method writes one fragment field directly: analyticsSender, integration and interactor, in
 * that order.
 */
public final class ZaltaFenIdentificationFragmentInjector {
  public static void injectAnalyticsSender(ZaltaFenIdentificationFragment instance,
      AnalyticsListener viewModelFactory) {
    // The AnalyticsListener arrives under the parameter name viewModelFactory and is stored as
    // analyticsSender.
    instance.analyticsSender = viewModelFactory;
  }

  public static void injectIntegration(ZaltaFenIdentificationFragment instance,
      ZaltaFenRouter interactor) {
    instance.integration = interactor;
  }

  public static void injectInteractor(ZaltaFenIdentificationFragment instance, IdentificationRepository router) {
    // The IdentificationRepository passed as router is what ends up in the interactor field.
    instance.interactor = router;
  }
}
