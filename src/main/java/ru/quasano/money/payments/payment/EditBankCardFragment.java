/*
 * Lets the user re-enter only the security code of a card that is already stored. The card is
 * placed in the arguments bundle by newInstance and read back by getBankCard on every use. On
 * first creation a white card view model is bound for the card and its bank. The number and expiry
 * fields are disabled, and the expiry is always shown masked. buildBankCard hands back the stored
 * card unchanged.
 */
package ru.quasano.money.payments.payment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.bank.Bank;
import card.mcbp.BankCard2;
import app.card.CardViewModel;
import no.CardExpiry;

import io.you.money.R;

import ru.quasano.money.banks.model.BankCard;

public final class EditBankCardFragment extends BaseBankCardFragment {
    @NonNull
    public static EditBankCardFragment newInstance(@NonNull BankCard2 bankCard, @Nullable String panSuffix) {
        Bundle args = new Bundle();
        args.putParcelable("ru.quasano.money.extra.BANK_CARD", BankCard.create(bankCard, panSuffix));
        EditBankCardFragment fragment = new EditBankCardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    private CharSequence getCscAbbr() {
        // Uses the security-code abbreviation of the card's brand, which becomes the hint of the
        // security-code field.
        return getBankCard().getCardBrand().cscAbbr;
    }

    /**
     * Only the security code is typed here, so it alone decides whether the form is complete.
     */
    @Override
    public boolean isInputValid() {
        return isCscValid();
    }

    @NonNull
    @Override
    protected CharSequence formatExpiry(@Nullable CardExpiry cardExpiry) {
        // Returns the same mask for any expiry, including null, so the real date is never shown.
        return "**/**";
    }

    @NonNull
    @Override
    public BankCard buildBankCard() {
        // Returns the card from the arguments as it is; the typed security code is not added to it
        // here.
        return getBankCard();
    }

    @NonNull
    public BankCard getBankCard() {
        // Throws if the arguments or the card are missing, so callers always receive a non-null
        // card.
        Bundle args = getArguments();
        if (args == null) {
            throw new IllegalStateException("Use EditBankCardFragment.create() to instantiate this fragment");
        }
        BankCard bankCard = args.getParcelable("ru.quasano.money.extra.BANK_CARD");
        if (bankCard == null) {
            throw new IllegalStateException("Bank card must be not null");
        }
        return bankCard;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        title.setText(R.string.p2p_new_card);
        // On a fresh start the presenter is bound to a view model built from the card and the bank
        // found for it; after recreation restoreBankCard rebuilds the state from the saved bundle
        // instead.
        if (savedInstanceState == null) {
            Bank bank = getBanksManager().findByCard(getBankCard());
            getPresenter().bind(CardViewModel.createWhite(requireContext(), getBankCard(), bank));
        } else {
            restoreBankCard(savedInstanceState);
        }
        // The inputs are disabled before the validity watchers are added, and focus then goes to the
        // security-code field.
        cardNumber.setEnabled(false);
        cardExpiry.setEnabled(false);
        addValidityWatchers();
        cardCsc.setHint(getCscAbbr());
        cardCsc.requestFocus();
    }
}
