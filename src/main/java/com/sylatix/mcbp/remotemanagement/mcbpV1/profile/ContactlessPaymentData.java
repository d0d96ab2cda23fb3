package com.sylatix.mcbp.remotemanagement.mcbpV1.profile;

import java.util.List;

import flexjson.JSON;

/**
 * Contactless section of the payment profile; every value is the hex string of the data the card
 * answers with (without the status word).
 */
public class ContactlessPaymentData {

	@JSON(name = "AID")
	public String aid;
	@JSON(name = "PPSE_FCI")
	public String ppseFci;
	@JSON(name = "paymentFCI")
	public String paymentFci;
	@JSON(name = "GPO_Response")
	public String gpoResponse;
	@JSON(name = "records")
	public List<Record> records;
	@JSON(name = "issuerApplicationData")
	public String issuerApplicationData;
}
