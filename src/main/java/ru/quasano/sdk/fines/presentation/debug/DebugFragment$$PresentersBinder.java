/*
 * Tells Moxy how to fill the fragment's presenter field. getPresenterFields returns a one-item
 * list holding a binding. That binding gets an instance from the fragment's createPresenter and
 * then assigns it back to the fragment's presenter field.
 */
package ru.quasano.sdk.fines.presentation.debug;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class DebugFragment$$PresentersBinder extends PresenterBinder<DebugFragment> {
    @NonNull
    @Override
    public List<PresenterField<? super DebugFragment>> getPresenterFields() {
        ArrayList<PresenterField<? super DebugFragment>> presenters = new ArrayList<>(1);
        // The list holds exactly one entry because the fragment has a single @InjectPresenter
        // field.
        presenters.add(new PresenterFieldBinding());
        return presenters;
    }

    /**
     * Binder for presenter 'presenter' of class ru.quasano.sdk.fines.presentation.debug.DebugPresenter
     */
    public class PresenterFieldBinding extends PresenterField<DebugFragment> {
        public PresenterFieldBinding() {
            super("presenter", null, DebugPresenter.class);
        }

        @Override
        public void bind(@NonNull DebugFragment target, @NonNull MvpPresenter presenter) {
            // The cast holds because providePresenter for this binding returns the DebugPresenter
            // from createPresenter.
            target.presenter = (DebugPresenter) presenter;
        }

        @NonNull
        @Override
        public MvpPresenter<?> providePresenter(@NonNull DebugFragment target) {
            return target.createPresenter();
        }
    }
}
