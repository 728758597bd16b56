package com.dorromex.gst.driver;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The phone's media store (Robolectric has none): the pictures on the phone (gallery photos,
 * screenshots) as rows content://media/external/images/media/&lt;id&gt; with their file (_data), name and
 * time added. Adding a picture notifies the observers of that row, as the system's media provider does.
 */
public class MediaStoreProvider extends ContentProvider {
    private static final String[] COLUMNS = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATE_ADDED, MediaStore.Images.Media.MIME_TYPE};
    private final List<Object[]> rows = new ArrayList<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        long id = rows.size() + 1;
        String path = values.getAsString(MediaStore.Images.Media.DATA);
        rows.add(new Object[]{id, path, path.substring(path.lastIndexOf('/') + 1), System.currentTimeMillis() / 1000,
                path.endsWith(".png") ? "image/png" : "image/jpeg"});
        Uri row = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
        getContext().getContentResolver().notifyChange(row, null);
        return row;
    }

    /** Rows of the images table, or the one row of an item URI or of a "_id=n" selection; newest first for a "desc" order. */
    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String[] cols = projection == null ? COLUMNS : projection;
        MatrixCursor c = new MatrixCursor(cols);
        long only = -1;
        String last = uri.getLastPathSegment();
        if (last != null && last.matches("\\d+")) only = Long.parseLong(last);
        Matcher m = Pattern.compile("_id\\s*=\\s*(\\d+)").matcher(selection == null ? "" : selection);
        if (m.find()) only = Long.parseLong(m.group(1));
        boolean newestFirst = sortOrder != null && sortOrder.toLowerCase().contains("desc");
        for (int i = 0; i < rows.size(); i++) {
            Object[] row = rows.get(newestFirst ? rows.size() - 1 - i : i);
            if (only >= 0 && (long) row[0] != only) continue;
            Object[] out = new Object[cols.length];
            for (int k = 0; k < cols.length; k++) {
                for (int j = 0; j < COLUMNS.length; j++) if (COLUMNS[j].equals(cols[k])) out[k] = row[j];
            }
            c.addRow(out);
        }
        return c;
    }

    @Override
    public String getType(Uri uri) {
        return "image/*";
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
