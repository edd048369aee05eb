/*
 * A help popup built on BaseScene: createEntryRow lays out one instruction row, with an icon at
 * the left and a wrapping label beside it, and onDismissed turns touches on the stage root back on
 * and takes the popup off the stage.
 */
package popups;

import com.badlogic.gdx.utils.Align;

import app.intro.WordConnectScreen;
import app.search.BaseScene;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public final class HowToPlayPopup extends BaseScene
{
	public Label.LabelStyle labelStyle;
	
	public final Group createEntryRow (float entryHeight, final TextureAtlas.AtlasRegion entryAsset, final String entryName)
	{
		Group entryRow=new Group();
		entryRow.setSize(this.content.width, entryHeight);
		float standardPadding=this.content.width*0.05f;
		Image entryIcon=new Image(entryAsset);
		entryIcon.setX(standardPadding);
		entryIcon.setY((entryHeight-entryIcon.height)*0.5f);
		entryRow.addActor(entryIcon);
		Label entryLabel=new Label(entryName, this.labelStyle);
		entryLabel.pack();
		// For content 600 wide and an icon 80 wide, this is 600 - 80 - 120 = 400, so the label
		// runs from x = 30 + 80 + 30 = 140 to x = 540.
		entryLabel.setWidth(entryRow.width-entryIcon.width-(standardPadding*4f));
		entryLabel.setWrap(true);
		entryLabel.setAlignment(Align.bottomLeft, Align.bottomLeft);
		entryLabel.setX(entryIcon.x+entryIcon.width+standardPadding);
		// The label is centred by its preferred height, read after wrapping is turned on.
		entryLabel.setY((entryRow.height-entryLabel.getPrefHeight())*0.5f);
		entryRow.addActor(entryLabel);
		
		entryRow.setAlignment(Align.center);
		
		return entryRow;
	}
	
	@Override
	public final void onDismissed()
	{
		super.onDismissed();
		this.stage.root.touchable=Touchable.enabled;
		
		this.remove();
		this.visible=false;
	}

	public HowToPlayPopup (float width, float height, WordConnectScreen app)
	{
		super(width, height, app);
	}
}
