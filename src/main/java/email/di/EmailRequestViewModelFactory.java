/*
 * Supplies a ViewModel by calling EmailRequestModule.viewModelV2; get calls the module anew each
 * time, so nothing is cached here.
 */
package email.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.quasano.money.auth.controller.email.di.EmailRequestModule;

public final class EmailRequestViewModelFactory implements Factory<ViewModel> {
  /**
   * Held directly rather than through a Provider, so every get uses this one module object.
   */
  private final EmailRequestModule module;

  public EmailRequestViewModelFactory(EmailRequestModule module) {
    this.module = module;
  }

  public static EmailRequestViewModelFactory create(EmailRequestModule module) {
    return new EmailRequestViewModelFactory(module);
  }

  public static ViewModel provideViewModel(EmailRequestModule instance) {
    // A null module result throws.
    return Preconditions.checkNotNullFromProvides(instance.viewModelV2());
  }

  @Override
  public ViewModel get() {
    return provideViewModel(module);
  }
}
