/*
 * Tells Moxy which HelpFragment field gets a presenter and how to build it: getPresenterFields
 * returns one binding, whose providePresenter asks the fragment's createPresenter for the instance
 * and whose bind stores it, cast to HelpPresenter, in the fragment's presenter field.
 */
package ru.quasano.sdk.fines.presentation.helpscreen;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class HelpFragment$$PresentersBinder extends PresenterBinder<HelpFragment> {
    @Override
    public List<PresenterField<? super HelpFragment>> getPresenterFields() {
        // Capacity 1 matches the single field declared on HelpFragment.
        List<PresenterField<? super HelpFragment>> result = new ArrayList<>(1);
        final PresenterFieldBinding fieldBinding = new PresenterFieldBinding();
        result.add(fieldBinding);
        return result;
    }

    public class PresenterFieldBinding extends PresenterField<HelpFragment> {
        public PresenterFieldBinding() {
            // Passes the tag "presenter", no presenter id and HelpPresenter as the presenter
            // class.
            super("presenter", null, HelpPresenter.class);
        }

        @Override
        public void bind(HelpFragment target, MvpPresenter presenter) {
            target.presenter = (HelpPresenter)presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(HelpFragment target) {
            return target.createPresenter();
        }
    }

}
