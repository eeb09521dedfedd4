// Stand-in for OpenFeint's settings: the game's name, key, secret, id and options.
package com.openfeint.api;

import java.util.Map;

public class OpenFeintSettings {

	public final String name;
	public final String key;
	public final String secret;
	public final String id;
	public final Map<String, Object> settings;

	public OpenFeintSettings(String pName, String pKey, String pSecret, String pId,
			Map<String, Object> pSettings) {
		name = pName;
		key = pKey;
		secret = pSecret;
		id = pId;
		settings = pSettings;
	}
}
