package com.sylatix.mcbp.remotemanagement.mcbpV1.profile;

import f5.g_2;

/**
 * Profile section of payment data; every value is kept as a raw string under its JSON key.
 */
class AlternateContactlessPaymentData {
	
	@g_2(name = "AID") 
	public String aid;
	@g_2(name = "CIAC_Decline") 
	public String ciacDecline;
	@g_2(name = "CVR_MaskAnd") 
	public String cvrMaskAnd;
	@g_2(name = "GPO_Response") 
	public String gpoResponse;
	@g_2(name = "paymentFCI") 
	public String paymentFci;
}
