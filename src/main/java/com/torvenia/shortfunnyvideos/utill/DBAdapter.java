package com.torvenia.shortfunnyvideos.utill;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Ships a prebuilt funnyvideos.db from assets and opens it read-only. It is version 1 with empty
 * onCreate and onUpgrade, so the helper never changes the schema.
 */
public class DBAdapter extends SQLiteOpenHelper {

    //The Android's default system path of your application database.
    private static String DB_PATH;
    private final Context myContext;
    private static final String DB_PATH_SUFFIX = "/databases/";
    private static final String DB_NAME = "funnyvideos.db";
    private SQLiteDatabase myDataBase;

    public DBAdapter(final Context context) {
        super(context, DB_NAME, null, 1);
        this.myContext = context;
    }

    /**
     * Creates a empty database on the system and rewrites it with your own
     * database.
     */
    public void createDataBase() throws IOException {

        final boolean dbExist = checkDataBase();
        if (dbExist) {
            // Do nothing because database already exists
            Log.d("Database", "Exists");
        } else {
            // By calling this method and empty database will be created into
            // the default system path of your application so we are going to
            // be able to overwrite that database with our database.
            this.getReadableDatabase();
            try {
                copyDataBase();
            } catch (IOException e) {
                Log.d("Error", "Copy Database");
                // The IOException is rethrown as an Error, so a caller catching IOException never
                // sees a copy failure.
                throw new Error("Error copying database" + e);
            }
        }
    }


    /**
     * Check if the database already exist to avoid re-copying the file each time
     * you open the application.
     *
     * @return true if it exists, false if it doesn't
     */
    private boolean checkDataBase() {
        DB_PATH = myContext.getApplicationInfo().dataDir + DB_PATH_SUFFIX;
        Log.d("DB_PATH ", DB_PATH + "" );
        final File dbFile = new File(DB_PATH + DB_NAME);
        Log.d("db", dbFile + "" );
        // Only existence is checked, so any file at this path, even a truncated one, skips the
        // copy.
        return dbFile.exists();
    }

    private String getDatabasePath() {
        return myContext.getApplicationInfo().dataDir + DB_PATH_SUFFIX
                + DB_NAME;
    }

    /**
     * Copies your database from your local assets-folder to the just created
     * empty database in the system folder, from where it can be accessed and
     * handled. This is done by transfering byte stream.
     * */
    private void copyDataBase() throws IOException {

        DB_PATH = myContext.getApplicationInfo().dataDir + DB_PATH_SUFFIX;
        // Open your local db as the input stream
        final InputStream myInput = myContext.getAssets().open(DB_NAME);
        try {
            // Path to the just created empty db
            final String outFileName = DB_PATH + DB_NAME;

            // Open the empty db as the output stream
            final OutputStream myOutput = new FileOutputStream(
                    outFileName);
            try {
                // transfer bytes from the inputfile to the outputfile
                final byte[] buffer = new byte[1024];
                int length;
                // read returns -1 at end of stream, which ends the loop.
                while ((length = myInput.read(buffer)) > 0) {
                    myOutput.write(buffer, 0, length);
                }
                myOutput.flush();
            } finally {
                // Close the streams, also when the copy fails
                myOutput.close();
            }
        } finally {
            myInput.close();
        }

    }

    public void openDataBase() throws SQLException {

        // Open the database
        final String myPath = getDatabasePath();

        // Writes through myDataBase throw because it is read-only. NO_LOCALIZED_COLLATORS means
        // the asset file needs no android_metadata locale table.
        myDataBase = SQLiteDatabase.openDatabase(myPath, null,
                SQLiteDatabase.OPEN_READONLY
                        | SQLiteDatabase.NO_LOCALIZED_COLLATORS);

    }

    @Override
    public synchronized void close() {

        // Null when openDataBase was never called. super.close() still closes the helper's own
        // connection.
        if (myDataBase != null)
            myDataBase.close();

        super.close();

    }

    /**
     * Left empty because the schema comes from the copied asset file.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
