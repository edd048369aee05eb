/*
 * Shows one page per entry in the static words array. The pages sit side by side in a word list
 * that slides horizontally inside a clipped Pager. On open, each word gets a row with a spinning
 * loading image, and a background thread posts a search form for that word, handing the reply to a
 * ResultRenderer bound to that row. refreshButtons dims and disables the arrow buttons at either
 * end, and slideTo and shiftPage animate the list while stage input is locked. Dismissal clears
 * the rows, resets the position and page index, and restores input.
 */
package app.search;

import com.badlogic.gdx.utils.Align;

import ads.dispatch.DispatchTask;
import anim.tween.ActionFactory;
import app.intro.WordConnectScreen;
import assets.Assets;
import http.HttpRequest;
import net.HttpConnection;
import services.ConnectionFactory;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;
import res.Regions;
import text.FormBody;
import theme.Palette;

import java.util.HashMap;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public final class DictionaryPopup extends BaseScene
{
	/**
	 * Shared by all popups and read in show, refreshButtons and onOpened, so it must be assigned
	 * before the popup is shown. Its length is the page count.
	 */
	public static String[] words;
	/** Cleared when a level ends. */
	public static DictionaryPopup currentPopup;
	public Image background;
	/**
	 * Zero-based current page. refreshButtons compares it with 0 and words.length-1, and
	 * onDismissed resets it to 0.
	 */
	public int pageIndex;
	public Group wordList;
	public ImageButton previousButton, nextButton;
	public Pager pager;
	public Label.LabelStyle wordStyle, definitionStyle;
	public Label.LabelStyle prevStyle, nextStyle;
	public Rectangle pageBounds;
	/** The pages' scroll panes' style and the plate drawn behind the pager. */
	public ScrollPane.ScrollPaneStyle scrollStyle;
	public Image pagerBackground;

	/**
	 * Locks input on the whole stage, updates the buttons, then tweens the word list to x over 0.4
	 * seconds with pow2 easing. A DispatchTask built with this popup runs once the move ends.
	 */
	public static void slideTo (DictionaryPopup popup, float x)
	{
		popup.stage.root.touchable=Touchable.disabled;
		
		// refreshButtons reads pageIndex, so the caller must update it before sliding for the
		// buttons to match the target page.
		popup.refreshButtons();
		
		final DispatchTask task=new DispatchTask(25, popup);
		final RunnableAction runAction=new RunnableAction();
		runAction.runnable=task;
		
		// move the word list, then run the task once the move is done
		final SequenceAction sequence=new SequenceAction(ActionFactory.newMoveAction(x, 0f, 0.4f, Interpolation.pow2), runAction);
		popup.wordList.addAction(sequence);
	}

	@Override
	public final void show ()
	{
		// Input stays off until onOpened has built every page and enables it again.
		stage.root.touchable=Touchable.disabled;
		
		refreshButtons();
		
		// These are the buttons' own Color objects, so the alpha changes below act on them before
		// setColor writes them back.
		final Color prevButtonColor=this.previousButton.color, nextButtonColor=this.nextButton.color;
		// For a single word, page 0 is also the last page, but refreshButtons takes the
		// first-page branch and leaves next enabled, so both buttons are turned off here.
		if(DictionaryPopup.words.length==1)
		{
			prevButtonColor.a=0.3f;
			nextButtonColor.a=0.3f;
			this.previousButton.isDisabled=true;
			this.nextButton.isDisabled=true;
		}
		
		this.previousButton.setColor(prevButtonColor);
		this.nextButton.setColor(nextButtonColor);
		
		super.show();
	}
	
	public final void refreshButtons()
	{
		final Color prevButtonColor=this.previousButton.color, nextButtonColor=this.nextButton.color;
		// With 3 words, index 0 dims previous, index 2 dims next and index 1 enables both. An
		// alpha of 0.3 marks a disabled button.
		if(this.pageIndex==0)
		{
			prevButtonColor.a=0.3f;
			nextButtonColor.a=1f;
			this.previousButton.isDisabled=true;
			this.nextButton.isDisabled=false;
		}
		else if(this.pageIndex==(DictionaryPopup.words.length-1))
		{
			prevButtonColor.a=1f;
			nextButtonColor.a=0.3f;
			this.previousButton.isDisabled=false;
			this.nextButton.isDisabled=true;
		}
		else
		{
			prevButtonColor.a=1f;
			nextButtonColor.a=1f;
			this.previousButton.isDisabled=false;
			this.nextButton.isDisabled=false;
		}
	}
	
	@Override
	public final void onDismissed ()
	{
		super.onDismissed();
		// Dropping the rows and returning to x 0 and page 0 makes the next open rebuild from a
		// fresh state.
		this.wordList.clear();
		this.wordList.setX(0f);
		this.pageIndex=0;
		this.stage.root.touchable=Touchable.enabled;
		this.remove();
		this.visible=false;
	}

	@Override
	public final void onOpened ()
	{
		final Group wordList=this.wordList;
		
		final Pager pager=this.pager;
		
		// One pager width per word; for example, 3 words with a pager 400 wide give a list 1200
		// wide.
		wordList.setSize(pager.width*DictionaryPopup.words.length, pager.height);
		
		float x=0f;
		
		// Row i is placed at i times the pager width, so it is in view when the list is shifted
		// left by i page widths.
		for(int i=0;i<DictionaryPopup.words.length;i++)
		{
			Group wordRow=new Group();
			wordRow.setWidth(pager.width); wordRow.setHeight(pager.height);
	
			final String word=DictionaryPopup.words[i];
			
			Image spinner=new Image(Regions.loading);
			spinner.setX((wordRow.width-spinner.width)*0.5f);
			spinner.setY((wordRow.height-spinner.height)*0.5f);
			spinner.setAlignment(Align.center);
			spinner.setColor(Palette.primary);
			spinner.name="s";
			
			wordRow.addActor(spinner);
			
			// Turns the spinner one full revolution every 2 seconds, with no end.
			spinner.addAction(ActionFactory.newRepeatForeverAction(ActionFactory.newRotateByAction(360f, 2f, null)));
			
			final String language=ActionFactory.languageOverride.code;
			
			// The factory is looked up by the current language code in the shared classCache and
			// cast.
			final ConnectionFactory connectionFactory=(ConnectionFactory)ActionFactory.classCache.get(language);
			
			final HttpConnection connection=connectionFactory.create(language);
			
			// Each row gets its own renderer, so a reply lands in the row of the word it was sent
			// for, whatever order replies arrive in.
			ResultRenderer callback=new ResultRenderer(this, wordRow);
			
			connection.word=word;
			connection.listener=callback;
			
			// form fields of the WordNet search page
			FormBody body=new FormBody();
			body.append("s="+word);
			body.append("&o8=1");
			body.append("&o1=1");
			body.append("&h=000000000000000");
			body.append("&sub=Search WordNet");
			body.append("&o2=");
			body.append("&o0=");
			body.append("&o7=");
			body.append("&o5=");
			body.append("&o9=");
			body.append("&o6=");
			body.append("&o3=");
			body.append("&o4=");
			body.append("&c=-1");
			
			HttpRequest request=new HttpRequest();
			request.followRedirects=true;
			request.headers=new HashMap<>();
			request.method="POST";
			request.url="http://wordnetweb.princeton.edu/perl/webwn";
			request.content=body.toString();
			request.setHeader("Content-Type", "application/x-www-form-urlencoded");
			request.setHeader("Host", "wordnetweb.princeton.edu");
			request.setHeader("Referer", "http://wordnetweb.princeton.edu/perl/webwn");
			request.setHeader("Cookie", "_ga=GA_COOKIE_PLACEHOLDER");
			request.setHeader("User-Agent",
					"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/80.0.3987.149 Safari/537.36");
			request.setHeader("Upgrade-Insecure-Requests", "1");
			request.setHeader("Connection", "keep-alive");
			request.setHeader("Accept-Language",
					"en,tr-TR;q=0.9,tr;q=0.8,en-US;q=0.7,es;q=0.6,ru;q=0.5,fr;q=0.4,pt;q=0.3,de;q=0.2,it;q=0.1");
			request.setHeader("Accept-Encoding", "gzip, deflate");
			request.setHeader("Accept",
					"text/html,application/xhtml+xml,application/xml;q=0.9,image/webp,image/apng,*/*;q=0.8,application/signed-exchange;v=b3;q=0.9");
			
			// Task is bound to this connection, and each word starts its own thread, so n words
			// send n requests at once.
			HttpConnection.Task task=connection.new Task();
			task.request=request;
			new Thread(task).start();
			
			wordRow.setPosition(x, 0f);
			
			x+=wordRow.width;
			
			wordList.addActor(wordRow);
		}
		
		// The list joins the pager only after every row exists, and input is re-enabled here to
		// match the lock taken in show.
		pager.addActor(wordList);
		
		this.stage.root.touchable=Touchable.enabled;
	}
	
	/**
	 * Draws its children clipped to the area built from pageBounds into tempClip, so rows off the
	 * current page stay hidden.
	 */
	public final class Pager extends Group
	{
		/**
		 * Reused every frame, so drawing allocates no new rectangle.
		 */
		public final Rectangle tempClip=new Rectangle();
		
		@Override
		public final void draw (SpriteBatch batch, float parentAlpha)
		{
			final Color color=this.color;
			// Children are tinted by this group's color times parentAlpha; the tint is reset to
			// full alpha afterwards.
			batch.setColor(color.r, color.g, color.b, color.a*parentAlpha);
			
			this.stage.calculateScissors(DictionaryPopup.this.pageBounds, this.tempClip);
			
			// Flushing before pushing the scissor keeps sprites already batched from being
			// clipped.
			batch.flush();
			
			// When the computed clip has no area, pushScissors returns false and no children are
			// drawn that frame.
			if(ScissorStack.pushScissors(this.tempClip))
			{
				super.draw(batch, parentAlpha);
				// Flushed again before popScissors so the children are drawn while the clip is still
				// active.
				batch.flush();
				ScissorStack.popScissors();
			}
			
			batch.setColor(color.r, color.g, color.b, 1f);
		}
	}
	
	public interface SearchCallback
	{
		void showResult(String word, String result);
	}
	
	public static ImageButton createIconButton (boolean left)
	{
		// left picks the left arrow, otherwise the right one; the button has no checked drawable
		// and is tinted with the accent color.
		final TextureRegionDrawable iconDrawable=new TextureRegionDrawable(left ? Regions.arrowLeft : Regions.arrowRight);
		
		final ImageButton iconButton=new ImageButton(iconDrawable, null);
		
		iconButton.setColor(Palette.accent);
		
		iconButton.setAlignment(Align.center);
		
		return iconButton;
	}
	
	/** The page listeners' form: moves the word list by dx (a page width, negative to go right). */
	public static void shiftPage (DictionaryPopup popup, float dx)
	{
		// For example, on page 0 at x 0 with a width of 400, dx -400 slides the list to -400 and
		// shows page 1.
		slideTo(popup, popup.wordList.x+dx);
	}

	public DictionaryPopup (final float width, final float height, WordConnectScreen app)
	{
		super(width, height, app);
	}
}
