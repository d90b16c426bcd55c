/*
 * Checks that create loads the font, the textures and the music, and that it opens the splash
 * screen.
 */
package org.dravitro.drop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StartTest {
	@Test
	public void createLoadsTheAssetsAndOpensTheSplash() {
		Start game = HeadlessGame.start();
		assertTrue(game.font.getData().imagePaths[0].endsWith("Fonts/comic.png"));
		// Every printable ASCII character, codes 32 to 126, must have a glyph in the loaded font.
		for (char c = 32; c < 127; c++)
			assertNotNull("glyph " + c, game.font.getData().getGlyph(c));
		assertEquals(64, game.dropImage.getWidth());
		assertEquals(64, game.bucketImage.getHeight());
		assertEquals(800, game.fons.getWidth());
		assertEquals(480, game.fons.getHeight());
		assertNotNull(game.rainMusic);
		assertTrue(game.getScreen() instanceof SplashScreen);
	}
}
