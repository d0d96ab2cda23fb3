package com.sylatix.mcbp.remotemanagement.mdes;

/**
 * Base of the holders of the data of a request to the CMS-D; each request type has its own
 * subclass.
 */
public class CmsDRequestHolder {
}
