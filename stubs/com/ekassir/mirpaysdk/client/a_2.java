/*
 * Stand-in for the com.ekassir.mirpaysdk card-wallet SDK (shrunk name a_2, as its
 * callers import it): an open connection to the wallet.
 */
package com.ekassir.mirpaysdk.client;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ekassir.mirpaysdk.data.HostInfo;

import java.util.List;

import mirsdk.MirCard;

public interface a_2 {

    /** The intent that opens the wallet to add the card from its encrypted data. */
    @NonNull
    Intent b(@NonNull String encryptedCardData);

    @NonNull
    HostInfo getHostInfo();

    @NonNull
    List<MirCard> getAllCards();

    /** The wallet's card with that reference id, or null when it holds none. */
    @Nullable
    MirCard getCard(@NonNull String referenceId);

    void disconnect();
}
