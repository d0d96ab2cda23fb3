package shopping;

import dagger.internal.Factory;

/**
 * Stateless factory, so a single lazily created instance serves every caller.
 */
public final class ShoppingScreenFactoryImplFactory implements Factory<ShoppingScreenFactoryImpl> {

    /**
     * Holder class idiom: INSTANCE is created on first use, and class loading makes this
     * thread-safe.
     */
    private static final class SingletonHolder {
        private static final ShoppingScreenFactoryImplFactory INSTANCE = new ShoppingScreenFactoryImplFactory();
        static ShoppingScreenFactoryImplFactory getInstance() {
            return INSTANCE;
        }
    }

    public static ShoppingScreenFactoryImplFactory getInstance() {
        return SingletonHolder.getInstance();
    }

    public static ShoppingScreenFactoryImpl createHolder() {
        return new ShoppingScreenFactoryImpl();
    }

    @Override
    public ShoppingScreenFactoryImpl get() {
        // Each get() returns a new ShoppingScreenFactoryImpl; only the factory itself is a
        // singleton.
        return createHolder();
    }
}
