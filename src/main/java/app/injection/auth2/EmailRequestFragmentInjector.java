/*
 * Three static setters write an AuthManager, a ThemeRepository and a ViewModelProvider.Factory
 * into an EmailRequestFragment's fields. Each is a plain assignment with no validation, and a
 * repeated call replaces the earlier value.
 */
package app.injection.auth2;

import androidx.lifecycle.ViewModelProvider;

import ru.quasano.money.auth.AuthManager;
import ru.quasano.money.auth.controller.email.EmailRequestFragment;
import ui.theme.ThemeRepository;

public final class EmailRequestFragmentInjector {

    public static void injectAuthManager(EmailRequestFragment activity,
                                             AuthManager authManager) {
        activity.authManager = authManager;
    }

    /**
     * The ThemeRepository goes into the field named themeResolver, so look up that field name when
     * tracing its use.
     */
    public static void injectThemeResolver(EmailRequestFragment activity,
                                              ThemeRepository resolver) {
        activity.themeResolver = resolver;
    }

    public static void injectViewModelFactory(EmailRequestFragment activity,
                                              ViewModelProvider.Factory factory) {
        activity.viewModelFactory = factory;
    }
}
