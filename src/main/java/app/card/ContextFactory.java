/*
 * Dagger factory for AppContextHolder: get pulls a Context from the provider on each call and
 * passes it to newInstance, which wraps it in a new holder.
 */
package app.card;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContextFactory implements Factory<AppContextHolder> {
  private final Provider<Context> contextProvider;

  public ContextFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppContextHolder get() {
    return newInstance(contextProvider.get());
  }

  public static ContextFactory create(Provider<Context> contextProvider) {
    return new ContextFactory(contextProvider);
  }

  public static AppContextHolder newInstance(Context context) {
    return new AppContextHolder(context);
  }
}
