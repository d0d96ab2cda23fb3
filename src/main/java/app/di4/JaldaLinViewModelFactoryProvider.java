/*
 * Builds a JaldaLinViewModelFactory by passing an AnalyticsListener, a JaldaLinStateMapper and a
 * FlagHolder to JaldaLinModule.provideJaldaLinViewModelFactory. The mapper is the type that
 * JaldaLinStateMapperFactory's static method returns from the same module type.
 */
package app.di4;

import analytics4.AnalyticsListener;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import flags.FlagHolder;
import app.auth.jaldalin.JaldaLinStateMapper;
import ru.quasano.money.auth.jaldaLin.impl.JaldaLinViewModelFactory;

public final class JaldaLinViewModelFactoryProvider implements Factory<JaldaLinViewModelFactory> {
  // Provision goes through the static method only.
  @Override
  public JaldaLinViewModelFactory get() {
    throw new UnsupportedOperationException();
  }

  public static JaldaLinViewModelFactory provideJaldaLinViewModelFactory(
      JaldaLinModule instance, AnalyticsListener analyticsListener,
      JaldaLinStateMapper jaldaLinStateMapper, FlagHolder flagHolder) {
    // The arguments reach the module in the order they were received, and a null result throws a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideJaldaLinViewModelFactory(analyticsListener, jaldaLinStateMapper, flagHolder));
  }
}
