package com.sylatix.mcbp.userinterface;

/**
 * Set of callbacks through which the CMS layer reports what the user interface shows; registered
 * with {@link com.sylatix.mcbp.remotemanagement.CmsService#registerUiListener}.
 */
public interface UserInterfaceListener {
}
