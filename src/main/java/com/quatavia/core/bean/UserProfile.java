/*
 * Holds the four share strings the server sends, each volatile so that a value set on one thread
 * is seen on the UI thread.
 */
package com.quatavia.core.bean;

/**
 * The share texts the server sends. Each is null until they arrive, and the share code then
 * uses its string resources.
 */
public final class UserProfile {
	/**
	 * Volatile gives visibility only: the four are set one at a time, so a reader may find some
	 * set and others still null.
	 */
	private volatile String emailSubject, emailBody, smsSubject, smsBody;

	public String getEmailSubject() {
		return emailSubject;
	}

	public void setEmailSubject(String emailSubject) {
		this.emailSubject = emailSubject;
	}

	public String getEmailBody() {
		return emailBody;
	}

	public void setEmailBody(String emailBody) {
		this.emailBody = emailBody;
	}

	public String getSmsSubject() {
		return smsSubject;
	}

	public void setSmsSubject(String smsSubject) {
		this.smsSubject = smsSubject;
	}

	public void setSmsBody(String smsBody) {
		this.smsBody = smsBody;
	}
}
