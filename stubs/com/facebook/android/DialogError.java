/*
 * Stand-in for the Facebook SDK's DialogError (stubs/): sign-in is not part of this app.
 */
package com.facebook.android;

public class DialogError extends Throwable {
	public DialogError(String message) {
		super(message);
	}
}
