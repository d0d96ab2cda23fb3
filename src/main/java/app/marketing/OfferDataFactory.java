package app.marketing;

import dagger.internal.Factory;

/**
 * Provider that hands out a new ValleLorIntentFactoryImpl on every get(); the factory
 * itself is a shared instance.
 */
public final class OfferDataFactory implements Factory<ValleLorIntentFactoryImpl> {

    public static OfferDataFactory getInstance() {
        return InstanceHolder.getInstance();
    }

    public static ValleLorIntentFactoryImpl createInstance() {
        return new ValleLorIntentFactoryImpl();
    }

    @Override
    public ValleLorIntentFactoryImpl get() {
        return createInstance();
    }

    /**
     * Holder idiom: INSTANCE is created lazily on first getInstance() call, and JVM class
     * initialization makes that thread-safe.
     */
    private static final class InstanceHolder {

        private static final OfferDataFactory INSTANCE = new OfferDataFactory();

        static OfferDataFactory getInstance(){
            return INSTANCE;
        }
    }
}
