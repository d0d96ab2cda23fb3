/*
 * Stand-in for the com.ekassir.mirpaysdk card-wallet SDK: the state of a card in the
 * wallet.
 */
package com.ekassir.mirpaysdk.data;

public enum CardState {
    ACTIVE,
    PENDING,
    SUSPENDED,
    DISPOSED
}
