/*
 * Static member-injection helpers for SelviNorDialog that store an AnalyticsListener, an
 * ImageLoader and a LinkRouter into its fields named analyticsSender, imageLoader and integration;
 * each argument is stored unchecked.
 */
package selvinor;

import analytics4.AnalyticsListener;

import app.navigation.LinkRouter;

import ru.quasano.money.images.loader.ImageLoader;
import ru.quasano.money.offers.promo.SelviNorDialog;

/**
 * Member injection for SelviNorDialog; method names do not match the fields they set.
 */
public final class SelviNorDialogInjector {

  public static void injectAnalyticsSender(final SelviNorDialog instance, final AnalyticsListener analyticsSender) {
    instance.analyticsSender = analyticsSender;
  }

  public static void injectImageLoader(final SelviNorDialog instance, final ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectIntegration(final SelviNorDialog instance, final LinkRouter integration) {
    instance.integration = integration;
  }
}
