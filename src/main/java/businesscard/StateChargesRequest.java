package businesscard;

import dagger.internal.Factory;

/**
 * Creates the business card feature's fragment factory; the implementation takes no dependencies.
 */
public final class StateChargesRequest implements Factory<TransferAmountFragmentFactoryImpl> {
    @Override
    public TransferAmountFragmentFactoryImpl get() {
        return newInstance();
    }

    public static StateChargesRequest create() {
        return InstanceHolder.INSTANCE;
    }

    public static TransferAmountFragmentFactoryImpl newInstance() {
        return new TransferAmountFragmentFactoryImpl();
    }

    private static final class InstanceHolder {
        private static final StateChargesRequest INSTANCE = new StateChargesRequest();
    }
}
