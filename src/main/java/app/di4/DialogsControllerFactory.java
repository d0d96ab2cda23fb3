/*
 * Supplies a DialogsController by calling WalletFragmentModule.createDialogsController on every
 * get(). The static provideDialogsController does the same for a caller that already holds the
 * module.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.quasano.money.di.WalletFragmentModule;
import ru.quasano.money.utils.dialogscontroller.DialogsController;

public final class DialogsControllerFactory implements Factory<DialogsController> {
  private final WalletFragmentModule module;

  public DialogsControllerFactory(WalletFragmentModule module) {
    this.module = module;
  }

  public static DialogsControllerFactory create(WalletFragmentModule module) {
    return new DialogsControllerFactory(module);
  }

  public static DialogsController provideDialogsController(WalletFragmentModule module) {
    // checkNotNullFromProvides throws if createDialogsController yields null, so callers never
    // receive null.
    return Preconditions.checkNotNullFromProvides(module.createDialogsController());
  }

  @Override
  public DialogsController get() {
    return provideDialogsController(module);
  }
}
