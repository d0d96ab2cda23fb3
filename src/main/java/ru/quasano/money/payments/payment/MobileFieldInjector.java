/*
 * Sets three fields of a MobileFragment from outside the class: the analytics listener, the
 * showcase DAO and the local categories storage. Each static method does one assignment with no
 * null check, so a null argument is stored as is, and the calls may come in any order.
 */
package ru.quasano.money.payments.payment;

import analytics4.AnalyticsListener;
import app.dao.LocalCategoriesStorage;
import app.dao.ShowcaseDao;

/**
 * Use for local field injection.
 *
 * @see AnalyticsListener
 * @see ShowcaseDao
 * @see LocalCategoriesStorage
 */
public final class MobileFieldInjector {

    public static void injectAnalyticsTracker(MobileFragment mobileFragment, AnalyticsListener analyticsTracker) {
        mobileFragment.analyticsTracker = analyticsTracker;
    }

    public static void injectShowcaseStorage(MobileFragment mobileFragment, ShowcaseDao showcaseStorage) {
        mobileFragment.showcaseStorage = showcaseStorage;
    }

    public static void injectShowcaseRepository(MobileFragment mobileFragment, LocalCategoriesStorage showcaseRepository) {
        mobileFragment.showcaseRepository = showcaseRepository;
    }
}
