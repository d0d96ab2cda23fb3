package com.sylatix.mcbp.remotemanagement.mcbpV1.profile;

import f5.g_2;

/**
 * Holds the single CVM value of the card profile as a string.
 */
class CardholderValidators {
	
	@g_2(name = "CVM") 
	public String cvm;

}
