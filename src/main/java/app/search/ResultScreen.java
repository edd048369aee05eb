package app.search;

import app.intro.WordConnectScreen;
import graphics.AssetAtlas;
import scene.Group;
import scene.InputState;
import widgets.Button;
import widgets.Coin;

public final class ResultScreen extends BaseScene
{
	public Button.ButtonStyle labelStyle;
	
	/**
	 * The icon is inset 5% of the root width. With a root 400 wide and an icon 40 wide, padding is
	 * 20 and the label is 280 wide at x 80.
	 */
	public final Group createEntryRow (float entryHeight, final AssetAtlas.AssetKey entryAsset, final String entryName)
	{
		Group entryRow=new Group();
		entryRow.setSize(this.root.width, entryHeight);
		float standardPadding=this.root.width*0.05f;
		Coin entryIcon=new Coin(entryAsset);
		entryIcon.setX(standardPadding);
		entryIcon.setY((entryHeight-entryIcon.height)*0.5f);
		entryRow.addActor(entryIcon);
		Button entryLabel=new Button(entryName, this.labelStyle);
		entryLabel.pack();
		entryLabel.setWidth(entryRow.width-entryIcon.width-(standardPadding*4f));
		entryLabel.setPadding(12, 12);
		entryLabel.setX(entryIcon.x+entryIcon.width+standardPadding);
		entryLabel.setY((entryRow.height-entryLabel.getPrefHeight())*0.5f);
		entryRow.addActor(entryLabel);
		
		entryRow.setAlignment(1);
		
		return entryRow;
	}
	
	@Override
	public final void onDismissed()
	{
		super.onDismissed();
		// Re-enables the input that the back listener disabled before closing.
		this.app.input.state=InputState.enabled;
		
		this.resetState();
		this.visible=false;
	}
	
	public ResultScreen (float width, float height, WordConnectScreen app)
	{
		super(width, height, app);
	}
}
