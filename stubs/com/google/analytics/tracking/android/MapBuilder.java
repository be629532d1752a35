// Stand-in for Google Analytics v3's hit builder.
package com.google.analytics.tracking.android;

import java.util.LinkedHashMap;
import java.util.Map;

public class MapBuilder {
	private final Map<String, String> map = new LinkedHashMap<>();

	/**
	 * Ignores value, which the real builder also records.
	 */
	public static MapBuilder createEvent(String category, String action, String label, Long value) {
		MapBuilder builder = new MapBuilder();
		builder.map.put("&t", "event");
		builder.map.put("&ec", category);
		builder.map.put("&ea", action);
		builder.map.put("&el", label);
		return builder;
	}

	public Map<String, String> build() {
		return map;
	}
}
