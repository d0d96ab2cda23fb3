package email.di;

import androidx.lifecycle.ViewModel;

import e5.c_2;
import e5.f_2;

import ru.quasano.money.auth.controller.email.di.EmailRequestModule;

/**
 * Each get() asks the module for a new view model; no instance is cached here.
 */
public final class EmailRequestViewModelFactory implements c_2<ViewModel> {
  private final EmailRequestModule module;

  public EmailRequestViewModelFactory(EmailRequestModule module) {
    this.module = module;
  }

  public static EmailRequestViewModelFactory create(EmailRequestModule module) {
    return new EmailRequestViewModelFactory(module);
  }

  public static ViewModel provideViewModel(EmailRequestModule instance) {
    // The module's result passes through f_2.f before it is returned.
    return f_2.f(instance.createViewModel());
  }

  @Override
  public ViewModel get() {
    return provideViewModel(module);
  }
}
