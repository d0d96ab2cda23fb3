/*
 * Builds the InvoiceData for the invoice screen on each request by asking the extractor to read it
 * from whatever fragment the provider returns at that moment; nothing is cached, so each get()
 * reads again.
 */
package invoice.view;

import dagger.internal.Factory;
import javax.inject.Provider;
import ru.quasano.sdk.fines.presentation.payments.invoice.InvoiceData;
import ru.quasano.sdk.fines.presentation.payments.invoice.InvoiceFragment;

/**
 * Supplies the InvoiceData read from an InvoiceFragment through the module.
 */
public final class InvoiceDataFactory implements Factory<InvoiceData> {
  private final InvoiceDataExtractor module;

  private final Provider<InvoiceFragment> fragmentProvider;

  public InvoiceDataFactory(InvoiceDataExtractor module, Provider<InvoiceFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  public static InvoiceDataFactory create(InvoiceDataExtractor module, Provider<InvoiceFragment> fragmentProvider) {
    return new InvoiceDataFactory(module, fragmentProvider);
  }

  /**
   * Static so a generated component can run the extraction without a factory instance; it adds no
   * null checks of its own.
   */
  public static InvoiceData provideItem(InvoiceDataExtractor module, InvoiceFragment fragment) {
    return module.extractInvoiceData(fragment);
  }

  @Override
  public InvoiceData get() {
    return provideItem(module, fragmentProvider.get());
  }
}
