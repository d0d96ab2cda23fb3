/*
 * Supplies a fresh CashbackFragmentFactoryImpl on each get(), while the factory object itself is
 * one shared instance.
 */
package cashback.di2;

public final class CashbackConfigProvider implements dagger.internal.Factory<CashbackFragmentFactoryImpl> {
    public static CashbackConfigProvider create() {
        return CashbackConfigHolder.getInstance();
    }

    public static CashbackFragmentFactoryImpl newInstance() {
        return new CashbackFragmentFactoryImpl();
    }

    @Override
    public CashbackFragmentFactoryImpl get() {
        return newInstance();
    }

    /**
     * The JVM initialises this holder on its first use in create(), so one instance is built
     * lazily without explicit locking.
     */
    private static final class CashbackConfigHolder {
        private static final CashbackConfigProvider INSTANCE = new CashbackConfigProvider();

        static CashbackConfigProvider getInstance() {
            return INSTANCE;
        }
    }
}
