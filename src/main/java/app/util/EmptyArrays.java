package app.util;

public abstract class EmptyArrays
{
	/**
	 * Shared zero-length array; an empty array has nothing to alter, so one instance serves every
	 * caller.
	 */
	public static final Object[] EMPTY_OBJECT_ARRAY = new Object[ 0 ];
	/**
	 * An empty array of strings.
	 */
	public static final String[] EMPTY_STRING_ARRAY = new String[ 0 ];
}
