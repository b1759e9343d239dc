/*
 * Tests PinCodeDbHelper against the app's pinCodeData.db in the files directory. leaveCopy puts a
 * one-office copy there with a chosen database version. prepareDatabase is then expected to
 * replace a copy at version 0 with the bundled data (three offices for 110001) and to keep a copy
 * at version 1. searchByOfficeName is expected to match part of a name regardless of case.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class PinCodeDbHelperTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** Leaves an installed copy on disk with one office and the given database version. */
    private void leaveCopy(int version) {
        File file = new File(context.getFilesDir(), "pinCodeData.db");
        // Deleted first so that the CREATE TABLE below starts on an empty file and does not fail
        // on an existing table.
        file.delete();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
        db.execSQL("CREATE TABLE PinRecord (pinCode TEXT, officeName TEXT, officeType TEXT, deliveryStatus TEXT,"
                + " taluk TEXT, district TEXT, state TEXT)");
        ContentValues row = new ContentValues();
        row.put("pinCode", "110001");
        row.put("officeName", "Old Copy S.O");
        db.insert("PinRecord", null, row);
        // Only the version differs between the two copies, so it alone decides whether
        // prepareDatabase keeps the copy or replaces it.
        db.setVersion(version);
        db.close();
    }

    @Test
    public void staleCopyIsReplacedAndCurrentCopyKept() {
        PinCodeDbHelper helper = new PinCodeDbHelper(context);
        leaveCopy(0);
        helper.prepareDatabase();
        assertEquals(3, helper.searchByPinCode("110001").size());
        // The old office is gone, so the copy was replaced rather than added to.
        assertEquals(0, helper.searchByOfficeName("Old Copy").size());

        leaveCopy(1);
        helper.prepareDatabase();
        // At version 1 the old office is still found, so prepareDatabase left the copy alone.
        assertEquals(1, helper.searchByOfficeName("Old Copy").size());
    }

    @Test
    public void officeNameMatchesAnyPartIgnoringCase() {
        PinCodeDbHelper helper = new PinCodeDbHelper(context);
        helper.prepareDatabase();
        // Lower-case "writers" finds "Writers Building S.O", so the match ignores case and needs
        // only part of the name.
        ArrayList<PostOffice> found = helper.searchByOfficeName("writers");
        assertEquals(1, found.size());
        assertEquals("Writers Building S.O", found.get(0).getPostOfficeName());
        assertEquals("West Bengal", found.get(0).getState());
    }
}
