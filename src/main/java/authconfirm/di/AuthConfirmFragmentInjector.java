/*
 * Assigns the AuthCheck argument to the fragment's interactor field with no check or copy.
 */
package authconfirm.di;

import shopping.article.auth.AuthCheck;

import ru.quasano.money.auth_confirm.presentation.AuthConfirmFragment;

public final class AuthConfirmFragmentInjector {
  public static void injectInteractor(AuthConfirmFragment fragment, AuthCheck interactor) {
    fragment.interactor = interactor;
  }
}
