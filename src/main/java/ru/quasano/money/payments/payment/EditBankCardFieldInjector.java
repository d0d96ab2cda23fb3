/*
 * Sets the banksManager field of an EditBankCardFragment from outside the class, by direct
 * assignment with no checks.
 */
package ru.quasano.money.payments.payment;

import bank.lookup.BankFinder;

/**
 * Use for local field injection.
 */
public final class EditBankCardFieldInjector {

    public static void injectBanksManager(EditBankCardFragment editBankCardFragment, BankFinder cardMapper) {
        editBankCardFragment.banksManager = cardMapper;
    }
}
