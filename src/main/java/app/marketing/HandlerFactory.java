/*
 * Builds a new ValleLorComponentFactory each time get() is called, from four dependencies taken
 * from the Providers it holds. get() pulls one value from each provider and passes them to the
 * static newInstance, which calls the component factory's constructor. create and the public
 * constructor are two equal ways to set up the provider. Nothing is resolved at construction;
 * every dependency is fetched afresh on each get().
 */
package app.marketing;

import account.prefs.AppPreferences;
import app.remoteconfig.RemoteConfigProvider;
import app.resources.third.UrlOpener;
import dagger.internal.Factory;
import javax.inject.Provider;
import ru.quasano.money.utils.dialogscontroller.DialogsController;

/**
 * Provider for ValleLorComponentFactory; each get() resolves all four dependencies and
 * builds a fresh instance.
 */
public final class HandlerFactory implements Factory<ValleLorComponentFactory> {

    /**
     * Providers are stored rather than resolved values, so each get() asks them again at call time
     * instead of reusing what existed when this factory was built.
     */
    private final Provider<UrlOpener> urlOpenerProvider;
    private final Provider<AppPreferences> appPreferencesProvider;
    private final Provider<RemoteConfigProvider> remoteConfigProviderProvider;
    private final Provider<DialogsController> dialogsProvider;

    /**
     * Stores the four providers without calling them or checking them for null, so a null provider
     * only fails later, when get() calls it.
     */
    public HandlerFactory(
            Provider<UrlOpener> urlOpenerProvider,
            Provider<AppPreferences> appPreferencesProvider,
            Provider<RemoteConfigProvider> remoteConfigProviderProvider,
            Provider<DialogsController> dialogsProvider
    ){
        this.urlOpenerProvider = urlOpenerProvider;
        this.appPreferencesProvider = appPreferencesProvider;
        this.remoteConfigProviderProvider = remoteConfigProviderProvider;
        this.dialogsProvider = dialogsProvider;
    }

    /**
     * Static equivalent of the constructor with the same argument order. It adds nothing beyond
     * calling new.
     */
    public static HandlerFactory create(
            Provider<UrlOpener> urlOpenerProvider,
            Provider<AppPreferences> appPreferencesProvider,
            Provider<RemoteConfigProvider> remoteConfigProviderProvider,
            Provider<DialogsController> dialogsProvider
    ){
        return  new HandlerFactory(
                urlOpenerProvider,
                appPreferencesProvider,
                remoteConfigProviderProvider,
                dialogsProvider
        );
    }

    /**
     * Argument order must match the ValleLorComponentFactory constructor: opener,
     * preferences, remote config, dialogs.
     */
    public static ValleLorComponentFactory newInstance(
            UrlOpener urlOpener,
            AppPreferences appPreferences,
            RemoteConfigProvider remoteConfigProvider,
            DialogsController dialogsController
    ) {
        return new ValleLorComponentFactory(
                urlOpener,
                appPreferences,
                remoteConfigProvider,
                dialogsController
        );
    }

    @Override
    public ValleLorComponentFactory get() {
        // Java evaluates arguments left to right, so each get() calls the providers in this order,
        // opener first and dialogs last, once each.
        return newInstance(
                urlOpenerProvider.get(),
                appPreferencesProvider.get(),
                remoteConfigProviderProvider.get(),
                dialogsProvider.get()
        );
    }
}
