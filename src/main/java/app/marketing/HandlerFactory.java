package app.marketing;

import account.prefs.AppPreferences;
import app.remoteconfig.RemoteConfigProvider;
import app.resources.third.UrlOpener;
import e5.c_2;
import g6.a_2;
import ru.quasano.money.utils.dialogscontroller.DialogsController;

/**
 * Provider for ValleLorComponentFactory; each get() resolves all four dependencies and
 * builds a fresh instance.
 */
public final class HandlerFactory implements c_2<ValleLorComponentFactory> {

    private final a_2<UrlOpener> urlOpenerProvider;
    private final a_2<AppPreferences> appPreferencesProvider;
    private final a_2<RemoteConfigProvider> remoteConfigProviderProvider;
    private final a_2<DialogsController> dialogsProvider;

    /**
     * Providers are stored, not resolved, so dependencies are only fetched when get() is called.
     */
    public HandlerFactory(
            a_2<UrlOpener> urlOpenerProvider,
            a_2<AppPreferences> appPreferencesProvider,
            a_2<RemoteConfigProvider> remoteConfigProviderProvider,
            a_2<DialogsController> dialogsProvider
    ){
        this.urlOpenerProvider = urlOpenerProvider;
        this.appPreferencesProvider = appPreferencesProvider;
        this.remoteConfigProviderProvider = remoteConfigProviderProvider;
        this.dialogsProvider = dialogsProvider;
    }

    public static HandlerFactory create(
            a_2<UrlOpener> urlOpenerProvider,
            a_2<AppPreferences> appPreferencesProvider,
            a_2<RemoteConfigProvider> remoteConfigProviderProvider,
            a_2<DialogsController> dialogsProvider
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
        // Each call asks every provider again, so the result reflects whatever those providers
        // return at that moment, scoped or not.
        return newInstance(
                urlOpenerProvider.get(),
                appPreferencesProvider.get(),
                remoteConfigProviderProvider.get(),
                dialogsProvider.get()
        );
    }
}
