/*
 * Builds an LWJGL3 window configuration titled Drop and gives it, with a new Start instance, to
 * the desktop backend, which then runs the game.
 */
package org.dravitro.drop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

/**
 * Starts the game in an 800x480 desktop window.
 */
public class DesktopLauncher {
	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Drop");
		config.setWindowedMode(800, 480);
		new Lwjgl3Application(new Start(), config);
	}
}
