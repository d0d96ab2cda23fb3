package app.notifications.state;

import app.checkout.ErrorLogger;

import app.fines.di2.FinesMessageNotifier;

import fines.push.PushChannelManager;

import e5.c_2;

import g6.a_2;

import ru.quasano.sdk.fines.presentation.settings.notifications.NotificationsPresenter;

/**
 * {@link NotificationsPresenter} factory.
 */
public final class NotificationsPresenterFactory implements c_2<NotificationsPresenter> {
    /**
     * The names come from the presenter's parameters and do not match the injected types; go by
     * the types.
     */
    private final a_2<PushChannelManager> settingsRepository;
    private final a_2<ErrorLogger> errorHandler;
    private final a_2<FinesMessageNotifier> resources;

    public NotificationsPresenterFactory(a_2<PushChannelManager> settingsRepository,
                                         a_2<ErrorLogger> errorHandler,
                                         a_2<FinesMessageNotifier> resources) {
        this.settingsRepository = settingsRepository;
        this.errorHandler = errorHandler;
        this.resources = resources;
    }

    public static NotificationsPresenterFactory create(a_2<PushChannelManager> settingsRepository,
                                                       a_2<ErrorLogger> errorHandler,
                                                       a_2<FinesMessageNotifier> resources) {
        return new NotificationsPresenterFactory(settingsRepository, errorHandler, resources);
    }

    /**
     * The arguments go into the presenter constructor in the same order as this method's
     * parameters.
     */
    public static NotificationsPresenter newInstance(PushChannelManager settingsRepository,
                                                     ErrorLogger errorHandler,
                                                     FinesMessageNotifier resources) {
        return new NotificationsPresenter(settingsRepository, errorHandler, resources);
    }

    @Override
    public NotificationsPresenter get() {
        // A new presenter is built on each call; there is no caching here.
        return newInstance(settingsRepository.get(), errorHandler.get(), resources.get());
    }
}
