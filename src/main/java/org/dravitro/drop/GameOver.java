package org.dravitro.drop;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;

/**
 * Shown when a round is lost: the final score, and a touch or click starts a new round.
 */
public class GameOver extends ScreenAdapter {
	Start game;
	OrthographicCamera camera;

	/**
	 * Keeps the Start for its shared batch, font and background sprite, and to switch screens.
	 */
	public GameOver(final Start game) {
		this.game = game;
		camera = new OrthographicCamera();
		// Y points up, so the score line at 230 sits below the title at 280.
		camera.setToOrtho(false, 800, 480);
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0.2f, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		camera.update();
		game.batch.setProjectionMatrix(camera.combined);
		game.batch.begin();
		// Imatge de fons
		game.sprite.draw(game.batch);
		game.font.draw(game.batch, "Game Over", 330, 280);
		// GameScreen.score is static, so it still holds the score of the lost round.
		game.font.draw(game.batch, "Score: " + GameScreen.score, 330, 230);
		game.batch.end();

		// justTouched, so the press held at the end of the round doesn't count.
		if (Gdx.input.justTouched())
			game.setScreen(new GameScreen(game));
	}
}
