/*
 * Fills four fields of a VelviRenListFragment, one static method per field: a MoneyFormatter, an
 * AnalyticsListener, a LocalCategoriesStorage and a ShowcaseDao. Each method writes a different
 * field, so they can be called in any order, and none checks its argument for null.
 */
package app.autopay;

import analytics4.AnalyticsListener;

import app.dao.LocalCategoriesStorage;

import app.dao.ShowcaseDao;

import app.datetime.format.MoneyFormatter;

import ru.quasano.money.velviren.view.VelviRenListFragment;

public final class VelviRenListFragmentInjector {

    public static void injectCurrencyFormatter(
            VelviRenListFragment instance,
            MoneyFormatter currencyFormatter
    ) {
        instance.currencyFormatter = currencyFormatter;
    }

    public static void injectAnalyticsSender(
            VelviRenListFragment instance,
            AnalyticsListener analyticsSender
    ) {
        instance.analyticsSender = analyticsSender;
    }

    /**
     * The LocalCategoriesStorage goes into the field named showcaseRepresentationRepository.
     */
    public static void injectShowcaseRepresentationRepository(
            VelviRenListFragment instance,
            LocalCategoriesStorage showcaseRepresentationRepository
    ) {
        instance.showcaseRepresentationRepository = showcaseRepresentationRepository;
    }

    public static void injectShowcaseReferenceRepository(
            VelviRenListFragment instance,
            ShowcaseDao showcaseReferenceRepository
    ) {
        instance.showcaseReferenceRepository = showcaseReferenceRepository;
    }
}
