package org.dravitro.drop;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.utils.TimeUtils;

/**
 * First screen: shows the background loaded by Start and, two seconds after Start opened it,
 * starts a round.
 */
public class SplashScreen extends ScreenAdapter {
	Start game;
	OrthographicCamera camera;

	public SplashScreen(final Start game) {
		this.game = game;
		camera = new OrthographicCamera();
		// Same y-up 800x480 view as GameOver and the launcher window.
		camera.setToOrtho(false, 800, 480);
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0.2f, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		camera.update();
		// Start's batch is shared by every screen, so each one sets its own projection every
		// frame.
		game.batch.setProjectionMatrix(camera.combined);
		game.batch.begin();
		// Imatge de fons
		game.sprite.draw(game.batch);
		game.batch.end();

		// startTime is set by Start just before it opens this screen.
		if (TimeUtils.timeSinceMillis(game.startTime) > 2000)
			game.setScreen(new GameScreen(game));
	}
}
