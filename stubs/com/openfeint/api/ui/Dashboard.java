// Stand-in for OpenFeint's dashboard: the service's own screens are not rebuilt, so opening it is
// told in the log.
package com.openfeint.api.ui;

import android.util.Log;

public class Dashboard {

	public static void open() {
		Log.i("OpenFeint", "dashboard opened");
	}
}
