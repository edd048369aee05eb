package app.intro;

import util.base.BaseAction;

/**
 * A BaseAction subclass with no members of its own.
 */
public final class EmptyActionA extends BaseAction
{
	
}
