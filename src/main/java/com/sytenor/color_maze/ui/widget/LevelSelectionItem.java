/*
 * Level tile for a level-selection screen. It stacks a background image, the level number drawn
 * from digit images, and a table with cup and check icons. Its state comes from three flags:
 * blocked, check and cup. Any setter change reapplies visibility, and a blocked tile shows only
 * the blocked background. The background also tracks the pressed state, and it is refreshed on
 * every draw. On resize, the background and the icon table fill the tile, while the number area is
 * placed by fractional rectangle from the style.
 */
package com.sytenor.color_maze.ui.widget;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.Value;
import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Scaling;

public class LevelSelectionItem extends WidgetGroup {

	private int levelNumber;
	private boolean blocked;
	private boolean showCheck;
	private boolean showCup;

	private LevelSelectionItemStyle style;
	private ClickListener clickListener;
	private Image backgroundImage;
	private Table cupCheckTable;
	private Table numberTable;
	private Image checkImage;
	private Image cupImage;

	public LevelSelectionItem(int levelNumber, boolean blocked, boolean showCheck, boolean showCup, Skin skin) {
		this(levelNumber, blocked, showCheck, showCup, skin.get(LevelSelectionItemStyle.class));
	}

	public LevelSelectionItem(int levelNumber, boolean blocked, boolean showCheck, boolean showCup, LevelSelectionItemStyle style) {
		this.levelNumber = levelNumber;
		this.blocked = blocked;
		this.showCheck = showCheck;
		this.showCup = showCup;
		this.style = style;

		// The listener's pressed state is what updateBackgroundImage reads to choose the down
		// image.
		clickListener = new ClickListener();
		addListener(clickListener);

		backgroundImage = new Image();
		backgroundImage.setScaling(Scaling.fit);

		cupCheckTable = new Table();
		cupCheckTable.setX(0);
		cupCheckTable.setY(0);

		checkImage = new Image(style.getCheck());
		checkImage.setScaling(Scaling.fit);

		cupImage = new Image(style.getCup());
		cupImage.setScaling(Scaling.fit);
		
		// The last row() call sets the defaults used for the cells added next, so the icon row is
		// half the table's height.
		cupCheckTable.row().height(Value.percentHeight(0.5f, cupCheckTable));
		cupCheckTable.row().height(Value.percentHeight(0.5f, cupCheckTable));
		// The cup and check sit side by side in the same row, each expanding and filling its cell,
		// aligned to the bottom.
		cupCheckTable.add(cupImage).expand().fill().bottom();
		cupCheckTable.add(checkImage).expand().fill().bottom();

		// The number is built once from the constructor's value and is not rebuilt later.
		numberTable = buildNumber(levelNumber);
		
		addActor(backgroundImage);
		addActor(numberTable);
		addActor(cupCheckTable);

		// This applies the initial flags so the first frame already shows the correct visibility.
		updateVisualState();
	}

	private Table buildNumber(int levelNumber) {
		Table table = new Table();
		table.setX(0);
		table.setY(0);

		String numberString = Integer.toString(levelNumber);

		for (int i = 0; i < numberString.length(); i++) {
			String ch = Character.toString(numberString.charAt(i));
			// Each decimal character selects an index into the style's digit drawables, so the
			// array must cover 0 through 9. A negative number's leading minus sign makes parseInt
			// throw.
			int index = Integer.parseInt(ch);
			// a single digit is centered, otherwise the first digit leans right and the rest lean left
			int align = 
					numberString.length() == 1 ?
							Align.center
							: i == 0 ? Align.right : Align.left;
					// For 12, the "1" is right-aligned and the "2" left-aligned, so the two digits
					// meet near the middle. Each digit cell expands horizontally and is padded by
					// 5.
					table.add(new Image(style.getDigits()[index], Scaling.fit, align)).expandX().fill().pad(5);
		}

		return table;
	}

	private void updateBackgroundImage() {
		// Blocked takes priority over the pressed state, so a blocked tile never shows the down
		// image.
		if (!blocked) {
			if (clickListener.isVisualPressed()) {
				backgroundImage.setDrawable(style.getImageDown());
			} else {
				backgroundImage.setDrawable(style.getImageUp());
			}
		} else {
			backgroundImage.setDrawable(style.getImageBlocked());
		}
	}

	private void updateVisualState() {
		updateBackgroundImage();

		// Blocking hides both icons no matter what their flags are, and unblocking restores each
		// icon according to its flag.
		cupImage.setVisible(showCup && !blocked);
		checkImage.setVisible(showCheck && !blocked);

		numberTable.setVisible(!blocked);
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		// The pressed state changes without any callback here, so the background is recomputed
		// just before every draw.
		updateBackgroundImage();
		super.draw(batch, parentAlpha);
	}

	public int getLevelNumber() {
		return levelNumber;
	}

	public boolean isBlocked() {
		return blocked;
	}

	/**
	 * Each setter reapplies the whole visual state, so the flags and what is shown stay
	 * consistent.
	 */
	public void setBlocked(boolean blocked) {
		this.blocked = blocked;
		updateVisualState();
	}

	public void setShowCheck(boolean showCheck) {
		this.showCheck = showCheck;
		updateVisualState();
	}

	public void setShowCup(boolean showCup) {
		this.showCup = showCup;
		updateVisualState();
	}

	@Override
	protected void sizeChanged() {
		super.sizeChanged();
		backgroundImage.setWidth(getWidth());
		backgroundImage.setHeight(getHeight());
		cupCheckTable.setWidth(getWidth());
		cupCheckTable.setHeight(getHeight());

		Rectangle numberRectanglePercent = style.getNumberRectanglePercent();
		// Style fractions are scaled by the tile size. For example, a tile of 100x80 with
		// fractions (0.2, 0.3, 0.6, 0.4) gives a number area at (20, 24) that is 60 wide and 24
		// tall... more exactly 32 tall, since 0.4 of 80 is 32.
		Rectangle numberRectangle = new Rectangle(getWidth() * numberRectanglePercent.getX(), getHeight() * numberRectanglePercent.getY(), 
				getWidth() * numberRectanglePercent.getWidth(), getHeight() * numberRectanglePercent.getHeight());
		numberTable.setBounds(numberRectangle.getX(), numberRectangle.getY(), numberRectangle.getWidth(), 
				numberRectangle.getHeight());
	}

}
