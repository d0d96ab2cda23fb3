package com.sylatix.mcbp.remotemanagement.mcbpV1.profile;

import f5.g_2;

/**
 * Risk-management section of the card profile, with fields held as unparsed strings.
 */
class CardRiskManagementData {

	@g_2(name = "CRM_CountryCode") 
	public String crmCountryCode;
	@g_2(name = "additionalCheckTable")
	public String additionalCheckTable;
      
}
