package app.state;

import app.parcel.StateCreator;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class AbsSavedState
		implements Parcelable
{
	/** Marker instance standing for an absent super state. */
	public static final EmptyState EMPTY_STATE = new EmptyState();

	@SuppressWarnings("StaticInitializerReferencesSubClass")
	public static final Creator<AbsSavedState> CREATOR = new StateCreator( 5 );

	/**
	 * The saved state of the super class; never {@code null} in instances read from a {@link Parcel},
	 * where {@link #EMPTY_STATE} stands for a missing one.
	 */
	public final Parcelable superState;

	/**
	 * Leaves superState null, which the other constructors never store for a non-marker value.
	 */
	public AbsSavedState()
	{
		this.superState = null;
	}

	public AbsSavedState( final Parcelable superState )
	{
		// Callers with no super state pass EMPTY_STATE, not null.
		if( superState == null )
		{
			throw new IllegalArgumentException( "superState must not be null" );
		}
		// The marker is stored as null. That makes writeToParcel write null, and the reading
		// constructor turns it back into EMPTY_STATE.
		this.superState = superState != EMPTY_STATE ? superState : null;
	}
	/**
	 * Reads the super state from a {@link Parcel}.
	 *
	 * @param source                   the parcel to read from
	 * @param loader class loader to use when calling {@link Parcel#readParcelable(ClassLoader)}.
	 */
	public AbsSavedState( final Parcel source,
	                      final ClassLoader loader )
	{
		final Parcelable superState = source.readParcelable( loader );
		// A missing parcelable reads as null and becomes the marker, so read instances never hold
		// null.
		this.superState = superState != null ? superState : EMPTY_STATE;
	}

	@Override
	public final int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel( final Parcel destination,
	                           final int flags )
	{
		destination.writeParcelable( this.superState, flags );
	}
}
