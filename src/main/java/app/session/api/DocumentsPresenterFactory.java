/*
 * Creates a DocumentsPresenter for Dagger from a single notifier dependency. The factory stores
 * only the notifier provider, and get() reads it and passes the value to newInstance(), so every
 * get() call constructs a separate presenter.
 */
package app.session.api;

import app.fines.di2.FinesMessageNotifier;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.quasano.sdk.fines.presentation.history.documents.DocumentsPresenter;

public final class DocumentsPresenterFactory implements Factory<DocumentsPresenter> {
    private final Provider<FinesMessageNotifier> finesMessageNotifierProvider;

    public DocumentsPresenterFactory(
            Provider<FinesMessageNotifier> finesMessageNotifierProvider) {
        this.finesMessageNotifierProvider = finesMessageNotifierProvider;
    }

    public static DocumentsPresenterFactory create(
            Provider<FinesMessageNotifier> finesMessageNotifierProvider) {
        return new DocumentsPresenterFactory(finesMessageNotifierProvider);
    }

    public static DocumentsPresenter newInstance(
            FinesMessageNotifier finesMessageNotifier) {
        return new DocumentsPresenter(finesMessageNotifier);
    }

    @Override
    public DocumentsPresenter get() {
        // The provider is read on each call, so the presenter gets whatever notifier the provider
        // yields at that moment.
        return newInstance(finesMessageNotifierProvider.get());
    }
}
