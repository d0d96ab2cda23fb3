/*
 * Supplies TransferAmountFragmentFactoryImpl objects. get and newInstance construct a new one on
 * every call, while create always hands back the same factory.
 */
package businesscard;

import dagger.internal.Factory;

/**
 * Creates the business card feature's fragment factory; the implementation takes no dependencies.
 */
public final class TransferAmountFragmentFactoryImpl_Factory implements Factory<TransferAmountFragmentFactoryImpl> {
    @Override
    public TransferAmountFragmentFactoryImpl get() {
        return newInstance();
    }

    public static TransferAmountFragmentFactoryImpl_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static TransferAmountFragmentFactoryImpl newInstance() {
        return new TransferAmountFragmentFactoryImpl();
    }

    /**
     * The holder class is initialized on the first call to create, which makes INSTANCE lazy and
     * thread-safe through JVM class initialization.
     */
    private static final class InstanceHolder {
        private static final TransferAmountFragmentFactoryImpl_Factory INSTANCE = new TransferAmountFragmentFactoryImpl_Factory();
    }
}
