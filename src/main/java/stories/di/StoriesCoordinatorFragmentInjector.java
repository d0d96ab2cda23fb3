/*
 * Sets StoriesCoordinatorFragment's analytics listener and content-read use case by direct field
 * assignment; the two methods are independent and have no required order.
 */
package stories.di;

import analytics4.AnalyticsListener;

import app.content.read.ContentReadUseCase;

import ru.quasano.money.milanor.stories.coordinator.presentation.StoriesCoordinatorFragment;

public final class StoriesCoordinatorFragmentInjector {
  public static void injectAnalyticsListener(StoriesCoordinatorFragment fragment,
      AnalyticsListener analyticsListener) {
    fragment.analyticsListener = analyticsListener;
  }

  /**
   * No null check; the argument is stored as given.
   */
  public static void injectContentReadUseCase(StoriesCoordinatorFragment fragment,
      ContentReadUseCase contentReadUseCase) {
    fragment.contentReadUseCase = contentReadUseCase;
  }
}
