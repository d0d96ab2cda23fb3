/*
 * Supplies a ContactlessStatusSource from the module's createCardEmulationChecker method, with no
 * other dependencies. Each get() calls the module again through provide(), and a null result
 * throws instead of being returned.
 */
package app.card.injection;

import hce.order.ContactlessStatusSource;

public final class ContactlessRepositoryFactory implements dagger.internal.Factory<ContactlessStatusSource> {

    private final ContactlessModule module;

    public ContactlessRepositoryFactory(ContactlessModule module) {
        this.module = module;
    }

    public static ContactlessRepositoryFactory create(ContactlessModule module) {
        return new ContactlessRepositoryFactory(module);
    }

    public static ContactlessStatusSource provide(ContactlessModule module) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.createCardEmulationChecker());
    }

    @Override
    public ContactlessStatusSource get() {
        return provide(module);
    }
}
