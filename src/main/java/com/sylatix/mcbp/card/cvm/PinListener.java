package com.sylatix.mcbp.card.cvm;

/**
 * Handed to the wallet when a contactless payment needs the PIN; the card's PIN validator keeps
 * it as the party that supplies the PIN.
 */
public interface PinListener {
}
