/*
 * Manages a database of post office records that ships as an app asset and is copied into the
 * app's files directory. prepareDatabase must run before any search. It copies the asset when no
 * file exists, or when the stored version is below 1. Each search opens the copy read-only, maps
 * every matching PinRecord row into a PostOffice, and closes the copy again. The SQLiteOpenHelper
 * base gets the same file name, but the searches open dbPath directly.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class PinCodeDbHelper extends SQLiteOpenHelper {

    private final Context pinCodeContext;
    /**
     * Absolute path of the form files-dir/pinCodeData.db. Every check, copy, open and delete in
     * this class uses this path.
     */
    private String dbPath;

    public PinCodeDbHelper(Context context) {
        super(context, "pinCodeData.db", null, 1);
        this.pinCodeContext = context;
        dbPath = new StringBuffer(context.getFilesDir().getAbsolutePath()).append("/").append("pinCodeData.db").toString();
        System.out.println("<<<test constructor  jksd "+dbPath);
    }

    /**
     * Checks only that the file is present, not that it is a readable database, so a zero-byte
     * file still counts.
     */
    private boolean dbFileExists() {
        boolean retval = false;
        File file = null;
        try {
            file = new File(dbPath);
            retval = file.exists();
        } catch (SQLiteException e) {
            System.out.println("<< checking exception 009 " +e);
            retval = false;
        }
        return retval;
    }
    /**
     * Overwrites dbPath with the bundled asset. Each step catches and prints its own IOException
     * and then carries on. If either stream fails to open, the later read or flush throws instead,
     * and prepareDatabase catches that.
     */
    private void copyDatabaseFromAssets() {
        System.out.println("<< checking database copied 00");
        OutputStream outStream = null;
        try {
            outStream = new FileOutputStream(dbPath);
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
        }
        InputStream in = null;
        try {
            in = pinCodeContext.getAssets().open("pinCodeData.db");
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        byte[] buffer = new byte[1024];
        int length;

        try {
            // For example, a 2,500-byte asset is written in chunks of 1024, 1024 and 452 bytes,
            // and read returning -1 ends the loop.
            while ((length = in.read(buffer)) > 0) {
                try {
                    outStream.write(buffer, 0, length);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                System.out.println("<< checking loop ");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            outStream.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            outStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * Reads the stored version from the file's user_version header, which the bundled asset sets.
     * The query throws when the file holds no PinRecord table.
     */
    private int getVersionId() {
        int version_nubmer = 0;
        SQLiteDatabase db = null;
        db = SQLiteDatabase.openDatabase(dbPath, null,
                SQLiteDatabase.OPEN_READONLY);
        try {
            Cursor cursor = db.rawQuery("SELECT * FROM PinRecord ", null);
            System.out.println("<< check get version id");
            cursor.moveToFirst();
            // The fetched row is not used. The returned number comes from the database header and
            // is 0 when that header was never set.
            version_nubmer = db.getVersion();
            cursor.close();
        } finally {
            db.close();
        }
        return version_nubmer;
    }
    /**
     * Matches names that contain the text anywhere: "nagar" becomes "%nagar%". The text is bound
     * as a parameter, but any % or _ in it still acts as a LIKE wildcard. SQLite's LIKE ignores
     * ASCII case.
     */
    public ArrayList<PostOffice> searchByOfficeName(String officeName ) {

        ArrayList<PostOffice> result = new ArrayList<PostOffice>();
        System.out.println("print input "+officeName);
        // This call is outside the try, so a missing or unopenable file throws to the caller
        // instead of giving an empty list.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(dbPath, null,
                SQLiteDatabase.OPEN_READONLY);
        try {
            Cursor cursor = db
                    .rawQuery(
                            "SELECT * FROM PinRecord WHERE officeName LIKE ?",
                            new String[]{"%" + officeName + "%"});

            if (cursor.moveToFirst()) {
                do {
                    Log.d("", "print database  " +officeName);
                    PostOffice record = new PostOffice();
                    // Columns are read by position, so PinRecord's first seven columns must be pin
                    // code, office name, type, delivery status, taluk, district and state, in that
                    // order.
                    record.setPinCode(cursor.getString(0));
                    record.setPostOfficeName(cursor.getString(1));
                    record.setPostOfficeType(cursor.getString(2));
                    record.setDeliveryStatus(cursor.getString(3));
                    record.setTaluk(cursor.getString(4));
                    record.setDistrict(cursor.getString(5));
                    record.setState(cursor.getString(6));
                    result.add(record);
                } while (cursor.moveToNext());
                Log.d("", "getPostOffice: "+result.size());
            }
            try {
                cursor.close();
            } catch (Exception e) {
            }
        } catch (Throwable t) {
            // query errors are swallowed; whatever was read so far is returned
        } finally {
            try {
                db.close();
            } catch (Exception e) {
            }
        }
        return result;

    }
    /**
     * Ignores the result of delete. Until prepareDatabase copies the file again, both searches
     * throw when they open dbPath.
     */
    public void deleteDatabase() {
        File file = new File(dbPath);
        if (file.exists()) {
            file.delete();
            System.out.println("<< checking db delete");
        }
    }

    /**
     * No wildcards are added, so "110001" finds only that code, while "11%" typed by the user
     * finds every code that starts with 11. A null argument becomes the text "null".
     */
    public ArrayList<PostOffice> searchByPinCode(String pinCode) {

        ArrayList<PostOffice> result = new ArrayList<PostOffice>();
        System.out.println("print input "+pinCode);
        SQLiteDatabase db = SQLiteDatabase.openDatabase(dbPath, null,
                SQLiteDatabase.OPEN_READONLY);
        try {
            Cursor cursor = db
                    .rawQuery(
                            "SELECT * FROM PinRecord WHERE pinCode LIKE ?",
                            new String[]{String.valueOf(pinCode)});
            Log.d("", "getSelectedData: input "+pinCode);
            if (cursor.moveToFirst()) {
                do {
                    PostOffice record = new PostOffice();
                    record.setPinCode(cursor.getString(0));
                    record.setPostOfficeName(cursor.getString(1));
                    record.setPostOfficeType(cursor.getString(2));
                    record.setDeliveryStatus(cursor.getString(3));
                    record.setTaluk(cursor.getString(4));
                    record.setDistrict(cursor.getString(5));
                    record.setState(cursor.getString(6));
                    result.add(record);
                    Log.d("", "size of arrayList db " + result.size());
                } while (cursor.moveToNext());
            }
            try {
                cursor.close();
            } catch (Exception e) {
            }
        } catch (Throwable t) {
            // query errors are swallowed; whatever was read so far is returned
        } finally {
            try {
                db.close();
            } catch (Exception e) {
            }
        }
        return result;
    }

    /**
     * If there is no file, the asset is copied. A stored version of 0 is below currentVersion 1,
     * so that file is deleted and copied again; a version of 1 or more is kept. Copy failures are
     * printed and then swallowed.
     */
    public void prepareDatabase() {
        int currentVersion = 1;
        if (dbFileExists()) {
            System.out.println("<< checking db exists");
            // This call is outside any try, so an unreadable file makes prepareDatabase throw
            // instead of copying again.
            int versionNo = getVersionId();
            System.out.println("check flow of data "+versionNo);

            // replace the stored copy when the bundled database is newer
            if (currentVersion > versionNo) {
                System.out.println("<< checking db version  > current");
                deleteDatabase();
                try {
                    copyDatabaseFromAssets();
                } catch (Exception e) {
                    System.out.println("<< checking exception 001 " +e);
                }
            }
        } else {

            try {

                System.out.println("<< checking start copying database");
                copyDatabaseFromAssets();
            } catch (Exception e) {

                System.out.println( "<< checking exception 002 " +e);

            }
        }
    }

    /**
     * Creates nothing. This runs only if some caller opens the helper through getReadableDatabase
     * or getWritableDatabase.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        System.out.println("<< checking oncreate");
    }

    /**
     * Refreshing the data is left to the version check in prepareDatabase.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
