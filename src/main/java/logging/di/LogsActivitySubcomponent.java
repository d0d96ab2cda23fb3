/*
 * Dagger-android injector for LogsActivity, with a nested Builder that acts as its factory.
 */
package logging.di;

import dagger.android.AndroidInjector;

import ru.quasano.money.utils.logging.LogsActivity;

public interface LogsActivitySubcomponent extends AndroidInjector<LogsActivity> {
    public interface Builder extends AndroidInjector.Factory<LogsActivity> {}
}
