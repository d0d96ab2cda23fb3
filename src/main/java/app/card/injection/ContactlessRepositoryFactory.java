package app.card.injection;

import hce.order.ContactlessStatusSource;

/**
 * Supplies the card emulation checker, which needs only the module.
 */
public final class ContactlessRepositoryFactory implements e5.c_2<ContactlessStatusSource> {

    private final ContactlessModule module;

    public ContactlessRepositoryFactory(ContactlessModule module) {
        this.module = module;
    }

    public static ContactlessRepositoryFactory create(ContactlessModule module) {
        return new ContactlessRepositoryFactory(module);
    }

    public static ContactlessStatusSource provide(ContactlessModule module) {
        return e5.f_2.f(module.createCardEmulationChecker());
    }

    @Override
    public ContactlessStatusSource get() {
        // A new checker is requested from the module on every call.
        return provide(module);
    }
}
