package com.sylatix.mcbp.keymanagement;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.sylatix.mcbp.api.McbpCardApi;
import com.sylatix.mcbp.card.McbpCard;
import com.sylatix.mcbp.init.McbpInitializer;
import com.sylatix.mcbp.utils.exceptions.datamanagement.InvalidInput;

/**
 * CMS Key Acquirer.
 *
 * Requests replenishment of the card's keys when a network connection is available.
 *
 */
public class CmsKeyAcquirer implements KeyAcquirer{

    @Override
    public boolean acquireKeysForCard(McbpCard card) {
        //Check if NetworkInfo is existing and connected
        ConnectivityManager cm = (ConnectivityManager) McbpInitializer.getInstance().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // Without an active network, no replenishment is requested; a network that is still
        // connecting counts as connected.
        boolean isConnected = netInfo != null && netInfo.isConnectedOrConnecting();
        //Get unique identifier for the card
        String cardId = card.getDigitizedCardId();
        if (isConnected) {
            try {
                // If the lookup throws, the request still goes out, using the digitized card id
                // instead of the token reference.
                cardId = McbpInitializer.getInstance().getLdeRemoteManagementService().getTokenUniqueReferenceFromCardId(cardId);
            } catch (InvalidInput e) {
                e.printStackTrace();
            }
            McbpCardApi.replenishForCardWithId(cardId);
            // Both paths return false, so callers never learn from this value whether a request
            // was sent.
            return false;
        }
        return false;
    }
}
