/*
 * A Thread subclass whose run body is empty, so a started instance finishes right away.
 */
package com.obvaDex;

public class OpenFeintThread extends Thread {

	@Override
	public void run() {
	}

}
