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
        DatabaseManager.getInstance().init(this);
    }
}
