/*
 * Supplies a VallaNexStateStore by taking AppPreferences from its provider and passing it to the
 * module's createStateStore. A null result from the module is turned into an error at once by
 * Dagger's checkNotNullFromProvides, rather than reaching the code that injects the store.
 */
package vallanex.injection;

import account.prefs.AppPreferences;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import marketing.pushstate.VallaNexStateStore;

public final class VallaNexApiFactory implements Factory<VallaNexStateStore> {
    private final VallaNexStateStoreModule module;

    private final Provider<AppPreferences> storeProvider;

    /**
     * The module is held directly, while the preferences are held as a Provider and resolved only
     * in get.
     */
    public VallaNexApiFactory(VallaNexStateStoreModule module, Provider<AppPreferences> storeProvider) {
        this.module = module;
        this.storeProvider = storeProvider;
    }

    public static VallaNexApiFactory create(VallaNexStateStoreModule module,
            Provider<AppPreferences> storeProvider) {
        return new VallaNexApiFactory(module, storeProvider);
    }

    /**
     * Static so callers holding a module and AppPreferences can get a store without a factory
     * instance.
     */
    public static VallaNexStateStore provideVallaNexStateStore(VallaNexStateStoreModule instance,
            AppPreferences store) {
        return Preconditions.checkNotNullFromProvides(instance.createStateStore(store));
    }

    @Override
    public VallaNexStateStore get() {
        // Builds a new store on every call; the component keeps one where it needs one.
        return provideVallaNexStateStore(module, storeProvider.get());
    }
}
