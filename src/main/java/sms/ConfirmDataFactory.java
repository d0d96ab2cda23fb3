/*
 * Each get() asks fragmentProvider for the fragment and passes it to the module's
 * extractConfirmData, whose answer is the ConfirmData. The static create and provideItem let
 * callers build the factory or run the same extraction without an instance.
 */
package sms;

import dagger.internal.Factory;
import javax.inject.Provider;
import ru.quasano.sdk.fines.presentation.phonevalidation.money.sms.ConfirmData;
import ru.quasano.sdk.fines.presentation.phonevalidation.money.sms.SMSValidationFragment;
import sms.view.ConfirmDataExtractor;

/**
 * Supplies the ConfirmData read from an SMSValidationFragment through the module.
 */
public final class ConfirmDataFactory implements Factory<ConfirmData> {
  private final ConfirmDataExtractor module;

  private final Provider<SMSValidationFragment> fragmentProvider;

  public ConfirmDataFactory(ConfirmDataExtractor module, Provider<SMSValidationFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  public static ConfirmDataFactory create(ConfirmDataExtractor module, Provider<SMSValidationFragment> fragmentProvider) {
    return new ConfirmDataFactory(module, fragmentProvider);
  }

  /**
   * Nothing is cached here, so each call goes back to the module with the given fragment.
   */
  public static ConfirmData provideItem(ConfirmDataExtractor module, SMSValidationFragment fragment) {
    return module.extractConfirmData(fragment);
  }

  @Override
  public ConfirmData get() {
    return provideItem(module, fragmentProvider.get());
  }
}
