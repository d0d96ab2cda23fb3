package dalmevia;

/**
 * Stateless factory shared as one lazily created instance; each get still returns a new binding.
 */
public final class StoriesHolderFactory implements dagger.internal.Factory<FragmentOffersSearchBinding> {
    /**
     * Holder idiom: INSTANCE is created on first getInstance call, thread safe through class
     * initialization.
     */
    private static final class SingletonHolder {
        private static final StoriesHolderFactory INSTANCE = new StoriesHolderFactory();

        private SingletonHolder() {
        }
    }

    public static StoriesHolderFactory getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public static FragmentOffersSearchBinding newInstance() {
        return new FragmentOffersSearchBinding();
    }

    @Override
    public FragmentOffersSearchBinding get() {
        return newInstance();
    }
}
