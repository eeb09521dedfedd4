// Stand-in for AndEngine's debug log: writes to Android's log.
package org.anddev.andengine.util;

import android.util.Log;

public class Debug {

	public static void e(String pMessage, Throwable pThrowable) {
		Log.e("AndEngine", pMessage, pThrowable);
	}
}
