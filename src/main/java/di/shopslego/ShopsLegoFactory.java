/*
 * Supplies ShopsLegoFragmentProvider objects through one factory instance, created lazily in a
 * nested holder class. The factory is shared, but get builds a new provider object on every call.
 */
package di.shopslego;

import dagger.internal.Factory;

public final class ShopsLegoFactory implements Factory<ShopsLegoFragmentProvider> {
  public static ShopsLegoFactory getInstance() {
    return SingletonHolder.getInstance();
  }

  public static ShopsLegoFragmentProvider createInstance() {
    return new ShopsLegoFragmentProvider();
  }

  @Override
  public ShopsLegoFragmentProvider get() {
    // No caching happens here: two get calls return two separate ShopsLegoFragmentProvider
    // objects.
    return createInstance();
  }

  private static final class SingletonHolder {
    private static final ShopsLegoFactory INSTANCE = new ShopsLegoFactory();

    static ShopsLegoFactory getInstance() {
      return INSTANCE;
    }
  }
}
