/*
 * Supplies ContactlessCardRepository by calling AppModule.provideHceService(), which takes no
 * arguments. get() delegates to the static provideHceService, which throws NullPointerException if
 * the module returns null.
 */
package app.di4;

import app.contactless.card.ContactlessCardRepository;
import ru.quasano.money.di.AppModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceFactory implements Factory<ContactlessCardRepository> {
    private final AppModule module;

    public ServiceFactory(AppModule module) {
        this.module = module;
    }

    public static ServiceFactory create(AppModule module) {
        return new ServiceFactory(module);
    }

    public static ContactlessCardRepository provideHceService(AppModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideHceService());
    }

    @Override
    public ContactlessCardRepository get() {
        // No instance is cached here, so every call reaches the module.
        return provideHceService(module);
    }
}
