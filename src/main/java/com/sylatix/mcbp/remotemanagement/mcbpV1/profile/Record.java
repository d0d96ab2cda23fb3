package com.sylatix.mcbp.remotemanagement.mcbpV1.profile;

import flexjson.JSON;

/**
 * A record of the card that the terminal reads with READ RECORD.
 */
public class Record {

	@JSON(name = "SFI")
	public int sfi;
	@JSON(name = "recordNumber")
	public int recordNumber;
	@JSON(name = "recordValue")
	public String recordValue;
}
