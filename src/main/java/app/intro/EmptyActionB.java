package app.intro;


/**
 * A BaseAction subclass with no members of its own.
 */
public final class EmptyActionB extends V0.f_2
{
	
}
