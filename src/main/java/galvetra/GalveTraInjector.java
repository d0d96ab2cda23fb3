/*
 * Fills dependencies of the GalveTra list activity by assigning each argument to one of its
 * fields, with no checks and no required order. The parameter type decides which field is filled.
 */
package galvetra;

import app.dao.LocalCategoriesStorage;
import app.dao.ShowcaseDao;

import analytics4.AnalyticsListener;

import app.resources.third.UrlOpener;

import ru.quasano.money.galveTra.GalveTraListActivity;
import ru.quasano.money.images.loader.ImageLoader;

public final class GalveTraInjector {

    /**
     * Stores the analytics listener in the navigator field.
     */
    public static void setRouter(GalveTraListActivity galveTraListActivity,
                                 AnalyticsListener analyticsListener) {
        galveTraListActivity.navigator = analyticsListener;
    }

    public static void setImageLoader(GalveTraListActivity galveTraListActivity,
                                      ImageLoader imageLoader) {
        galveTraListActivity.imageLoader = imageLoader;
    }

    /**
     * Stores the showcase DAO in showcaseReferenceRepository.
     */
    public static void setCategoryIdResolver(GalveTraListActivity galveTraListActivity,
                                             ShowcaseDao showcaseDao) {
        galveTraListActivity.showcaseReferenceRepository = showcaseDao;
    }

    /**
     * Stores the local categories storage in showcaseRepresentationRepository.
     */
    public static void setCategoryRepository(GalveTraListActivity galveTraListActivity,
                                             LocalCategoriesStorage localCategoriesStorage) {
        galveTraListActivity.showcaseRepresentationRepository = localCategoriesStorage;
    }

    /**
     * Stores the URL opener in webManager.
     */
    public static void setTracker(GalveTraListActivity galveTraListActivity,
                                  UrlOpener webManager) {
        galveTraListActivity.webManager = webManager;
    }
}
