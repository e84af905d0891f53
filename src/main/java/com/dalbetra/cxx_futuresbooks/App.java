package com.dalbetra.cxx_futuresbooks;

import android.app.Application;

import com.dalbetra.cxx_futuresbooks.utils.DatabaseManager;

/**
 * Prepares what the screens read before any of them starts: Blankj's utilities and the bundled
 * question and book database, copied from the assets on the first start.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        com.blankj.utilcode.util.Utils.init(this);
        // DatabaseManager writes into the databases folder, which a fresh install does not have yet.
        getDatabasePath("qh.sqlite3").getParentFile().mkdirs();
        DatabaseManager.getInstance().init(this);
    }
}
