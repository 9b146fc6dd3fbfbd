package com.fenvatix.fofiboxtv;

import android.app.Application;
import android.content.Context;

/**
 * The application: keeps its context in a static for the classes that have no context of their
 * own (AppManager's static SessionManager, the common helpers).
 */
public class AppInit extends Application {

    /**
     * Set in onCreate and null before it, so helpers reading it must not run before the
     * application is created.
     */
    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }
}
