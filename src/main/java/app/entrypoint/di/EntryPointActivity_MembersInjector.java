/*
 * Dagger-style members injector for EntryPointActivity: each static method writes one dependency
 * directly into a field of the given activity, so those fields must be visible here, and nothing
 * is checked for null.
 */
package app.entrypoint.di;

import ru.quasano.money.entryPoint.impl.EntryPointViewModelFactory;
import ru.quasano.money.entryPoint.presentation.EntryPointActivity;

import app.events.IntentHandler;

public final class EntryPointActivity_MembersInjector {
    public static void injectViewModelFactory(EntryPointActivity instance, EntryPointViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectIntentHandler(EntryPointActivity instance, IntentHandler intentHandler) {
        instance.intentHandler = intentHandler;
    }
}
