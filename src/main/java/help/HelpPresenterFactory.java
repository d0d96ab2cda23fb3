package help;

import dagger.internal.Factory;
import ru.quasano.sdk.fines.presentation.helpscreen.HelpPresenter;

/**
 * Supplies HelpPresenter instances; each get() builds a new presenter, which takes no dependencies.
 */
public final class HelpPresenterFactory implements Factory<HelpPresenter> {
  public HelpPresenterFactory() {
  }

  @Override
  public HelpPresenter get() {
    return newInstance();
  }

  public static HelpPresenterFactory create() {
    return new HelpPresenterFactory();
  }

  public static HelpPresenter newInstance() {
    return new HelpPresenter();
  }
}
