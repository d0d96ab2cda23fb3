/*
 * Tells Moxy how to bind OnAuthActivity's single presenter field: the presenter is created through
 * the activity's providePresenter and then written into its presenter field with a cast.
 */
package ru.quasano.sdk.fines.presentation.activities;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class OnAuthActivity$$PresentersBinder extends PresenterBinder<OnAuthActivity> {

  public class PresenterFieldBinding extends PresenterField<OnAuthActivity> {

    public PresenterFieldBinding() {
      // Passes the field name, no tag, and the presenter class that bind casts to.
      super("presenter", null, OnAuthActivityPresenter.class);
    }

    @Override
    public void bind(OnAuthActivity target, MvpPresenter presenter) {
      target.presenter = (OnAuthActivityPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(OnAuthActivity target) {
      return target.providePresenter();
    }
  }

  @Override
  public List<PresenterField<? super OnAuthActivity>> getPresenterFields() {
    // Sized for the one presenter field the activity declares.
    List<PresenterField<? super OnAuthActivity>> list = new ArrayList<PresenterField<? super OnAuthActivity>>(1);
    list.add(new PresenterFieldBinding());
    return list;
  }

}
