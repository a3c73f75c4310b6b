/*
 * Group that draws a nine-patch background behind a single child actor, with the child inset by
 * the style's border on every side. The child's position and size are recomputed whenever the
 * group moves or resizes. Show and hide animations are stored Action instances. They are restarted
 * and added to the group, and can be followed by a callback.
 */
package com.sytenor.color_maze.ui.widget;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.sytenor.color_maze.ui.action.HideMoveBehindScreenTopAction;
import com.sytenor.color_maze.ui.action.ShowDropToScreenCenterAction;

public class DialogBox extends Group {

	private DialogBoxStyle style;
	private Actor actor; 
	private Action showAction;
	private Action hideAction;

	/**
	 * Only this constructor installs the default drop-in and slide-out actions, and it leaves the
	 * child unset. A subclass must call setActor before the group is moved or resized, because
	 * positionChanged and sizeChanged use the child.
	 */
	protected DialogBox(Skin skin) {
		style = skin.get(DialogBoxStyle.class);
		setShowAction(new ShowDropToScreenCenterAction());
		setHideAction(new HideMoveBehindScreenTopAction());
	}

	public DialogBox(Skin skin, Actor actor) {
		this(skin.get(DialogBoxStyle.class), actor);
	}
	
	/**
	 * Public constructors set no show or hide action, so showAnimated and hideAnimated do nothing
	 * until the setters are called.
	 */
	public DialogBox(DialogBoxStyle style, Actor actor) {
		this.style = style;
		this.actor = actor;

		addActor(actor);
	}

	@Override
	public void act(float delta) {
		super.act(delta);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// The background is drawn first over the full group bounds, so the children paint on top
		// of it.
		style.getBackground().draw(batch, getX(), getY(), getWidth(), getHeight());
		super.draw(batch, parentAlpha);
	}

	public Action getHideAction() {
		return hideAction;
	}

	public Action getShowAction() {
		return showAction;
	}

	protected DialogBoxStyle getStyle() {
		return style;
	}

	public void hideAnimated(final Runnable onFinish) {
		if (hideAction == null)
			return;

		// The same action instance is reused on every call, so it must be restarted to run from
		// the beginning again.
		hideAction.restart();
		addAction(onFinish != null ? 
				new SequenceAction(hideAction, new RunnableAction(onFinish)) 
				: hideAction);
	}

	@Override
	protected void positionChanged() {
		super.positionChanged();
		// The child sits at the border offset inside the group.
		actor.setPosition(style.getBorderWidth(), style.getBorderHeight());
	}

	protected void setActor(Actor actor) {
		if (this.actor != null) {
			// The previous child is removed before the new one is added, so the group holds only
			// one managed child.
			removeActor(this.actor);
		}

		this.actor = actor;
		addActor(actor);
	}

	public void setHideAction(Action action) {
		hideAction = action;
	}

	public void setShowAction(Action action) {
		showAction = action;
	}

	public void showAnimated(final Runnable onFinish) {
		if (showAction == null)
			return;

		showAction.restart();
		addAction(onFinish != null ? 
				new SequenceAction(showAction, new RunnableAction(onFinish)) 
				: showAction);
	}

	@Override
	protected void sizeChanged() {
		super.sizeChanged();
		// The child shrinks by the border on both sides. For example, a width of 300 with a border
		// width of 10 leaves 280.
		actor.setWidth(getWidth() - style.getBorderWidth() * 2);
		actor.setHeight(getHeight() - style.getBorderHeight() * 2);
	}

	/**
	 * Runs a callback once and finishes at once. It is placed after the show or hide action in a
	 * sequence so the callback fires when the animation ends.
	 */
	private static class RunnableAction extends Action {
		
		private Runnable runnable;
		
		public RunnableAction(Runnable runnable) {
			this.runnable = runnable;
		}
		
		@Override
		public boolean act(float delta) {
			runnable.run();
			return true;
		}
	}
	
}
