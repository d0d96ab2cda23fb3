/*
 * Static setter storing an AnalyticsListener in BaseTransfersActivity's public analyticsSender
 * field, with no null check; a later call replaces it.
 */
package transfer.ui;

import analytics4.AnalyticsListener;

import ru.quasano.money.transfers.BaseTransfersActivity;

// injector class for activity BaseTransfersActivity
public final class BaseTransfersActivityInjector {
  public static void injectAnalyticsSender(BaseTransfersActivity activity, AnalyticsListener analyticsSender) {
    activity.analyticsSender = analyticsSender;
  }
}
