package com.sylatix.mcbp.remotemanagement.mdes;

/**
 * An action of the remote management that runs within a CMS-D session; the request handlers are
 * created for it.
 */
public interface SessionAwareAction {
}
