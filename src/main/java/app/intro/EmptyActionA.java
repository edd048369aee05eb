package app.intro;


/**
 * A BaseAction subclass with no members of its own.
 */
public final class EmptyActionA extends V0.f_2
{
	
}
