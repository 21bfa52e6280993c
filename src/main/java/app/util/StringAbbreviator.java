package app.util;

import java.lang.reflect.Array;
import java.util.regex.Pattern;

public abstract class StringAbbreviator
{
	static
	{
		Pattern.compile( "\\p{InCombiningDiacriticalMarks}+" ); // NON-NLS
	}

	public static final int    ZERO                         = 0;

	/**
	 * <p> Abbreviates a string using ellipses. This will turn "Now is the time" into "Now is..." for a
	 * <code>maxWidth</code> of 9.</p>
	 *
	 * @param maxWidth maximum length of result String, must be at least 4
	 * @param str String to abbreviate, may be null
	 *
	 * @return abbreviated String, or <code>str</code> itself if it is null or empty
	 *
	 * @throws IllegalArgumentException if the width is too small
	 */
	public static String abbreviate( final int maxWidth,
	                                 final String str )
	{
		// A null or empty str comes back unchanged. The "..." entry is never empty, so only str
		// decides here.
		final CharSequence[] sequences = { str, "..." };
		if( Array.getLength( sequences ) != 0 )
		{
			for( final CharSequence sequence : sequences )
			{
				if( sequence == null || sequence.length() == 0 )
					return str;
			}
		}
		// The width check runs after the null or empty return, so such input never throws,
		// whatever the width.
		if( maxWidth < 4 )
			throw new IllegalArgumentException( String.format( "Minimum abbreviation width is %d", 4 ) );

		final int length = str.length();
		if( length <= maxWidth )
		{
			return str;
		}
		int offset = 0;
		if( offset > length )
		{
			offset = length;
		}
		if( length - offset < maxWidth - 3 )
		{
			offset = length - ( maxWidth - 3 );
		}
		// Offset starts at 0, so this branch returns. For example, "Now is the time" (15 chars)
		// with width 9 keeps 9 - 3 = 6 chars and gives "Now is...".
		if( offset <= 4 )
		{
			return str.substring( 0, maxWidth - 3 ) + "...";
		}
		if( maxWidth < 7 )
		{
			throw new IllegalArgumentException( String.format( "Minimum abbreviation width with offset is %d", 7 ) );
		}
		if( offset + maxWidth - 3 < length )
		{
			return "..." + abbreviate( maxWidth - 3, str.substring( offset ) );
		}
		return "..." + str.substring( length - ( maxWidth - 3 ) );
	}
}
