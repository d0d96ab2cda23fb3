/*
 * HCE service that forwards each command APDU to the wallet's current card, with no card selection
 * rules or display hooks. It runs init before every APDU, which takes the current card only when
 * MCBP is initialized and the app is running. Otherwise the previously held card, or none, is
 * used. Exceptions are printed and swallowed, and the default response is sent when there is no
 * card.
 */
package com.sylatix.mcbp.hce;

import android.annotation.SuppressLint;

import com.sylatix.mcbp.api.McbpApi;
import com.sylatix.mcbp.api.McbpWalletApi;
import com.sylatix.mcbp.card.McbpCard;
import com.sylatix.mcbp.utils.logs.McbpLogger;
import com.sylatix.mcbp.utils.logs.McbpLoggerFactory;
import com.sylatix.mcbp.utils.monitoring.PerformanceAnalysis;
import com.sylatix.mobile_api.bytes.ByteArray;

/**
 * This is a simple HCE Service.
 * You can modify or replace this class with your own custom service.
 */

@SuppressLint("Registered")
public class DefaultHceServicePin extends AndroidHceService {

    private McbpCard mCard;
    private McbpLogger mLogger;

    private McbpLogger getLogger() {
        if (mLogger == null) {
            mLogger = McbpLoggerFactory.getInstance().getLogger(this);
        }
        return mLogger;
    }

    @Override
    protected void init() {
        // When MCBP is not ready, mCard keeps its previous value, which processOnDeactivated
        // clears after each contact.
        if (McbpApi.isInitialized() && McbpApi.isAppRunning()) {
            mCard = McbpWalletApi.getCurrentCard();
            try {
                // A failure to read the card id, including when there is no current card, is
                // printed and ignored, so the measurement below is still stopped.
                PerformanceAnalysis.setCurrentCardId(mCard.getDigitizedCardId());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        PerformanceAnalysis.stopTransaction();
    }


    @Override
    protected byte[] processApdu(byte[] commandApdu) {
        long startTime = System.currentTimeMillis();

        getLogger().d("C-APDU: " + ByteArray.q(commandApdu).v());
        // Returned unchanged when no card is held or processing throws.
        byte[] responseApdu = ByteArray.p((short) 0x6985).h();

        try {
            // Because init runs on every APDU, the card follows the wallet's current selection and
            // the measurement is stopped each time.
            init();
            if (mCard != null) {
                responseApdu = mCard.processApdu(commandApdu);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        getLogger().d("R-APDU: " + ByteArray.q(responseApdu).v());

        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;
        getLogger().d("Process APDU Response time (ms): " + totalTime);

        return responseApdu;
    }

    @Override
    protected void processOnDeactivated() {
        // Clears the card so that a later APDU re-resolves it through init.
        if (mCard != null) {
            mCard.processOnDeactivated();
            mCard = null;
        }
    }

}
