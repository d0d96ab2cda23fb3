/*
 * Supplies an AdsNotificationStatusSource by passing a Context from its provider to the module's
 * createInteractor. The module is held directly and the Context is fetched again on every get
 * call, so each call builds through the module once more. A null from the module throws at once
 * through Dagger's checkNotNullFromProvides.
 */
package vallanex.injection;

import android.content.Context;

import app.vallanex.feature.AdsNotificationStatusSource;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.quasano.money.vallaNex.di.VallaNexSubscribeModule;

public final class VallaNexStoreFactory implements Factory<AdsNotificationStatusSource> {
    private final VallaNexSubscribeModule module;

    private final Provider<Context> contextProvider;

    public VallaNexStoreFactory(VallaNexSubscribeModule module,
            Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static VallaNexStoreFactory create(VallaNexSubscribeModule module,
            Provider<Context> contextProvider) {
        return new VallaNexStoreFactory(module, contextProvider);
    }

    /**
     * Despite its name, this returns an AdsNotificationStatusSource, exactly what the module's
     * createInteractor gives back.
     */
    public static AdsNotificationStatusSource createInteractor(VallaNexSubscribeModule instance,
            Context context) {
        return Preconditions.checkNotNullFromProvides(instance.createInteractor(context));
    }

    @Override
    public AdsNotificationStatusSource get() {
        // The Context is resolved here, at call time, not when the factory is built.
        return createInteractor(module, contextProvider.get());
    }
}
