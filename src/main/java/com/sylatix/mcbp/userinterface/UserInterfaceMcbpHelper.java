package com.sylatix.mcbp.userinterface;

import com.sylatix.mcbp.card.mpplite.ContactlessLog;
import com.sylatix.mcbp.remotemanagement.mcbpV1.profile.ContactlessPaymentData;
import com.sylatix.mcbp.utils.crypto.CryptoService;
import com.sylatix.mobile_api.bytes.ByteArray;

import java.math.BigDecimal;
import java.util.Currency;

/**
 * Turns the log of a completed contactless transaction into what the wallet displays.
 */
public final class UserInterfaceMcbpHelper {

    private UserInterfaceMcbpHelper() {
    }

    /**
     * The values are read from the log at once, so the log may be wiped afterwards.
     *
     * @param log             log of the completed transaction
     * @param cryptoService   crypto service of the SDK
     * @param paymentData     contactless payment data of the card
     * @param digitizedCardId card of the transaction
     * @return the amount (as "12.34 RUB": the BCD amount with the decimals of the currency), the
     * completed status and the application cryptogram (hex) as the transaction identifier
     */
    public static DisplayTransactionInfo getDisplayableTransactionInformation(ContactlessLog log,
            CryptoService cryptoService, ContactlessPaymentData paymentData, String digitizedCardId) {
        final String amount = displayableAmount(log.getAmount(), log.getCurrencyCode());
        final String transactionIdentifier = log.getCryptogram() == null ? "" : log.getCryptogram().v();

        return new DisplayTransactionInfo() {
            @Override
            public String getDisplayableAmount() {
                return amount;
            }

            @Override
            public DisplayStatus getStatus() {
                return DisplayStatus.COMPLETED;
            }

            @Override
            public String getTransactionIdentifier() {
                return transactionIdentifier;
            }
        };
    }

    private static String displayableAmount(ByteArray amount, ByteArray currencyCode) {
        if (amount == null) {
            return "";
        }
        // Amount and currency code are BCD digits, so their hex form reads as the decimal number.
        final BigDecimal minorUnits = new BigDecimal(amount.v());
        final Currency currency = currencyCode == null ? null : currencyOf(Integer.parseInt(currencyCode.v()));
        if (currency == null) {
            return minorUnits.movePointLeft(2).toPlainString();
        }
        return minorUnits.movePointLeft(Math.max(currency.getDefaultFractionDigits(), 0)).toPlainString()
                + " " + currency.getCurrencyCode();
    }

    private static Currency currencyOf(int numericCode) {
        for (Currency currency : Currency.getAvailableCurrencies()) {
            if (currency.getNumericCode() == numericCode) {
                return currency;
            }
        }
        return null;
    }
}
