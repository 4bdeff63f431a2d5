package com.veldania.mrzr;

public final class BuildConfig {
	public static final boolean DEBUG = true;
}
