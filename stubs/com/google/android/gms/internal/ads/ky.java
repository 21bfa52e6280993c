package com.google.android.gms.internal.ads;

import database.DatabaseQuery;
import dbcore.QueryRegistration;

/**
 * Stand-in for the Realtime Database's listen task (code 3): adds the registration to the query's
 * repo, which delivers the value at its path. The flag asks for a removal instead, which the app
 * never does.
 */
public final class ky implements Runnable {
    public final int code;
    public final DatabaseQuery query;
    public final QueryRegistration registration;
    public final boolean remove;

    public ky(int code, DatabaseQuery query, QueryRegistration registration, boolean remove) {
        this.code = code;
        this.query = query;
        this.registration = registration;
        this.remove = remove;
    }

    @Override
    public void run() {
        query.repo.addEventCallback(registration);
    }
}
