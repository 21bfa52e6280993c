/*
 * Runs tasks by forwarding them to a delegate chosen by kind: 0 posts to the handler of a
 * HandlerHolder, 2 wraps the task as a PrioritizedRunnable with 1 and passes it to another
 * Executor, and any other kind posts through a pv.
 */
package app.concurrent;

import app.handler.HandlerHolder;

import android.os.Handler;
import android.os.Looper;

import app.executor.PrioritizedRunnable;

import com.google.android.gms.internal.ads.pv;

import java.util.concurrent.Executor;

/**
 * An {@link Executor} that hands {@link Runnable} task(s) to a {@link Handler} or to another
 * {@link Executor}, depending on its kind.
 */
public final class HandlerExecutor
		implements Executor
{
	public final int kind;
	public final Object delegate;

	public HandlerExecutor( final Object delegate, int kind )
	{
		this.kind = kind;
		this.delegate = delegate;
	}

	public HandlerExecutor( final Looper looper )
	{
		this( new pv( looper, 3 ),1 );
	}

	public HandlerExecutor()
	{
		// Kind 3 has no case of its own and falls to default, posting through the pv built on the
		// main looper.
		this( new pv( Looper.getMainLooper(),4), 3 );
	}

	@Override
	public void execute( final Runnable task )
	{
		switch ( kind ) {
			case 0:
				final Handler handler = ( Handler ) ( (HandlerHolder) this.delegate ).handler;
				handler.post( task );
			break;
			case 1:
				( ( pv ) this.delegate ).post( task );
			break;
			case 2:
				final PrioritizedRunnable P = new PrioritizedRunnable( task, 1 );
				( ( Executor ) this.delegate ).execute( P );
			break;
			default:
				( ( pv ) this.delegate ).post( task );
			break;
		}
	}
}
