/*
 * Returns a WarningProcessor built for the given width when kind is "common", and null for any
 * other kind.
 */
package com.fenrino.adas.warning;

import android.content.Context;

/**
 * Builds the warning processor of the given kind; "common" is the only kind.
 */
public class WarningProcessorFactory {

	public static WarningProcessor create(String kind, Context context, int height, int width) {
		return "common".equals(kind) ? new WarningProcessor(width) : null;
	}
}
