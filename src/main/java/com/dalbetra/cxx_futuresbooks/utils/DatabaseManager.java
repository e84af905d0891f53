/*
 * Provides one shared DatabaseManager that copies a prepackaged SQLite file from the app's assets
 * into the app's database directory and opens it read-write. init must run first: it stores the
 * Context and target path that the other methods use, and copies the asset only when no file
 * exists yet, so an existing copy is never replaced.
 */
package com.dalbetra.cxx_futuresbooks.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DatabaseManager {
    private static final String TAG = "DatabaseManager_";
    private String mDataBases;
    private static final String PATH = "qh.sqlite3";
    private Context mContext = null;

    public static DatabaseManager getInstance(){
        return DatabaseManagerHolder.instance;
    }

    /**
     * The holder class loads on the first getInstance call, so the instance is created lazily and
     * once, under the JVM's class initialization lock.
     */
    private static class DatabaseManagerHolder{
        private static DatabaseManager instance = new DatabaseManager() ;
    }

    public void init(Context context) {
        mContext = context;
        mDataBases = mContext.getDatabasePath(PATH).getAbsolutePath();
        File file = new File(mDataBases);
        if (!file.exists()) {
            writeDatabase();
        }
    }

    public SQLiteDatabase openDatabase() {
        return SQLiteDatabase.openDatabase(mDataBases, null, SQLiteDatabase.OPEN_READWRITE);
    }

    public void writeDatabase() {
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            // FileOutputStream cannot create missing parent directories, so they are made first.
            new File(mDataBases).getParentFile().mkdirs();
            outputStream = new FileOutputStream(mDataBases);
            byte[] buffer = new byte[1024];
            int len;
            inputStream = mContext.getAssets().open(PATH);
            while ((len = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, len);
            }
        }  catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeCloseable(inputStream,outputStream);
        }
    }


    /**
     * Closes each non-null argument separately, so an IOException from one is printed and the rest
     * still close.
     */
    public static void closeCloseable(Closeable... closeables) {
        for (Closeable closeable : closeables) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
