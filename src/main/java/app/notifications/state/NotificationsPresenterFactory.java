/*
 * Builds NotificationsPresenter objects for dependency injection. get() resolves the push channel
 * manager, error logger and notifier providers and passes them to newInstance, which calls the
 * presenter constructor. Each get() returns a new presenter, and the factory keeps only the three
 * providers as state.
 */
package app.notifications.state;

import app.checkout.ErrorLogger;

import app.fines.di2.FinesMessageNotifier;

import fines.push.PushChannelManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.quasano.sdk.fines.presentation.settings.notifications.NotificationsPresenter;

/**
 * {@link NotificationsPresenter} factory.
 */
public final class NotificationsPresenterFactory implements Factory<NotificationsPresenter> {
    /**
     * The field is named settingsRepository but holds a PushChannelManager provider. The type, not
     * the name, decides its constructor slot.
     */
    private final Provider<PushChannelManager> settingsRepository;
    private final Provider<ErrorLogger> errorHandler;
    private final Provider<FinesMessageNotifier> resources;

    public NotificationsPresenterFactory(Provider<PushChannelManager> settingsRepository,
                                         Provider<ErrorLogger> errorHandler,
                                         Provider<FinesMessageNotifier> resources) {
        this.settingsRepository = settingsRepository;
        this.errorHandler = errorHandler;
        this.resources = resources;
    }

    public static NotificationsPresenterFactory create(Provider<PushChannelManager> settingsRepository,
                                                       Provider<ErrorLogger> errorHandler,
                                                       Provider<FinesMessageNotifier> resources) {
        return new NotificationsPresenterFactory(settingsRepository, errorHandler, resources);
    }

    public static NotificationsPresenter newInstance(PushChannelManager settingsRepository,
                                                     ErrorLogger errorHandler,
                                                     FinesMessageNotifier resources) {
        // The arguments follow the NotificationsPresenter constructor order. The three types
        // differ, so a swapped argument fails to compile.
        return new NotificationsPresenter(settingsRepository, errorHandler, resources);
    }

    @Override
    public NotificationsPresenter get() {
        return newInstance(settingsRepository.get(), errorHandler.get(), resources.get());
    }
}
