/*
 * Receives one of three request outcomes: success data, a status with a message, or a failure
 * message.
 */
package cn.melleria.app.pkb.pages.utility.network;

/**
 * Callback interface
 *
 */

public interface ITRequestResult {
	void onSuccessful(String data);

	void onError(int status, String data);

	void onFailure(String data);
}
