/*
 * Runs single GameScreen frames on the headless game and checks the state they leave: bucket
 * movement and wrapping, catches and misses, help charges, level thresholds and sound disposal.
 * Each frame uses a chosen delta, so every movement can be worked out exactly.
 */
package org.dravitro.drop;

import static org.junit.Assert.assertEquals;
import static org.mockito.Mockito.doReturn;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.math.Rectangle;
import org.junit.Before;
import org.junit.Test;

public class GameScreenTest {
	Start game;
	GameScreen round;

	@Before
	public void startRound() {
		game = HeadlessGame.start();
		round = new GameScreen(game);
		game.setScreen(round);
		// Emptied so that each test sees only the drops it adds.
		round.raindrops.clear();
		// Gdx.graphics is a spy, so a zero delta here keeps anything timed by getDeltaTime still
		// until a test sets another one.
		doReturn(0f).when(Gdx.graphics).getDeltaTime();
	}

	private void frame(float delta) {
		doReturn(delta).when(Gdx.graphics).getDeltaTime();
		round.render(delta);
	}

	@Test
	public void keysMoveTheBucketTwicePerFrameAndWrapAtTheEdges() {
		when(Gdx.input.isKeyPressed(Keys.RIGHT)).thenReturn(true);
		frame(0.1f);
		// From x 368, a 0.1-second frame is expected to move the bucket 60 pixels.
		assertEquals(368 + 60, game.bucket.x, 0.01f);
		game.bucket.x = 730;
		frame(0.1f);
		// Moving past the right edge wraps the bucket round to the left side.
		assertEquals(36, game.bucket.x, 0.01f);

		when(Gdx.input.isKeyPressed(Keys.RIGHT)).thenReturn(false);
		when(Gdx.input.isKeyPressed(Keys.LEFT)).thenReturn(true);
		game.bucket.x = 368;
		frame(0.1f);
		assertEquals(368 - 60, game.bucket.x, 0.01f);
		game.bucket.x = 10;
		frame(0.1f);
		assertEquals(700, game.bucket.x, 0.01f);
	}

	@Test
	public void caughtDropsScoreAndMissedOnesCostALifeEvenWithHelpActive() {
		round.raindrops.add(new Rectangle(368, 40, 64, 64));
		// At y -70 the 64-high drop lies wholly below the screen, so it is expected to count as
		// missed.
		round.raindrops.add(new Rectangle(100, -70, 64, 64));
		frame(0);
		assertEquals(100, GameScreen.score);
		assertEquals(2, round.vides);
		assertEquals(0, round.raindrops.size);

		when(Gdx.input.isKeyPressed(Keys.DOWN)).thenReturn(true);
		round.raindrops.add(new Rectangle(368, 40, 64, 64));
		frame(0);
		assertEquals(200, GameScreen.score);
		assertEquals(10, round.help);
	}

	@Test
	public void helpClearsEveryDropOneChargeEachUntilNoneIsLeft() {
		when(Gdx.input.isKeyPressed(Keys.DOWN)).thenReturn(true);
		round.raindrops.add(new Rectangle(100, 300, 64, 64));
		round.raindrops.add(new Rectangle(500, 400, 64, 64));
		frame(0);
		assertEquals(0, round.raindrops.size);
		// Each cleared drop costs one charge, so clearing two drops takes the count to 8.
		assertEquals(8, round.help);

		round.help = 0;
		round.raindrops.add(new Rectangle(100, 300, 64, 64));
		frame(0);
		assertEquals(1, round.raindrops.size);
		assertEquals(0, round.help);
	}

	@Test
	public void thresholdsSetTheLevelAndShowTheQueenOnlyAtTheExactScore() {
		GameScreen.score = 5000;
		round.raindrops.add(new Rectangle(100, 300, 64, 64));
		frame(0.1f);
		assertEquals(5, round.lvl);
		assertEquals(200, round.driftSpeed);
		assertEquals(200, round.fallSpeed);
		assertEquals(1500000000, round.temps);
		assertEquals(450, round.vel);
		assertEquals(1, game.sQueen.getColor().a, 0);
		// With fallSpeed and driftSpeed at 200, a 0.1-second frame moves the drop 20 right and 20
		// down.
		assertEquals(100 + 20, round.raindrops.first().x, 0.01f);
		assertEquals(300 - 20, round.raindrops.first().y, 0.01f);

		GameScreen.score = 6100;
		frame(0);
		assertEquals(6, round.lvl);
		assertEquals(-200, round.driftSpeed);
		assertEquals(0, game.sQueen.getColor().a, 0);
	}

	@Test
	public void disposeReleasesTheSoundsWithoutAnOwnBatch() {
		// Swapped for a mock so the test can verify that dispose releases it.
		game.failend = mock(Sound.class);
		round.dispose();
		verify(game.failend).dispose();
	}
}
