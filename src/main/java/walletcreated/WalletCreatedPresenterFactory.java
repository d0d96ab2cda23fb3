package walletcreated;

import dagger.internal.Factory;
import ru.quasano.sdk.fines.presentation.walletcreated.WalletCreatedPresenter;

/**
 * Supplies WalletCreatedPresenter instances; each get() builds a new presenter, which takes no dependencies.
 */
public final class WalletCreatedPresenterFactory implements Factory<WalletCreatedPresenter> {
  public WalletCreatedPresenterFactory() {
  }

  @Override
  public WalletCreatedPresenter get() {
    return newInstance();
  }

  public static WalletCreatedPresenterFactory create() {
    return new WalletCreatedPresenterFactory();
  }

  public static WalletCreatedPresenter newInstance() {
    return new WalletCreatedPresenter();
  }
}
