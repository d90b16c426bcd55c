/*
 * Runs whole game frames through the screen changes: from the splash to a round after the delay,
 * and from a lost round to GameOver and back to a fresh round on a touch.
 */
package org.dravitro.drop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.TimeUtils;
import org.junit.Test;

public class ScreensTest {
	@Test
	public void splashStartsARoundOnlyAfterTheDelay() {
		Start game = HeadlessGame.start();
		SplashScreen splash = (SplashScreen) game.getScreen();
		game.render();
		assertSame(splash, game.getScreen());
		// Setting startTime 2.1 seconds back passes the 2000 ms wait, so the next frame starts a
		// round.
		game.startTime = TimeUtils.millis() - 2100;
		game.render();
		assertTrue(game.getScreen() instanceof GameScreen);
	}

	@Test
	public void losingTheLastLifeEndsOnGameOverAndATouchStartsAgain() {
		Start game = HeadlessGame.start();
		GameScreen round = new GameScreen(game);
		game.setScreen(round);
		GameScreen.score = 300;
		round.vides = 0;
		round.raindrops.clear();
		round.raindrops.add(new Rectangle(100, -70, 64, 64));
		game.render();
		assertTrue(game.getScreen() instanceof GameOver);

		// The mock input reports no touch, so GameOver stays and still shows the lost round's
		// static score.
		game.render();
		assertTrue(game.getScreen() instanceof GameOver);
		assertEquals(300, GameScreen.score);
		when(Gdx.input.justTouched()).thenReturn(true);
		game.render();
		assertTrue(game.getScreen() instanceof GameScreen);
		assertEquals(0, GameScreen.score);
		assertEquals(3, ((GameScreen) game.getScreen()).vides);
	}
}
