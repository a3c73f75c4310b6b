/*
 * Click listener that plays a sound at reduced volume and then runs a supplied handler, once per
 * click.
 */
package com.sytenor.color_maze.ui;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class SoundClickListener extends ClickListener {

	private Sound sound;
	private Runnable onClickHandler;
	private boolean playSynchronously;

	public SoundClickListener(Sound sound, Runnable onClickHandler) {
		// The two-argument form passes true for the third flag.
		this(sound, onClickHandler, true);
	}

	public SoundClickListener(Sound sound, Runnable onClickHandler, boolean playSynchronously) {
		this.sound = sound;
		this.onClickHandler = onClickHandler;
		this.playSynchronously = playSynchronously;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		long id = sound.play();
		// The volume is set on the instance id that play just returned, so only this playback is
		// quieted.
		sound.setVolume(id, 0.3f);
		// The handler runs after the sound has started.
		onClickHandler.run();
	}

}
