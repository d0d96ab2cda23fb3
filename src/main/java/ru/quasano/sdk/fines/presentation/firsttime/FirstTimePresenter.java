package ru.quasano.sdk.fines.presentation.firsttime;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import app.checkout.ContextStringProvider;
import app.fines.di2.FinesMessageNotifier;

import common.DocumentNumberFormatKt;

import firsttime.FirstTimeView;

import moxy.InjectViewState;

import resources.R;

import ru.quasano.sdk.fines.domain.subscription.SubscriptionInteractor;
import ru.quasano.sdk.fines.domain.subscription.model.Subscription;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import yoo.fines.di.BasePresenter;

/**
 * First screen of a user without documents: the driver licence and the vehicle registration
 * certificate entered here become the first subscriptions, then the fines list opens.
 */
@InjectViewState
public final class FirstTimePresenter extends BasePresenter<FirstTimeView> {

    /**
     * Both documents are ten characters long without the spaces of the input mask.
     */
    private static final int DOCUMENT_LENGTH = 10;

    @NonNull
    private final SubscriptionInteractor interactor;
    @NonNull
    private final ContextStringProvider resourceProvider;
    @NonNull
    private final FinesMessageNotifier router;

    public FirstTimePresenter(@NonNull SubscriptionInteractor interactor,
                              @NonNull ContextStringProvider resourceProvider,
                              @NonNull FinesMessageNotifier router) {
        this.interactor = interactor;
        this.resourceProvider = resourceProvider;
        this.router = router;
    }

    /**
     * Adds the entered documents; either may be left empty, not both. Each filled one must be a
     * full number, otherwise nothing is added.
     */
    public void insertDocuments(@NonNull String driverLicense, @NonNull String registrationCert) {
        final String license = normalize(driverLicense);
        final String certificate = normalize(registrationCert);

        if (license.isEmpty() && certificate.isEmpty()) {
            getViewState().showEmptyDataError();
            return;
        }
        if (!license.isEmpty() && license.length() != DOCUMENT_LENGTH) {
            getViewState().showInvalidDriverLicense();
            return;
        }
        if (!certificate.isEmpty() && certificate.length() != DOCUMENT_LENGTH) {
            getViewState().showInvalidRegistrationCertificate();
            return;
        }

        final List<Subscription> subscriptions = new ArrayList<>();
        if (!license.isEmpty()) {
            subscriptions.add(new Subscription(Subscription.Type.DRIVER_LICENSE,
                    resourceProvider.getFormattedString(R.string.fines_sdk_default_subscription_name_driver,
                            DocumentNumberFormatKt.formatDocumentNumber(license)),
                    license, false, null));
        }
        if (!certificate.isEmpty()) {
            subscriptions.add(new Subscription(Subscription.Type.REGISTRATION_CERT,
                    resourceProvider.getFormattedString(R.string.fines_sdk_default_subscription_name_vehicle,
                            DocumentNumberFormatKt.formatDocumentNumber(certificate)),
                    certificate, false, null));
        }

        // The documents entered go to the servers together, in one request.
        uniqueSubscriptions.add("insertDocuments", interactor.addSubscriptions(subscriptions)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(subscription -> getViewState().showProgress())
                .doAfterTerminate(() -> getViewState().hideProgress())
                .subscribe(this::onInserted, this::onInsertFailed));
    }

    private void onInserted() {
        interactor.notifyUpdated();
        getViewState().onInserted();
        router.newRootScreen("FINES_LIST");
    }

    private void onInsertFailed(Throwable throwable) {
        if (isNetworkError(throwable)) {
            getViewState().showNoInternetError();
        } else {
            getViewState().onFail(throwable);
        }
    }

    /**
     * Drops the spaces of the input mask and makes letters upper case.
     */
    @NonNull
    private static String normalize(@NonNull String document) {
        return document.replaceAll("\\s", "").toUpperCase();
    }
}
