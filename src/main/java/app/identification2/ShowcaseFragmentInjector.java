/*
 * Static member-injection helpers for the second-document showcase fragment. Each method writes
 * one dependency straight into the matching field of the given fragment, so those fields must be
 * accessible from this package. The methods are independent and can run in any order. Calling one
 * twice overwrites the earlier value, and none of them checks for null.
 */
package app.identification2;

import androidx.lifecycle.ViewModelProvider;

import account.AccountProvider;
import account.prefs.di.AccountPrefsProvider;

import app.resources.third.UrlOpener;

import identification.data.FnsErrorMessages;

import okhttp3.OkHttpClient;

import ru.quasano.money.identification.fns.inputSecondDocument.presentation.IdentificationFnsInputSecondDocumentShowcaseFragment;

public final class ShowcaseFragmentInjector {

    public static void injectAccountPrefsProvider(IdentificationFnsInputSecondDocumentShowcaseFragment instance, AccountPrefsProvider accountPrefsProvider) {
        instance.accountPrefsProvider = accountPrefsProvider;
    }

    public static void injectAccountProvider(IdentificationFnsInputSecondDocumentShowcaseFragment instance, AccountProvider accountProvider) {
        instance.accountProvider = accountProvider;
    }

    public static void injectErrorMessageRepository(IdentificationFnsInputSecondDocumentShowcaseFragment instance, FnsErrorMessages errorMessageRepository) {
        instance.errorMessageRepository = errorMessageRepository;
    }

    public static void injectOkHttpClient(IdentificationFnsInputSecondDocumentShowcaseFragment instance, OkHttpClient okHttpClient) {
        instance.okHttpClient = okHttpClient;
    }

    /**
     * Only the factory is stored here; no ViewModel is created.
     */
    public static void injectViewModelFactory(IdentificationFnsInputSecondDocumentShowcaseFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectWebManager(IdentificationFnsInputSecondDocumentShowcaseFragment instance, UrlOpener webManager) {
        instance.webManager = webManager;
    }

}
