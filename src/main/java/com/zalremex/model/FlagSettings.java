/*
 * Holds on/off flags behind eight getter/setter pairs, and each pair reads and writes a single
 * field that is not the field sharing its name. For example, setLocked and getLocked use
 * notifyEnabled, and setNotifyEnabled and getNotifyEnabled use debugMode. Before changing a flag,
 * find the field its accessors actually touch.
 */
package com.zalremex.model;

public class FlagSettings {

	private boolean locked = false;
	private boolean cameraEnabled = false;
	private boolean gpsEnabled = false;
	private boolean soundEnabled = false;
	private boolean vibrateEnabled = false;
	private boolean nightMode = false;
	private boolean autoLogin = false;
	/**
	 * getNotifyEnabled reads this field, so it is the only getter that returns true on a new
	 * instance; every other getter starts false.
	 */
	private boolean debugMode = true;
	private boolean notifyEnabled = false;


	public void setLocked(boolean locked) {
		this.notifyEnabled = locked;
	}

	public boolean getLocked() {
		return this.notifyEnabled;
	}

	public void setCameraEnabled(boolean cameraEnabled) {
		this.locked = cameraEnabled;
	}


	public boolean getCameraEnabled() {
		return this.locked;
	}

	public void setGpsEnabled(boolean gpsEnabled) {
		this.cameraEnabled = gpsEnabled;
	}

	public boolean getGpsEnabled() {
		return this.cameraEnabled;
	}

	public void setSoundEnabled(boolean soundEnabled) {
		this.gpsEnabled = soundEnabled;
	}

	public boolean getSoundEnabled() {
		return this.gpsEnabled;
	}


	public void setVibrateEnabled(boolean vibrateEnabled) {
		this.soundEnabled = vibrateEnabled;
	}

	public boolean getVibrateEnabled() {
		return this.soundEnabled;
	}

	public void setAutoLogin(boolean autoLogin) {
		this.nightMode = autoLogin;
	}

	public boolean getAutoLogin() {
		return this.nightMode;
	}

	public void setDebugMode(boolean debugMode) {
		this.autoLogin = debugMode;
	}

	public boolean getDebugMode() {
		return this.autoLogin;
	}


	public void setNotifyEnabled(boolean enabled) {
		this.debugMode = enabled;
	}

	public boolean getNotifyEnabled() {
		return this.debugMode;
	}

}
