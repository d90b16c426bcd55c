package org.dravitro.drop;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.lwjgl3.audio.OpenALLwjgl3Audio;
import com.badlogic.gdx.graphics.GL20;
import java.nio.IntBuffer;
import org.mockito.stubbing.Answer;

/**
 * Starts the game as the program does, under the headless backend: a mock GL20 that lets
 * SpriteBatch build, the desktop OpenAL audio (silent with ALSOFT_DRIVERS=null) and a mock
 * Gdx.input for each game. Gdx.graphics is a spy, so a test can set getDeltaTime.
 */
final class HeadlessGame {
	static Start start() {
		// Backend and GL mocks are built once per JVM; later calls only replace Gdx.input and make
		// a new Start.
		if (!(Gdx.audio instanceof OpenALLwjgl3Audio)) {
			HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
			// -1 keeps the headless loop from rendering the empty adapter, so the tests drive each
			// render themselves.
			config.updatesPerSecond = -1;
			new HeadlessApplication(new ApplicationAdapter() {}, config);
			GL20 gl = mock(GL20.class);
			// Non-zero ids, since ShaderProgram treats 0 from glCreateShader or glCreateProgram as
			// a failure.
			when(gl.glCreateShader(anyInt())).thenReturn(1);
			when(gl.glCreateProgram()).thenReturn(1);
			when(gl.glGenBuffer()).thenReturn(1);
			// Writes 1 into the status buffer, the third argument, so compile and link checks
			// pass.
			Answer<Void> ok = call -> {
				call.<IntBuffer>getArgument(2).put(0, 1);
				return null;
			};
			doAnswer(ok).when(gl).glGetShaderiv(anyInt(), eq(GL20.GL_COMPILE_STATUS), any());
			doAnswer(ok).when(gl).glGetProgramiv(anyInt(), eq(GL20.GL_LINK_STATUS), any());
			Gdx.gl = Gdx.gl20 = gl;
			Gdx.graphics = spy(Gdx.graphics);
			Gdx.audio = new OpenALLwjgl3Audio();
		}
		// A fresh mock each game, so keys and touches stubbed in one test don't carry into the
		// next.
		Gdx.input = mock(Input.class);
		Start game = new Start();
		game.create();
		return game;
	}
}
