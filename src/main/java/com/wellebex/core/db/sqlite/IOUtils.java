/*
 * Closes a cursor that is not null and ignores anything the close throws.
 */
package com.wellebex.core.db.sqlite;

import android.database.Cursor;

public class IOUtils {

    public static void closeQuietly(Cursor cursor) {
        if (cursor != null) {
            try {
                cursor.close();
            } catch (Throwable e) {
                // nothing to do
            }
        }
    }
}
