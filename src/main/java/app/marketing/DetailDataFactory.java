package app.marketing;

import dagger.internal.Factory;

/**
 * Provider that hands out a new ValleLorPopupFactoryImpl on every get(); the factory
 * itself is a shared instance.
 */
public final class DetailDataFactory implements Factory<ValleLorPopupFactoryImpl> {

    public static DetailDataFactory getInstance() {
        return InstanceHolder.getInstance();
    }

    public static ValleLorPopupFactoryImpl createInstance() {
        return new ValleLorPopupFactoryImpl();
    }

    @Override
    public ValleLorPopupFactoryImpl get() {
        return createInstance();
    }

    /**
     * Holder idiom: INSTANCE is created lazily on first getInstance() call, thread-safe through
     * class initialization.
     */
    private static final class InstanceHolder {

        private static final DetailDataFactory INSTANCE = new DetailDataFactory();

        static DetailDataFactory getInstance(){
            return INSTANCE;
        }
    }
}
