/*
 * Sets an EmailRequestActivity's themeResolver field to the given ThemeRepository by plain
 * assignment, with no null check.
 */
package app.injection.auth2;

import ru.quasano.money.auth.controller.email.EmailRequestActivity;
import ui.theme.ThemeRepository;

public final class EmailRequestActivityInjector {

    public static void injectThemeResolver(EmailRequestActivity activity,
                                                ThemeRepository repository) {
        activity.themeResolver = repository;
    }
}
