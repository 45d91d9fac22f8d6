package drabeza.painty;

public final class BuildConfig {

	public final static boolean DEBUG = true;
}
