// Backend stand-in: a refused request (status other than 200 and the message the app shows).
package com.evtemex.server;

final class ApiError extends RuntimeException {

	final int status;

	ApiError(int status, String msg) {
		super(msg);
		this.status = status;
	}
}
