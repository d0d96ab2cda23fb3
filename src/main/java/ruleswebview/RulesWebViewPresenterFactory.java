package ruleswebview;

import dagger.internal.Factory;
import ru.quasano.sdk.fines.presentation.rules_webview.RulesPresenter;

/**
 * Supplies RulesPresenter instances; each get() builds a new presenter, which takes no dependencies.
 */
public final class RulesWebViewPresenterFactory implements Factory<RulesPresenter> {
  public RulesWebViewPresenterFactory() {
  }

  @Override
  public RulesPresenter get() {
    return newInstance();
  }

  public static RulesWebViewPresenterFactory create() {
    return new RulesWebViewPresenterFactory();
  }

  public static RulesPresenter newInstance() {
    return new RulesPresenter();
  }
}
