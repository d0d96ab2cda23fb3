/*
 * Dagger factory for ContextStringProvider: create() wraps a Context provider, and get() takes one
 * Context from it and passes it to newInstance(), which calls the constructor.
 */
package utils;

import android.content.Context;

import app.checkout.ContextStringProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a {@link ContextStringProvider} over the context the provider yields on each call.
 */
public final class ResourceManagerFactory implements Factory<ContextStringProvider> {
  private final Provider<Context> contextProvider;

  public ResourceManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ContextStringProvider get() {
    // Which Context arrives, and whether it is the same one each time, is decided by the
    // provider's binding.
    return newInstance(contextProvider.get());
  }

  public static ResourceManagerFactory create(Provider<Context> contextProvider) {
    return new ResourceManagerFactory(contextProvider);
  }

  public static ContextStringProvider newInstance(Context context) {
    return new ContextStringProvider(context);
  }
}
