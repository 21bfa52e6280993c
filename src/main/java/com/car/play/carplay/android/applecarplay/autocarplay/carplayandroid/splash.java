/*
 * Shows a splash screen and, after 3000 ms, runs a SplashRunnable whose mode depends on
 * connectivity. Offline it only schedules mode 0; online it first resolves the Firebase database
 * instance for the default app, starts a listener on the "ads" path with an ActivityHelper
 * callback, and then schedules mode 1. navigateToStart opens StartScreenActivity and finishes the
 * splash at most once.
 */
package com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid;

import database.DatabaseComponent;
import database.DatabaseException;
import database.DatabaseInstances;
import database.DatabaseQuery;

import dbcore.ListenRegistry;
import dbcore.PersistentConnection;
import dbcore.QueryRegistration;
import dbcore.Repo;
import dbcore.RepoManager;
import dbcore.RepoPath;

import dbutil.ParsedUrl;
import dbutil.PathValidator;
import dbutil.UrlParser;

import dbquery.QuerySpec;

import app.ui.AdLoadCallback2;
import app.ui.SplashRunnable;

import com.google.android.gms.common.internal.Preconditions;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.google.android.gms.internal.ads.ky;

import firebase.FirebaseApp;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import helpers.ActivityHelper;

import app.text.StringUtils;

public class splash extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    public boolean firstLaunch = true;
    /**
     * Set only when onCreate finds an active connection.
     */
    public boolean connected = false;
    public boolean loaded = false;
    public boolean launched = false;
    public final AdLoadCallback2 listener = new AdLoadCallback2(this);
    /**
     * The launched guard makes only the first call start StartScreenActivity and finish; any later
     * call does nothing.
     */
    public final void navigateToStart() {
        if (!this.launched) {
            this.launched = true;
            startActivity(new Intent(this, StartScreenActivity.class));
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        DatabaseInstances instance;
        Repo repo;
        super.onCreate(bundle);
        View decorView = getWindow().getDecorView();
        setRequestedOrientation(1);
        decorView.setSystemUiVisibility(4098);
        setContentView(R.layout.activity_splash);
        boolean isConnected = false;

        ConnectivityManager cm = (ConnectivityManager) getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        // A null manager and a missing or disconnected network both count as offline.
        if (cm != null) {
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            isConnected = activeNetwork != null && activeNetwork.isConnected();
        }

        if (!isConnected) {
            // new Handler() binds to this thread's Looper, the main one during onCreate, so the
            // runnable runs on the UI thread after 3000 ms.
            new Handler().postDelayed(new SplashRunnable(this, 0), 3000);
        } else {
            this.connected = true;
            FirebaseApp firebaseApp = FirebaseApp.getInstance();
            firebaseApp.checkNotDeleted();
            // Without a configured database URL, one is derived from the project id with the
            // -default-rtdb.firebaseio.com host suffix; with neither, a DatabaseException stops
            // onCreate.
            String url = firebaseApp.options.databaseUrl;
            if (url == null) {
                firebaseApp.checkNotDeleted();
                String str = firebaseApp.options.projectId;
                if (str == null) {
                    throw new DatabaseException("Failed to get FirebaseDatabase instance: Can't determine Firebase Database URL. Be sure to include a Project ID in your configuration.");
                }
                StringBuilder sb = new StringBuilder("https://");
                firebaseApp.checkNotDeleted();
                url = StringUtils.joinKey(sb, firebaseApp.options.projectId, "-default-rtdb.firebaseio.com");
            }
            // Under a class-wide lock the URL must be non-empty and point at the database root: a
            // URL with any path after the host is rejected with DatabaseException before an
            // instance is fetched.
            synchronized (DatabaseInstances.class) {
                if (TextUtils.isEmpty(url)) {
                    throw new DatabaseException("Failed to get FirebaseDatabase instance: Specify DatabaseURL within FirebaseApp or from your getInstance() call.");
                }
                firebaseApp.checkNotDeleted();
                DatabaseComponent databaseComponent = (DatabaseComponent) firebaseApp.container.get(DatabaseComponent.class);
                Preconditions.checkNotNull(databaseComponent, "Firebase Database component is not present.");
                ParsedUrl parseUrl = UrlParser.parseUrl(url);
                if (!parseUrl.path.isEmpty()) {
                    throw new DatabaseException("Specified Database URL '" + url + "' is invalid. It should point to the root of a Firebase Database but it includes a path: " + parseUrl.path.toString());
                }
                instance = databaseComponent.get(parseUrl.repoInfo);
            }
            // The null check and the creation share the instance lock, so the repo is created at
            // most once per instance even if two threads arrive together.
            synchronized (instance) {
                if (instance.repo == null) {
                    instance.repoInfo.getClass();
                    instance.repo = RepoManager.createRepo(instance.context, instance.repoInfo);
                }
            }
            // The "ads" child path is validated before a RepoPath is built from it.
            PathValidator.validatePath("ads");
            RepoPath childFromString = new RepoPath("ads");
            repo = instance.repo;
            DatabaseQuery query = new DatabaseQuery(repo, childFromString);
            ActivityHelper listener = new ActivityHelper(this, 18);
            QuerySpec querySpec = new QuerySpec(childFromString, query.params);
            // The registration pairs repo, ActivityHelper callback and query spec; it is also the
            // key in the registry map, so equal registrations share one list.
            QueryRegistration queryRegistration = new QueryRegistration(repo, listener, querySpec);
            ListenRegistry listenRegistry = ListenRegistry.INSTANCE;
            synchronized (listenRegistry.registrations) {
                List list = (List) listenRegistry.registrations.get(queryRegistration);
                if (list == null) {
                    list = new ArrayList<>();
                    listenRegistry.registrations.put(queryRegistration, list);
                }
                list.add(queryRegistration);
                // A filtered query is also recorded under the default query at the same path
                if (!queryRegistration.spec.isDefault()) {
                    QuerySpec querySpec2 = QuerySpec.defaultAtPath(queryRegistration.spec.path);
                    QueryRegistration defaultRegistration = new QueryRegistration(queryRegistration.repo, queryRegistration.callback, querySpec2);
                    List list2 = (List) listenRegistry.registrations.get(defaultRegistration);
                    if (list2 == null) {
                        list2 = new ArrayList<>();
                        listenRegistry.registrations.put(defaultRegistration, list2);
                    }
                    list2.add(queryRegistration);
                }
                // Marked started, then the two checks require it not yet running and not yet
                // bound, before it is bound to the registry.
                queryRegistration.started = true;
                UrlParser.checkArgument(!queryRegistration.isRunning.get());
                UrlParser.checkArgument(queryRegistration.registration == null);
                queryRegistration.registration = listenRegistry;
            }
            ky listenTask = new ky(3, query, queryRegistration, false);
            PersistentConnection persistentConnection = (PersistentConnection) repo.connection;
            persistentConnection.getClass();
            // The listen is handed to the connection's executor, so onCreate returns without
            // waiting for data.
            persistentConnection.scheduler.executor.execute(listenTask);
            // Scheduled whether or not the listener has answered yet; mode 1 marks the online
            // path.
            new Handler().postDelayed(new SplashRunnable(this, 1), 3000);
        }
    }
}
