/*
 * Three static setters, each storing one dependency straight into a field of the given
 * identification showcase activity. The injector lives in another package, so each target field
 * must be public. No argument is checked, so a null reaches the field unchanged. The field names
 * and parameter types stand exactly as declared.
 */
package app.inject;

import analytics4.AnalyticsListener;

import account.AccountProvider;

import identification.data.PersonalDataRepository;

import ru.quasano.money.account.identification.presentation.ConfirmIdentificationShowcaseActivity;

public final class ConfirmIdentificationInjector {
  public static void injectCheckState(ConfirmIdentificationShowcaseActivity target,
      AccountProvider checkState) {
    target.checkState = checkState;
  }

  public static void injectRepository(ConfirmIdentificationShowcaseActivity target,
      AnalyticsListener repository) {
    target.repository = repository;
  }

  public static void injectNavigator(ConfirmIdentificationShowcaseActivity target,
      PersonalDataRepository navigator) {
    target.navigator = navigator;
  }
}
