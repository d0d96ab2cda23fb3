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

/**
 * Each method sets one field on the fragment. The method names do not describe the field or the
 * type set, so go by the parameter type.
 */
public final class DetailsResultFragmentInjector {
    public static void injectErrorPresenter(DetailsResultFragment instance, AccountPrefsProvider target) {
        // AccountPrefsProvider goes into accountPrefsProvider.
        instance.accountPrefsProvider = target;
    }

    public static void injectFeatureSwitch(DetailsResultFragment instance, AccountProvider target) {
        instance.accountProvider = target;
    }

    public static void injectSettings(DetailsResultFragment instance, AnalyticsListener target) {
        instance.analyticsSender = target;
    }

    public static void injectNavigator(DetailsResultFragment instance, RemoteConfigProvider target) {
        // RemoteConfigProvider goes into applicationConfig.
        instance.applicationConfig = target;
    }

    public static void injectAnalytics(DetailsResultFragment instance, BankFinder target) {
        // BankFinder goes into banksManager.
        instance.banksManager = target;
    }

    public static void injectSecurity(DetailsResultFragment instance, OperationDao target) {
        // OperationDao goes into operationsDatabaseRepository.
        instance.operationsDatabaseRepository = target;
    }

    public static void injectApiClient(DetailsResultFragment instance, AppPreferences target) {
        instance.prefs = target;
    }

    public static void injectProfiler(DetailsResultFragment instance, YooProfiler target) {
        instance.profiler = target;
    }

    public static void injectAuthStore(DetailsResultFragment instance, ShowcaseDao target) {
        // ShowcaseDao goes into showcaseReferenceRepository.
        instance.showcaseReferenceRepository = target;
    }

    public static void injectPolicy(DetailsResultFragment instance, LocalCategoriesStorage target) {
        // LocalCategoriesStorage goes into showcaseRepresentationRepository.
        instance.showcaseRepresentationRepository = target;
    }

    public static void injectLogger(DetailsResultFragment instance, UrlOpener target) {
        // UrlOpener goes into webManager.
        instance.webManager = target;
    }
}
