package org.dravitro.drop;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.TimeUtils;

import java.util.Iterator;

/**
 * Plays one round of the game in an 800x480 world: the bucket catches falling drops, missed drops
 * cost lives and help charges clear drops.
 */
public class GameScreen implements Screen {
	Start game;
	/**
	 * Static, so it outlives this screen; the constructor sets it back to 0 for each new game.
	 */
	static int score = 0;

	OrthographicCamera camera;
	int lvl = 0;
	int driftSpeed = 0;
	int fallSpeed = 200;
	int vel = 300;
	/**
	 * Delay between drop spawns, in nanoseconds: 1900000000 is 1.9 seconds.
	 */
	int temps = 1900000000;
	int vides = 3;
	int help = 10;
	long lastDropTime;
	SpriteBatch batch;
	Array<Rectangle> raindrops;
	Vector3 touchPos;

	public GameScreen(final Start game) {
		this.game = game;
		score = 0;
		this.game.rainMusic.setLooping(true);
		camera = new OrthographicCamera();
		// All positions below are in these 800x480 world units, not pixels, with y growing
		// upwards.
		camera.setToOrtho(false, 800, 480);
		game.bucket = new Rectangle();
		// Centres the 64-wide bucket: 400 - 32 = 368.
		game.bucket.x = 800 / 2 - 64 / 2;
		game.bucket.y = 20;
		game.bucket.width = 64;
		game.bucket.height = 64;
		raindrops = new Array<Rectangle>();
		spawnRaindrop();

	}

	private void spawnRaindrop() {
		Rectangle raindrop = new Rectangle();
		raindrop.x = MathUtils.random(0, 800 - 64);
		raindrop.y = 480;
		raindrop.width = 64;
		raindrop.height = 64;
		raindrops.add(raindrop);
		lastDropTime = TimeUtils.nanoTime();
	}

	public void create(float delta) {

	}

	@Override
	public void dispose() {
		game.dropImage.dispose();
		game.bucketImage.dispose();
		game.dropSound.dispose();
		game.thunderSound.dispose();
		game.rainMusic.dispose();
		// The screen draws with game.batch, which Start disposes; its own batch is never created.
		if (batch != null)
			batch.dispose();
		game.fail.dispose();
		game.failend.dispose();
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void show() {
		game.rainMusic.play();
	}

	@Override
	public void hide() {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void render(float delta) {
		// clear the screen with a dark blue color. The
		// arguments to glClearColor are the red, green
		// blue and alpha component in the range [0,1]
		// of the color to be used to clear the screen.
		Gdx.gl.glClearColor(0, 0, 0.2f, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		// tell the camera to update its matrices.
		camera.update();

		// Set only while help remains; every drop still on screen is then cleared in this frame,
		// one help charge each.
		boolean isTouch = false;

		// retrieve the touch coordinates in camera space
		touchPos = new Vector3();
		// When the screen is not touched, touchPos stays at (0,0).
		if (Gdx.input.isTouched()) {
			touchPos.set(Gdx.input.getX(), Gdx.input.getY(), 0);
			// Converts screen pixels (y down) into world units (y up), so y < 300 is the lower
			// part of the screen.
			camera.unproject(touchPos);
		}

		// Controls de moviment
		// Moviment cap a la dreta
		if (Gdx.input.isKeyPressed(Keys.RIGHT)
				|| (touchPos.x > 400 && touchPos.y < 300))
			game.bucket.x += vel * delta;

		// Moviment cap a l'esquerra
		if (Gdx.input.isKeyPressed(Keys.LEFT)
				|| (touchPos.x < 400 && touchPos.x > 0 && touchPos.y < 300))
			game.bucket.x -= vel * delta;

		// Tecla avall o part superior de la pantalla (ajuda)
		if ((Gdx.input.isKeyPressed(Keys.DOWN) || touchPos.y > 300) && help > 0)
			isTouch = true;

		// tell the SpriteBatch to render in the
		// coordinate system specified by the camera.
		game.batch.setProjectionMatrix(camera.combined);
		// begin a new batch and draw the bucket and
		// all drops
		game.batch.begin();

		// Imatge de fons
		game.sprite.draw(game.batch);
		// Text que mostra la puntuació
		game.font.draw(game.batch, "Score: " + score, 20, 35);

		// Text que mostra el nivell
		game.font.draw(game.batch, "Level: " + lvl, 20, 470);

		// Text que mostra les vides
		game.font.draw(game.batch, "Lives: " + vides, 630, 470);

		// Text que mostra les ajudes
		game.font.draw(game.batch, "Help: " + help, 630, 35);
		// Sprite que mostra la reina
		game.sQueen.draw(game.batch);
		
		// Agafador
		game.batch.draw(game.bucketImage, game.bucket.x, game.bucket.y);
		// Each drop's bottom-left corner is drawn at its rectangle position.
		for (Rectangle raindrop : raindrops) {
			game.batch.draw(game.dropImage, raindrop.x, raindrop.y);
		}
		game.batch.end();

		// Runs before the movement below, so a level reached this frame already changes speeds and
		// spawn delay.
		levels();

		// process user input
		if (Gdx.input.isKeyPressed(Keys.LEFT))
			game.bucket.x -= vel * Gdx.graphics.getDeltaTime();
		// The key controls also act through the earlier checks that use delta.
		if (Gdx.input.isKeyPressed(Keys.RIGHT))
			game.bucket.x += vel * Gdx.graphics.getDeltaTime();
		// wrap the bucket around when it leaves the screen
		if (game.bucket.x < 0)
			game.bucket.x = 700;
		// Wraps to the opposite side away from the edge: below 0 jumps to 700, past 736 (800 - 64)
		// jumps to 36.
		if (game.bucket.x > 800 - 64)
			game.bucket.x = 36;
		// spawn new gotes
		if (TimeUtils.nanoTime() - lastDropTime > temps)
			spawnRaindrop();
		// move the raindrops, remove any that are beneath the bottom edge of
		// the
		// screen or that hit the bucket. In the later case we play back a
		// sound effect as well.
		Iterator<Rectangle> iter = raindrops.iterator();
		while (iter.hasNext()) {
			Rectangle raindrop = iter.next();
			// fallSpeed and driftSpeed are in world units per second, set by levels().
			raindrop.y -= fallSpeed * Gdx.graphics.getDeltaTime();
			raindrop.x += driftSpeed * Gdx.graphics.getDeltaTime();
			// Horizontal drift wraps around the 800-wide world.
			if (raindrop.x > 800)
				raindrop.x = 0;
			if (raindrop.x < 0)
				raindrop.x = 800;
			// A catch is checked first, so a drop touching the bucket scores even while help is
			// active.
			if (raindrop.overlaps(game.bucket)) {
				game.dropSound.play();
				iter.remove();
				score += 100;
				continue;
			}
			// Ajudes
			if (isTouch && help > 0) {
				iter.remove();
				help = help - 1;
				game.thunderSound.play();
				continue;
			}

			// If drop goes offscreen, you lose a life
			if (raindrop.y + 64 < 0) {
				iter.remove();
				vides = vides - 1;
				game.fail.play();
			}
			// The GameOver
			if (vides < 0) {
				vides = 0;
				driftSpeed = 0;
				fallSpeed = 0;
				vel = 0;
				help = 0;
				lvl = 0;
				game.failend.play();
				// The loop keeps going over the remaining drops after the screen changes.
				game.setScreen(new GameOver(game));
			}
		}
	}

	// Nivells, canvien la velocitat de caiguda i la aparicio de gotes a la
	// partida
	private void levels() {
		// Thresholds are tested in ascending order and none returns early, so the highest one
		// reached sets the final values. vel is only set by some levels, so levels 3 to 6 keep 450
		// from level 2. Scores move in steps of 100, so the queen becomes visible only while the
		// score equals a threshold exactly, and is hidden again after the next catch.
		if (score >= 1000) {
			if (score == 1000)
				game.sQueen.setColor(1, 1, 1, 1);
			else
				game.sQueen.setColor(0, 0, 0, 0);
			lvl = 1;
			driftSpeed = 0;
			fallSpeed = 200;
			temps = 1000000000;
			vel = 400;
		}
		if (score >= 2000) {
			if (score == 2000)
				game.sQueen.setColor(1, 1, 1, 1);
			else
				game.sQueen.setColor(0, 0, 0, 0);
			lvl = 2;
			driftSpeed = 0;
			fallSpeed = 200;
			temps = 900000000;
			vel = 450;
		}
		if (score >= 3000) {
			if (score == 3000)
				game.sQueen.setColor(1, 1, 1, 1);
			else
				game.sQueen.setColor(0, 0, 0, 0);
			lvl = 3;
			driftSpeed = 0;
			fallSpeed = 250;
			temps = 800000000;
		}
		if (score >= 4000) {
			if (score == 4000)
				game.sQueen.setColor(1, 1, 1, 1);
			else
				game.sQueen.setColor(0, 0, 0, 0);
			lvl = 4;
			driftSpeed = 0;
			fallSpeed = 300;
			temps = 700000000;
		}
		if (score >= 5000) {
			if (score == 5000)
				game.sQueen.setColor(1, 1, 1, 1);
			else
				game.sQueen.setColor(0, 0, 0, 0);
			lvl = 5;
			// Positive driftSpeed makes the drops drift right; level 6 uses -200 to drift them left.
			driftSpeed = 200;
			fallSpeed = 200;
			temps = 1500000000;
		}
		if (score >= 6000) {
			if (score == 6000)
				game.sQueen.setColor(1, 1, 1, 1);
			else
				game.sQueen.setColor(0, 0, 0, 0);
			lvl = 6;
			driftSpeed = -200;
			fallSpeed = 200;
			temps = 1500000000;
		}
		if (score >= 7000) {
			if (score == 7000)
				game.sQueen.setColor(1, 1, 1, 1);
			else
				game.sQueen.setColor(0, 0, 0, 0);
			lvl = 7;
			driftSpeed = 0;
			fallSpeed = 350;
			temps = 700000000;
			vel = 600;
		}
		if (score >= 8000) {
			if (score == 8000)
				game.sQueen.setColor(1, 1, 1, 1);
			else
				game.sQueen.setColor(0, 0, 0, 0);
			lvl = 8;
			driftSpeed = 0;
			fallSpeed = 400;
			temps = 700000000;
			vel = 700;
		}
		if (score >= 9000) {
			if (score == 9000)
				game.sQueen.setColor(1, 1, 1, 1);
			else
				game.sQueen.setColor(0, 0, 0, 0);
			lvl = 9;
			driftSpeed = 0;
			fallSpeed = 450;
			temps = 700000000;
			vel = 750;
		}
		if (score >= 10000) {
			if (score == 10000)
				game.sQueen.setColor(1, 1, 1, 1);
			else
				game.sQueen.setColor(0, 0, 0, 0);
			lvl = 10;
			driftSpeed = 0;
			fallSpeed = 500;
			temps = 700000000;
			vel = 800;
		}
		if (score >= 11000) {
			if (score == 11000)
				game.sQueen.setColor(1, 1, 1, 1);
			else
				game.sQueen.setColor(0, 0, 0, 0);
			lvl = 11;
			driftSpeed = 0;
			fallSpeed = 550;
			temps = 700000000;
			vel = 800;
		}
		if (score >= 12000) {
			if (score == 12000)
				game.sQueen.setColor(1, 1, 1, 1);
			else
				game.sQueen.setColor(0, 0, 0, 0);
			lvl = 12;
			driftSpeed = 0;
			fallSpeed = 600;
			temps = 700000000;
			vel = 800;
		}
		if (score >= 13000) {
			if (score == 13000)
				game.sQueen.setColor(1, 1, 1, 1);
			else
				game.sQueen.setColor(0, 0, 0, 0);
			lvl = 13;
			driftSpeed = 0;
			fallSpeed = 650;
			temps = 700000000;
			vel = 850;
		}
		if (score >= 14000) {
			if (score == 14000)
				game.sQueen.setColor(1, 1, 1, 1);
			else
				game.sQueen.setColor(0, 0, 0, 0);
			lvl = 14;
			driftSpeed = 0;
			fallSpeed = 700;
			temps = 700000000;
			vel = 900;
		}
		if (score >= 15000) {
			if (score == 15000)
				game.sQueen.setColor(1, 1, 1, 1);
			else
				game.sQueen.setColor(0, 0, 0, 0);
			lvl = 15;
			driftSpeed = 0;
			fallSpeed = 750;
			temps = 400000000;
			vel = 1200;
		}
	}
}
