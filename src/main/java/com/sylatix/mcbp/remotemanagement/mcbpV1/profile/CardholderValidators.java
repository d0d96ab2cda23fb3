/*
 * Holds one string, read from and written to the JSON key CVM.
 */
package com.sylatix.mcbp.remotemanagement.mcbpV1.profile;

import flexjson.JSON;

class CardholderValidators {
	
	@JSON(name = "CVM") 
	public String cvm;

}
