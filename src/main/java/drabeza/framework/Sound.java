/*
 * A sound effect played at a given volume and released with dispose.
 */
package drabeza.framework;

public interface Sound {
	public void play(float volume);

	public void dispose();
}
