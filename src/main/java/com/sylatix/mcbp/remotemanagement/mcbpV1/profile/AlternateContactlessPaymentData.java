/*
 * Holds alternate contactless payment values as strings, each bound to a JSON key, for example
 * CVR_MaskAnd for cvrMaskAnd.
 */
package com.sylatix.mcbp.remotemanagement.mcbpV1.profile;

import flexjson.JSON;

class AlternateContactlessPaymentData {
	
	@JSON(name = "AID") 
	public String aid;
	@JSON(name = "CIAC_Decline") 
	public String ciacDecline;
	@JSON(name = "CVR_MaskAnd") 
	public String cvrMaskAnd;
	@JSON(name = "GPO_Response") 
	public String gpoResponse;
	@JSON(name = "paymentFCI") 
	public String paymentFci;
}
