/*
 * Loads the font, textures, sprites, sounds and music track into shared fields, then hands control
 * to a splash screen. GameScreen reads these fields directly and stores the bucket rectangle here.
 * Each frame goes to the active screen, and dispose releases the loaded resources.
 */
package org.dravitro.drop;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.TimeUtils;

public class Start extends Game {
	SpriteBatch batch;
	BitmapFont font;
	Music rainMusic;
	Sound dropSound;
	Sound fail;
	Sound failend;
	Sound thunderSound;
	Texture dropImage;
	Texture bucketImage;
	Texture fons;
	Texture queen;
	Rectangle bucket;
	Sprite sprite;
	Sprite sQueen;
	long startTime;

	@Override
	public void create() {
		batch = new SpriteBatch();
		font = new BitmapFont(Gdx.files.internal("Fonts/comic.fnt"),
				Gdx.files.internal("Fonts/comic.png"), false);

		// load the images for the droplet and the bucket
		dropImage = new Texture(Gdx.files.internal("droplet.png"));
		bucketImage = new Texture(Gdx.files.internal("bucket.png"));
		queen = new Texture(Gdx.files.internal("queen.png"));
		sQueen = new Sprite(queen);
		// Alpha zero keeps the queen hidden until GameScreen.levels recolours it at a level
		// threshold.
		sQueen.setColor(0, 0, 0, 0);
		fons = new Texture("desert.jpg");
		sprite = new Sprite(fons);
		// Stretched to the 800x480 camera area used by GameScreen, so the background fills the
		// screen.
		sprite.setSize(800, 480);
		// load the drop sound effect and the rain background "music"
		dropSound = Gdx.audio.newSound(Gdx.files.internal("drop.wav"));
		fail = Gdx.audio.newSound(Gdx.files.internal("fail.wav"));
		failend = Gdx.audio.newSound(Gdx.files.internal("failend.mp3"));
		thunderSound = Gdx.audio.newSound(Gdx.files.internal("thunder.mp3"));
		rainMusic = Gdx.audio.newMusic(Gdx.files.internal("rain.mp3"));

		startTime = TimeUtils.millis();

		// Everything is loaded before the first screen is set, because GameScreen uses these
		// fields from its constructor onward.
		this.setScreen(new SplashScreen(this));

	}

	@Override
	public void render() {
		// Without this call Game would not pass frames on to the current screen.
		super.render();
	}

	@Override
	public void dispose() {
		// Screens are never disposed, so the game releases everything it loaded.
		batch.dispose();
		font.dispose();
		dropImage.dispose();
		bucketImage.dispose();
		queen.dispose();
		fons.dispose();
		dropSound.dispose();
		fail.dispose();
		failend.dispose();
		thunderSound.dispose();
		rainMusic.dispose();
	}
}
