package pl.melrito.railsmobile.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

/**
 * Stand-in for the content provider of the main app pl.melrito.railsmobile (authority
 * pl.melrito.railsmobile.provider), which owns login, settings, dictionaries and documents. It
 * keeps them in an in-memory SQLite database loaded from the seed files stubs/mainapp/*.sql (in
 * name order). A path's first segment names the table; the app registers nothing: the start and
 * the tests register this provider.
 */
public class MainAppProvider extends ContentProvider {

    public static final String AUTHORITY = "pl.melrito.railsmobile.provider";

    /** Folder of the seed files; the project's stubs/mainapp by default. */
    public static String seedFolder = "stubs/mainapp";

    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        File[] files = new File(seedFolder).listFiles((dir, name) -> name.endsWith(".sql"));
        if (files == null) {
            throw new IllegalStateException("no seed folder " + new File(seedFolder).getAbsolutePath());
        }
        Arrays.sort(files);
        for (File file : files) {
            try {
                String sql = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
                for (String statement : sql.replaceAll("(?m)^--.*$", "").split(";\\s*\\n")) {
                    if (!statement.trim().isEmpty()) {
                        db.execSQL(statement);
                    }
                }
            } catch (IOException e) {
                throw new IllegalStateException(file.toString(), e);
            }
        }
        return true;
    }

    /** The FROM clause of a path: its table, or a join where the app's queries use aliases. */
    private static String source(Uri uri) {
        String table = uri.getPathSegments().get(0);
        if (table.equals("locomotive")) {
            return "Locomotive l LEFT JOIN Dictionary ls ON ls.Id = l.Series";
        }
        return table;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        builder.setTables(source(uri));
        if (projection == null && uri.getPathSegments().get(0).equals("locomotive")) {
            projection = new String[]{"l.*", "ls.Value"};
        }
        return builder.query(db, projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long row = db.insertWithOnConflict(uri.getPathSegments().get(0), null, values, SQLiteDatabase.CONFLICT_REPLACE);
        return row < 0 ? null : ContentUris.withAppendedId(uri, row);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return db.update(uri.getPathSegments().get(0), values, selection, selectionArgs);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return db.delete(uri.getPathSegments().get(0), selection, selectionArgs);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
