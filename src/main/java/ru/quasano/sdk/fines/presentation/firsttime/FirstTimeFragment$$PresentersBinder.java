package ru.quasano.sdk.fines.presentation.firsttime;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

/**
 * Tells Moxy that FirstTimeFragment has one presenter field and how to create and assign it.
 */
public class FirstTimeFragment$$PresentersBinder extends PresenterBinder<FirstTimeFragment> {
    @Override
    public List<PresenterField<? super FirstTimeFragment>> getPresenterFields() {
        // Capacity 1 matches the single @InjectPresenter field.
        List<PresenterField<? super FirstTimeFragment>> result = new ArrayList<>(1);
        final PresenterFieldBinding fieldBinding = new PresenterFieldBinding();
        result.add(fieldBinding);
        return result;
    }

    public class PresenterFieldBinding extends PresenterField<FirstTimeFragment> {
        public PresenterFieldBinding() {
            // The null tag lets Moxy derive a default tag; the name must match the field name
            // "presenter".
            super("presenter", null, FirstTimePresenter.class);
        }

        @Override
        public void bind(FirstTimeFragment target, MvpPresenter presenter) {
            // Writes the package-private field directly, so this binder must stay in the same
            // package as FirstTimeFragment.
            target.presenter = (FirstTimePresenter)presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(FirstTimeFragment target) {
            // Routes creation through the @ProvidePresenter method instead of a no-argument
            // constructor.
            return target.createPresenter();
        }
    }

}
