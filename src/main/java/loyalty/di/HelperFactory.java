/*
 * Stateless Dagger factory whose get builds a fresh OfferLauncherProviderImpl on every call; one
 * shared factory instance is reached through getInstance.
 */
package loyalty.di;

import dagger.internal.Factory;

public final class HelperFactory implements Factory<OfferLauncherProviderImpl> {
    public static HelperFactory getInstance() {
        return InstanceHolder.instance();
    }

    public static OfferLauncherProviderImpl createHelper() {
        return new OfferLauncherProviderImpl();
    }

    @Override
    public OfferLauncherProviderImpl get() {
        return createHelper();
    }

    /**
     * The JVM initializes this holder on the first getInstance call, creating INSTANCE lazily and
     * once without locking.
     */
    private static final class InstanceHolder {
        private static final HelperFactory INSTANCE = new HelperFactory();

        static HelperFactory instance() {
            return INSTANCE;
        }
    }
}
