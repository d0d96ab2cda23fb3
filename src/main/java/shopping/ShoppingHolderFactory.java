/*
 * A Dagger Factory with no dependencies that creates a new ShoppingScreenFactoryImpl on every
 * get(), so one shared factory instance can serve all callers.
 */
package shopping;

import dagger.internal.Factory;

public final class ShoppingHolderFactory implements Factory<ShoppingScreenFactoryImpl> {

    /**
     * Lazy holder: the JVM initializes INSTANCE once, on the first access through getInstance.
     */
    private static final class SingletonHolder {
        private static final ShoppingHolderFactory INSTANCE = new ShoppingHolderFactory();
        static ShoppingHolderFactory getInstance() {
            return INSTANCE;
        }
    }

    public static ShoppingHolderFactory getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Returns a fresh instance on each call; nothing is cached.
     */
    public static ShoppingScreenFactoryImpl createHolder() {
        return new ShoppingScreenFactoryImpl();
    }

    @Override
    public ShoppingScreenFactoryImpl get() {
        return createHolder();
    }
}
