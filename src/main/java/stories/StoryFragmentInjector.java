/*
 * Static field-injection helpers for StoryFragment: each method writes one dependency, the
 * analytics listener, the shopping navigator or the content handler, straight into the matching
 * fragment field, and they can run in any order.
 */
package stories;

import analytics4.AnalyticsListener;
import app.feature.article.ShoppingNavigator;
import content.view.ContentHandler;

import ru.quasano.money.milanor.stories.story.presentation.StoryFragment;

public final class StoryFragmentInjector {
    public static void injectAnalyticsListener(StoryFragment injectedObject, AnalyticsListener analyticsListener)  {
        injectedObject.analyticsListener = analyticsListener;
    }

    public static void injectShoppingNavigator(StoryFragment injectedObject, ShoppingNavigator shoppingNavigator)  {
        injectedObject.shoppingNavigator = shoppingNavigator;
    }

    public static void injectContentHandler(StoryFragment injectedObject, ContentHandler contentHandler)  {
        injectedObject.contentHandler = contentHandler;
    }
}
