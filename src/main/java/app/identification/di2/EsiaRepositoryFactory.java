/*
 * Supplies an IdentificationStatusesNavigator by calling StoreModule.provideStore. That method
 * takes no arguments, so this factory needs no other providers. Every get() calls the module again
 * and throws NullPointerException if it returns null.
 */
package app.identification.di2;

import app.identification.navigation.IdentificationStatusesNavigator;

public final class EsiaRepositoryFactory implements dagger.internal.Factory<IdentificationStatusesNavigator> {

    private final StoreModule storeModule;

    public EsiaRepositoryFactory(StoreModule storeModule) {
        this.storeModule = storeModule;
    }

    public static EsiaRepositoryFactory create(StoreModule storeModule) {
        return new EsiaRepositoryFactory(storeModule);
    }

    public static IdentificationStatusesNavigator provideStore(StoreModule storeModule) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(storeModule.provideStore());
    }

    @Override
    public IdentificationStatusesNavigator get() {
        return provideStore(storeModule);
    }
}
