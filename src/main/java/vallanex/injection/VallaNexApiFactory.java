package vallanex.injection;

import account.prefs.AppPreferences;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import marketing.pushstate.VallaNexStateStore;

public final class VallaNexApiFactory implements Factory<VallaNexStateStore> {
    private final VallaNexApiProvider module;

    private final Provider<AppPreferences> storeProvider;

    public VallaNexApiFactory(VallaNexApiProvider module, Provider<AppPreferences> storeProvider) {
        this.module = module;
        this.storeProvider = storeProvider;
    }

    public static VallaNexApiFactory create(VallaNexApiProvider module,
            Provider<AppPreferences> storeProvider) {
        return new VallaNexApiFactory(module, storeProvider);
    }

    /**
     * Returns the state store built from the preferences and fails if the module method returns
     * null.
     */
    public static VallaNexStateStore provideVallaNexApi(VallaNexApiProvider instance,
            AppPreferences store) {
        return Preconditions.checkNotNullFromProvides(instance.createStateStore(store));
    }

    @Override
    public VallaNexStateStore get() {
        // Builds a new store on every call; the component keeps one where it needs one.
        return provideVallaNexApi(module, storeProvider.get());
    }
}
