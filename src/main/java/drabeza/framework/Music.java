/*
 * Controls one music track: play, stop, pause, looping, volume and state queries, with dispose to
 * release it.
 */
package drabeza.framework;

public interface Music {
	public void play();

	public void stop();

	public void pause();

	public void setLooping(boolean looping);

	public void setVolume(float volume);

	public boolean isPlaying();

	public boolean isStopped();

	public boolean isLooping();

	public void dispose();
}
