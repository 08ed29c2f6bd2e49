/*
 * Stand-in for the Facebook SDK's FacebookError (stubs/): sign-in is not part of this app.
 */
package com.facebook.android;

public class FacebookError extends RuntimeException {
	public FacebookError(String message) {
		super(message);
	}
}
