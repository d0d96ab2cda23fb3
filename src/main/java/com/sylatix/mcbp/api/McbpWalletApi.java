package com.sylatix.mcbp.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.sylatix.mcbp.card.McbpCard;
import com.sylatix.mcbp.init.McbpInitializer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Public entry point for the cards of the wallet: the cards held on the device, the card chosen
 * for the current transaction and the default card for contactless payments. The default card is
 * kept by its digitized card id in the SDK preferences, so it survives a restart.
 */
public final class McbpWalletApi {

    private static final String PREFERENCES_NAME = "MCBP_WALLET_PREFERENCES";
    private static final String DEFAULT_CONTACTLESS_CARD_ID = "DEFAULT_CONTACTLESS_CARD_ID";

    private static final Map<String, McbpCard> sCards = new LinkedHashMap<>();
    private static volatile McbpCard sCurrentCard;

    private McbpWalletApi() {
    }

    /**
     * Adds a card profile provisioned by the CMS to the wallet and tells the wallet event
     * listeners.
     *
     * @param card the provisioned card
     */
    public static void addCard(McbpCard card) {
        synchronized (sCards) {
            sCards.put(card.getDigitizedCardId(), card);
        }
        McbpApi.notifyCardAdded(card.getDigitizedCardId());
    }

    /**
     * @return the cards of the wallet that are ready and whose profile supports contactless
     * payments, in the order they were added
     */
    public static List<McbpCard> getCardsEligibleForContactlessPayment() {
        List<McbpCard> eligible = new ArrayList<>();
        synchronized (sCards) {
            for (McbpCard card : sCards.values()) {
                if (card.isInitialized() && card.isClSupported()) {
                    eligible.add(card);
                }
            }
        }
        return eligible;
    }

    /**
     * @return the card chosen in the application for the next transaction, or null
     */
    public static McbpCard getCurrentCard() {
        return sCurrentCard;
    }

    /**
     * @param card the card for the next transaction; null clears the choice
     */
    public static void setCurrentCard(McbpCard card) {
        sCurrentCard = card;
    }

    /**
     * @return the default card for contactless payments if it is still eligible, null otherwise
     */
    public static McbpCard getDefaultCardForContactlessPayment() {
        String defaultCardId = getDefaultCardId();
        if (defaultCardId == null) {
            return null;
        }
        for (McbpCard card : getCardsEligibleForContactlessPayment()) {
            if (defaultCardId.equals(card.getDigitizedCardId())) {
                return card;
            }
        }
        return null;
    }

    /**
     * Removes every card of the wallet, the current card and the default card from the device.
     */
    public static void wipeWallet() {
        synchronized (sCards) {
            sCards.clear();
        }
        sCurrentCard = null;
        setDefaultCardId(null);
    }

    /**
     * Removes one card from the wallet on the device; it stops being the current card too.
     *
     * @return true if the card was in the wallet
     */
    static boolean removeCard(McbpCard card) {
        McbpCard removed;
        synchronized (sCards) {
            removed = sCards.remove(card.getDigitizedCardId());
        }
        McbpCard current = sCurrentCard;
        if (current != null && current.getDigitizedCardId().equals(card.getDigitizedCardId())) {
            sCurrentCard = null;
        }
        return removed != null;
    }

    static String getDefaultCardId() {
        return getPreferences().getString(DEFAULT_CONTACTLESS_CARD_ID, null);
    }

    static void setDefaultCardId(String digitizedCardId) {
        SharedPreferences.Editor editor = getPreferences().edit();
        if (digitizedCardId == null) {
            editor.remove(DEFAULT_CONTACTLESS_CARD_ID);
        } else {
            editor.putString(DEFAULT_CONTACTLESS_CARD_ID, digitizedCardId);
        }
        editor.apply();
    }

    private static SharedPreferences getPreferences() {
        return McbpInitializer.getInstance().getApplicationContext()
                .getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }
}
