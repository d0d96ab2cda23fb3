/*
 * Dagger factory with no inputs; each get or newInstance call creates a new
 * MilaNorFeatureFragmentFactoryImpl with its no-argument constructor.
 */
package dalmevia;

import storiesfeature.MilaNorFeatureFragmentFactoryImpl;

public final class StoriesHolderFactory implements dagger.internal.Factory<MilaNorFeatureFragmentFactoryImpl> {
    /**
     * Class initialization of this nested holder creates the single factory instance on the first
     * getInstance call, without explicit locking.
     */
    private static final class SingletonHolder {
        private static final StoriesHolderFactory INSTANCE = new StoriesHolderFactory();

        private SingletonHolder() {
        }
    }

    public static StoriesHolderFactory getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public static MilaNorFeatureFragmentFactoryImpl newInstance() {
        return new MilaNorFeatureFragmentFactoryImpl();
    }

    @Override
    public MilaNorFeatureFragmentFactoryImpl get() {
        return newInstance();
    }
}
