package app.search;

import ads.dispatch.DispatchTask;
import anim.tween.ActionFactory;
import app.intro.WordConnectScreen;
import assets.Assets;
import colors.Color;
import effects.RunAction;
import effects.SequenceAction;
import graphics.Batch;
import http.HttpRequest;
import math.Interpolation;
import math.Tween;
import net.HttpConnection;
import scene.Group;
import scene.InputState;
import services.ConnectionFactory;
import support.DrawableWrapper;
import support.EventUtil;
import text.FormBody;
import theme.Palette;
import widgets.Button;
import widgets.ButtonGroup;
import widgets.Coin;
import widgets.TextPanel;

import java.util.HashMap;

/**
 * Popup that pages sideways through the shared words array, one row per word, each row filled by
 * its own lookup request.
 */
public final class DictionaryPopup extends BaseScene
{
	public static String[] words;
	public Coin background;
	public int pageIndex;
	public Group wordList;
	public ButtonGroup prevButton, nextButton;
	public WordListContent wordListContent;
	public TextPanel.LabelStyle headerStyle;
	public Button.ButtonStyle prevStyle, nextStyle;
	public Tween clipBounds;

	/**
	 * Input stays disabled while the list moves. The buttons are refreshed from pageIndex before
	 * the move starts, so pageIndex must already hold the target page.
	 */
	public static void slideTo (DictionaryPopup popup, float x)
	{
		popup.app.input.state=InputState.disabled;
		
		popup.refreshSelection();
		
		final DispatchTask task=new DispatchTask(25, popup);
		final RunAction runAction=new RunAction();
		runAction.runnable=task;
		
		// move the word list, then run the task once the move is done
		final SequenceAction sequence=new SequenceAction(ActionFactory.newMoveToAction(x, 0f, 0.4f, Interpolation.easing), runAction);
		popup.wordList.addAction(sequence);
	}

	@Override
	public final void show ()
	{
		app.input.state=InputState.disabled;
		
		refreshSelection();
		
		final Color prevButtonColor=this.prevButton.color, nextButtonColor=this.nextButton.color;
		// For a single word, page 0 is also the last page, but refreshSelection takes the
		// first-page branch and leaves next enabled, so both buttons are turned off here.
		if(DictionaryPopup.words.length==1)
		{
			prevButtonColor.a=0.3f;
			nextButtonColor.a=0.3f;
			this.prevButton.disabled=true;
			this.nextButton.disabled=true;
		}
		
		this.prevButton.setColor(prevButtonColor);
		this.nextButton.setColor(nextButtonColor);
		
		super.show();
	}
	
	/**
	 * Dims (alpha 0.3) and disables prev on the first page and next on the last page. Index 0 is
	 * tested first, so an empty or one-word array also lands in the first-page branch.
	 */
	public final void refreshSelection()
	{
		final Color prevButtonColor=this.prevButton.color, nextButtonColor=this.nextButton.color;
		if(this.pageIndex==0)
		{
			prevButtonColor.a=0.3f;
			nextButtonColor.a=1f;
			this.prevButton.disabled=true;
			this.nextButton.disabled=false;
		}
		else if(this.pageIndex==(DictionaryPopup.words.length-1))
		{
			prevButtonColor.a=1f;
			nextButtonColor.a=0.3f;
			this.prevButton.disabled=false;
			this.nextButton.disabled=true;
		}
		else
		{
			prevButtonColor.a=1f;
			nextButtonColor.a=1f;
			this.prevButton.disabled=false;
			this.nextButton.disabled=false;
		}
	}
	
	@Override
	public final void onDismissed ()
	{
		super.onDismissed();
		// Rows are dropped and the position and page reset so the next onOpened rebuilds from page
		// 0.
		this.wordList.clear();
		this.wordList.setX(0f);
		this.pageIndex=0;
		this.app.input.state=InputState.enabled;
		this.resetState();
		this.visible=false;
	}

	@Override
	public final void onOpened ()
	{
		final Group wordList=this.wordList;
		
		final WordListContent wordListContent=this.wordListContent;
		
		// Rows sit side by side, each as wide as the content. For example, 3 words at width 400
		// make the list 1200 wide, with rows at x 0, 400 and 800.
		wordList.setSize(wordListContent.width*DictionaryPopup.words.length, wordListContent.height);
		
		float x=0f;
		
		for(int i=0;i<DictionaryPopup.words.length;i++)
		{
			Group wordRow=new Group();
			wordRow.setWidth(wordListContent.width); wordRow.setHeight(wordListContent.height);
	
			final String word=DictionaryPopup.words[i];
			
			Coin sWord=new Coin(Assets.wordIcon);
			sWord.setX((wordRow.width-sWord.width)*0.5f);
			sWord.setY(((wordRow.height-sWord.height)*0.5f)+wordListContent.y);
			sWord.setAlignment(1);
			sWord.setColor(Palette.primary);
			sWord.name="s";
			
			wordRow.addActor(sWord);
			
			sWord.addAction(ActionFactory.newRepeatForeverAction(ActionFactory.newCallbackAction(360f, 2f, null)));
			
			final String language=ActionFactory.config.language;
			
			// The connection factory is looked up by the current language for every word.
			final ConnectionFactory connectionFactory=(ConnectionFactory)ActionFactory.classCache.get(language);
			
			final HttpConnection connection=connectionFactory.create(language);
			
			ResultRenderer callback=new ResultRenderer(this, wordRow);
			
			connection.word=word;
			connection.listener=callback;
			
			// form fields of the WordNet search page
			FormBody body=new FormBody();
			// Fields are appended in this order. Only the first has no leading '&'.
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
			
			HttpConnection.Task task=connection.new Task();
			task.request=request;
			// Each word's request runs on its own thread. onOpened does not wait, and the
			// ResultRenderer fills the row later.
			new Thread(task).start();
			
			wordRow.setPosition(x, 0f);
			
			x+=wordRow.width;
			
			wordList.addActor(wordRow);
		}
		
		wordListContent.addActor(wordList);
		
		// Input comes back once all requests have been started, not when they finish.
		this.app.input.state=InputState.enabled;
	}
	
	/**
	 * Draws its children clipped to the area built from clipBounds into tempClip, so rows off the
	 * current page stay hidden.
	 */
	public final class WordListContent extends Group
	{
		public final Tween tempClip=new Tween();
		
		@Override
		public final void draw (Batch batch, float parentAlpha)
		{
			final Color color=this.color;
			batch.setColor(color.r, color.g, color.b, color.a*parentAlpha);
			
			this.app.intersect(DictionaryPopup.this.clipBounds, this.tempClip);
			
			// Flushed first so sprites already batched are not caught by the clip.
			batch.flush();
			
			if(EventUtil.clipBegin(this.tempClip))
			{
				super.draw(batch, parentAlpha);
				// Flushed again before clipEnd so the children are drawn while the clip is still
				// active.
				batch.flush();
				EventUtil.clipEnd();
			}
			
			batch.setColor(color.r, color.g, color.b, 1f);
		}
	}
	
	public interface SearchCallback
	{
		void showResult(String word, String result);
	}
	
	public static ButtonGroup createIconButton (boolean left)
	{
		// left picks the previous icon, otherwise the next icon.
		final DrawableWrapper iconDrawable=new DrawableWrapper(left ? Assets.prevIcon : Assets.nextIcon);
		
		final ButtonGroup iconButton=new ButtonGroup(new ButtonGroup.Style(iconDrawable, null));
		
		iconButton.label.setColor(Palette.accent);
		
		iconButton.setAlignment(1);
		
		return iconButton;
	}
	
	public DictionaryPopup (final float width, final float height, WordConnectScreen app)
	{
		super(width, height, app);
	}
}
