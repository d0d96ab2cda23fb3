/*
 * Static setters that fill the dependency fields of a DetailsResultFragment, one method per field,
 * each a plain assignment with no null check, so a later call replaces an earlier value. Several
 * field names differ from the stored type, so match a dependency to its field by method name
 * rather than by type.
 */
package app.injection.details;

import account.AccountProvider;

import account.prefs.AppPreferences;

import account.prefs.di.AccountPrefsProvider;

import analytics4.AnalyticsListener;

import app.dao.LocalCategoriesStorage;
import app.dao.OperationDao;
import app.dao.ShowcaseDao;

import app.remoteconfig.RemoteConfigProvider;

import app.resources.third.UrlOpener;

import bank.lookup.BankFinder;

import ru.quasano.money.result.details.DetailsResultFragment;
import ru.evtatia.sdk.yooprofiler.YooProfiler;

public final class DetailsResultFragmentInjector {
    public static void injectAccountPrefsProvider(DetailsResultFragment instance, AccountPrefsProvider target) {
        // AccountPrefsProvider goes into accountPrefsProvider.
        instance.accountPrefsProvider = target;
    }

    public static void injectAccountProvider(DetailsResultFragment instance, AccountProvider target) {
        instance.accountProvider = target;
    }

    public static void injectAnalyticsSender(DetailsResultFragment instance, AnalyticsListener target) {
        instance.analyticsSender = target;
    }

    /**
     * A RemoteConfigProvider goes into applicationConfig.
     */
    public static void injectApplicationConfig(DetailsResultFragment instance, RemoteConfigProvider target) {
        instance.applicationConfig = target;
    }

    /**
     * A BankFinder is stored in banksManager.
     */
    public static void injectBanksManager(DetailsResultFragment instance, BankFinder target) {
        instance.banksManager = target;
    }

    /**
     * An OperationDao goes into operationsDatabaseRepository.
     */
    public static void injectOperationsDatabaseRepository(DetailsResultFragment instance, OperationDao target) {
        instance.operationsDatabaseRepository = target;
    }

    public static void injectPrefs(DetailsResultFragment instance, AppPreferences target) {
        instance.prefs = target;
    }

    /**
     * A YooProfiler goes into the field named profiler.
     */
    public static void injectProfiler(DetailsResultFragment instance, YooProfiler target) {
        instance.profiler = target;
    }

    /**
     * A ShowcaseDao goes into showcaseReferenceRepository.
     */
    public static void injectShowcaseReferenceRepository(DetailsResultFragment instance, ShowcaseDao target) {
        instance.showcaseReferenceRepository = target;
    }

    /**
     * A LocalCategoriesStorage goes into showcaseRepresentationRepository.
     */
    public static void injectShowcaseRepresentationRepository(DetailsResultFragment instance, LocalCategoriesStorage target) {
        instance.showcaseRepresentationRepository = target;
    }

    /**
     * A UrlOpener goes into webManager.
     */
    public static void injectWebManager(DetailsResultFragment instance, UrlOpener target) {
        instance.webManager = target;
    }
}
