/*
 * Declares an IntAction subclass that adds no fields or behaviour.
 */
package app.intro;

import com.badlogic.gdx.scenes.scene2d.actions.IntAction;


public final class EmptyActionB extends IntAction
{
	
}
