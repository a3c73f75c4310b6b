/*
 * Android entry activity that builds a libGDX configuration with immersive mode and two-sample
 * antialiasing and starts ColorMazeGameImpl as the application listener.
 */
package com.sytenor.color_maze;

import android.os.Bundle;

import com.ZACLQBLQYAQUTWCSALUMXAQTJFL.QEAGPDVKRMSGFDLDGTAPRSOBGRALM;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.sytenor.color_maze.game.impl.ColorMazeGameImpl;

import unnamed.u5104;

public class AndroidLauncher extends AndroidApplication {
	@Override
	protected void onCreate (Bundle savedInstanceState) {
        u5104.三(this);
        
		// The configuration is filled in only after the base activity is created, and initialize
		// then receives it together with the game.
		super.onCreate(savedInstanceState);
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		config.useImmersiveMode = true;
		config.numSamples = 2;
		
		ColorMazeGameImpl game = new ColorMazeGameImpl();
		initialize(game, config);
		
        QEAGPDVKRMSGFDLDGTAPRSOBGRALM.USPZYUNFSXSKFOGRGJTYXPKZSZGON(this);
	}
}
