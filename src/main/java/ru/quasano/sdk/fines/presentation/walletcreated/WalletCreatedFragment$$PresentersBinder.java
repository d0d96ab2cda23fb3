package ru.quasano.sdk.fines.presentation.walletcreated;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

/**
 * Tells Moxy that WalletCreatedFragment has one presenter field and how to create and assign it.
 */
public class WalletCreatedFragment$$PresentersBinder extends PresenterBinder<WalletCreatedFragment> {
    @Override
    public List<PresenterField<? super WalletCreatedFragment>> getPresenterFields() {
        // Capacity 1 matches the single @InjectPresenter field.
        List<PresenterField<? super WalletCreatedFragment>> result = new ArrayList<>(1);
        final PresenterFieldBinding fieldBinding = new PresenterFieldBinding();
        result.add(fieldBinding);
        return result;
    }

    public class PresenterFieldBinding extends PresenterField<WalletCreatedFragment> {
        public PresenterFieldBinding() {
            // The null tag lets Moxy derive a default tag; the name must match the field name
            // "presenter".
            super("presenter", null, WalletCreatedPresenter.class);
        }

        @Override
        public void bind(WalletCreatedFragment target, MvpPresenter presenter) {
            // Writes the package-private field directly, so this binder must stay in the same
            // package as WalletCreatedFragment.
            target.presenter = (WalletCreatedPresenter)presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(WalletCreatedFragment target) {
            // Routes creation through the @ProvidePresenter method instead of a no-argument
            // constructor.
            return target.createPresenter();
        }
    }

}
