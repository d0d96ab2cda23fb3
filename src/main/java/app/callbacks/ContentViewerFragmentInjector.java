/*
 * Static setters storing ContentViewerFragment's dependencies in its public fields. Each call
 * replaces any earlier value and makes no null check.
 */
package app.callbacks;

import analytics4.AnalyticsListener;

import content.reactions.ContentReactionRepository;

import ru.quasano.money.milanor.contentViewer.presentation.ContentViewerFragment;

// injector class for fragment ContentViewerFragment
public final class ContentViewerFragmentInjector {
  /**
   * An AnalyticsListener is stored in the field named analyticsSender.
   */
  public static void injectAnalyticsSender(ContentViewerFragment fragment, AnalyticsListener analyticsSender) {
    fragment.analyticsSender = analyticsSender;
  }

  public static void injectContentReactionRepository(ContentViewerFragment fragment,
      ContentReactionRepository contentReactionRepository) {
    fragment.contentReactionRepository = contentReactionRepository;
  }
}
