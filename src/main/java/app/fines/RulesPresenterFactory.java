/*
 * Builds a RulesPresenter for Dagger from five dependencies. The constructor and create() only
 * store the five providers, and nothing is fetched from them until get() runs. get() pulls one
 * value from each provider and hands them to newInstance(), which calls the presenter constructor.
 * Each get() call therefore yields a new RulesPresenter, and whether those presenters share
 * dependencies depends only on how the providers are scoped.
 */
package app.fines;

import app.checkout.SdkPreferences;

import app.fines.di2.FinesMessageNotifier;

import dagger.internal.Factory;

import javax.inject.Provider;

import migration.MigrationInteractor;

import ru.quasano.sdk.fines.data.network.api.DefaultAPI;
import ru.quasano.sdk.fines.data.network.methods.apiv2.StateChargesGetResponse;
import ru.quasano.sdk.fines.presentation.rules.RulesPresenter;

public final class RulesPresenterFactory implements Factory<RulesPresenter> {
    private final Provider<FinesMessageNotifier> finesMessageNotifierProvider;
    private final Provider<DefaultAPI> defaultApiProvider;
    private final Provider<SdkPreferences> sdkPreferencesProvider;
    /**
     * Supplies the charge item the presenter is built for; like the other providers, it is read
     * once per get() call.
     */
    private final Provider<StateChargesGetResponse.Item> itemProvider;
    private final Provider<MigrationInteractor> migrationInteractorProvider;

    public RulesPresenterFactory(
            Provider<FinesMessageNotifier> finesMessageNotifierProvider,
            Provider<DefaultAPI> defaultApiProvider,
            Provider<SdkPreferences> sdkPreferencesProvider,
            Provider<StateChargesGetResponse.Item> itemProvider,
            Provider<MigrationInteractor> migrationInteractorProvider
    ) {
        this.finesMessageNotifierProvider = finesMessageNotifierProvider;
        this.defaultApiProvider = defaultApiProvider;
        this.sdkPreferencesProvider = sdkPreferencesProvider;
        this.itemProvider = itemProvider;
        this.migrationInteractorProvider = migrationInteractorProvider;
    }

    /**
     * Returns a new factory holding the given providers; no provider is called here.
     */
    public static RulesPresenterFactory create(
            Provider<FinesMessageNotifier> finesMessageNotifierProvider,
            Provider<DefaultAPI> defaultApiProvider,
            Provider<SdkPreferences> sdkPreferencesProvider,
            Provider<StateChargesGetResponse.Item> itemProvider,
            Provider<MigrationInteractor> migrationInteractorProvider) {
        return new RulesPresenterFactory(
                finesMessageNotifierProvider,
                defaultApiProvider,
                sdkPreferencesProvider,
                itemProvider,
                migrationInteractorProvider
        );
    }

    /**
     * Builds a presenter from values that are already resolved, without the providers; the
     * argument order follows the RulesPresenter constructor, so any change there must be mirrored
     * here.
     */
    public static RulesPresenter newInstance(
            FinesMessageNotifier finesMessageNotifier,
            DefaultAPI api,
            SdkPreferences sdkPreferences,
            StateChargesGetResponse.Item item,
            MigrationInteractor migrationInteractor) {
        return new RulesPresenter(
                finesMessageNotifier,
                api,
                sdkPreferences,
                item,
                migrationInteractor
        );
    }

    @Override
    public RulesPresenter get() {
        // Java evaluates arguments left to right, so the providers are queried in field order:
        // notifier, API, preferences, item, then migration interactor. A provider that throws
        // stops the chain before the later providers run.
        return newInstance(
                finesMessageNotifierProvider.get(),
                defaultApiProvider.get(),
                sdkPreferencesProvider.get(),
                itemProvider.get(),
                migrationInteractorProvider.get()
        );
    }
}
