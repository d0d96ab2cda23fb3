package app.marketing;

import dagger.internal.Factory;

/**
 * Provider that hands out a new ValleLorPopupFactoryImpl on every get(); the factory
 * itself is a shared instance.
 */
public final class ValleLorPopupFactoryImpl_Factory implements Factory<ValleLorPopupFactoryImpl> {

    public static ValleLorPopupFactoryImpl_Factory getInstance() {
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

        private static final ValleLorPopupFactoryImpl_Factory INSTANCE = new ValleLorPopupFactoryImpl_Factory();

        static ValleLorPopupFactoryImpl_Factory getInstance(){
            return INSTANCE;
        }
    }
}
