/*
 * Maps plain objects to SQLite rows. The fields that Table lists for a class become its columns.
 * Writes turn each field into a column value, and reads build a fresh instance per row, setting
 * its fields from the columns of the same name. A class's table is created on its first write, and
 * once the table is known to exist, later calls skip the sqlite_master lookup. Queries on a class
 * with no table yet return an empty list instead of failing, and a higher database version drops
 * every table so that each is rebuilt from its class on next use.
 */
package com.wellebex.core.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.alibaba.fastjson.JSON;
import com.wellebex.core.db.sqlite.IOUtils;
import com.wellebex.core.db.sqlite.Selector;
import com.wellebex.core.db.table.Table;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The app's local object store over SQLite (Ioc.getIoc().getDb()). A stored class gets its table
 * on first use (see Table). Failures come out as DbException (unchecked).
 */
public class DbUtils {

    private final SQLiteDatabase database;

    public DbUtils(Context context, String dbName, int dbVersion) {
        // Opening the database here runs onUpgrade when dbVersion is higher than the version
        // stored on disk.
        database = new SQLiteOpenHelper(context, dbName, null, dbVersion) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                // Tables are made from the classes on first use; a new version starts them anew.
                Cursor cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name NOT LIKE 'sqlite_%' AND name <> 'android_metadata'", null);
                // The names are collected and the cursor is closed before any drop, so
                // sqlite_master is not changed while it is still being read.
                List<String> names = new ArrayList<String>();
                while (cursor.moveToNext()) {
                    names.add(cursor.getString(0));
                }
                cursor.close();
                for (String name : names) {
                    db.execSQL("DROP TABLE IF EXISTS \"" + name + "\"");
                }
            }
        }.getWritableDatabase();
        // Runs only after the database is open and any upgrade drop has happened.
        Table.resetAll();
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    // ------------------------------------------------------------------ queries

    @SuppressWarnings("unchecked")
    public <T> T findFirst(Selector selector) {
        // limit(1) changes the selector passed in, so it keeps that limit afterwards; an empty
        // result gives null.
        List<T> list = findAll(selector.limit(1));
        return list.isEmpty() ? null : list.get(0);
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> findAll(Selector selector) {
        Class<T> type = (Class<T>) selector.getEntityType();
        // A missing table means nothing was ever saved for the class, so an empty list comes back
        // instead of a query on a table SQLite does not have.
        if (!tableExists(type)) {
            return new ArrayList<T>();
        }
        return query(selector.toSql(), selector.getArgs(), type);
    }

    /**
     * Runs a SELECT (joins allowed) and maps each row to a resultType by column name. The tables
     * of tablesToEnsure are made first if missing.
     */
    public <T> List<T> findAll(String sql, Class<T> resultType, Class<?>... tablesToEnsure) {
        // Result columns are matched to resultType by name, and the joined tables must exist even
        // if nothing was ever saved to them.
        if (tablesToEnsure != null) {
            for (Class<?> c : tablesToEnsure) {
                createTableIfNotExist(c);
            }
        }
        return query(sql, null, resultType);
    }

    public Cursor execQuery(String sql) {
        try {
            return database.rawQuery(sql, null);
        } catch (Exception e) {
            throw new DbException(e);
        }
    }

    public void execNonQuery(String sql) {
        try {
            database.execSQL(sql);
        } catch (Exception e) {
            throw new DbException(e);
        }
    }

    // ------------------------------------------------------------------ changes

    /**
     * Inserts entity and writes the key the database gave into its @Id field.
     */
    public boolean saveBindingId(Object entity) {
        Table table = createTableIfNotExist(entity.getClass());
        // -1 means SQLite rejected the row, and then nothing is written back.
        long rowId = insert(table, entity);
        if (rowId == -1) {
            return false;
        }
        Field id = table.getId();
        // Writes the new row id back only for int or long keys: a fresh entity with id 0 inserted
        // as row 42 ends with id 42, and an int key takes the id cast to int.
        if (id != null && isAutoKey(id)) {
            try {
                if (id.getType() == long.class || id.getType() == Long.class) {
                    id.set(entity, rowId);
                } else {
                    id.set(entity, (int) rowId);
                }
            } catch (IllegalAccessException e) {
                throw new DbException(e);
            }
        }
        return true;
    }

    public void save(Object entity) {
        insert(createTableIfNotExist(entity.getClass()), entity);
    }

    public void saveAll(List<?> entities) {
        if (entities == null || entities.isEmpty()) {
            return;
        }
        // All inserts share one transaction: an exception from any of them skips
        // setTransactionSuccessful, and endTransaction then rolls back the whole batch.
        database.beginTransaction();
        try {
            for (Object entity : entities) {
                // Each element's own class picks its table, so one list may mix stored classes.
                insert(createTableIfNotExist(entity.getClass()), entity);
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Writes every column of entity into the row with its @Id value.
     */
    public void update(Object entity) {
        Table table = createTableIfNotExist(entity.getClass());
        Field id = table.getId();
        if (id == null) {
            throw new DbException("no @Id in " + entity.getClass().getName());
        }
        // The key column is written too, with the same value it is matched on.
        ContentValues values = toValues(table, entity, false);
        // The key value is bound as text, so key 7 is matched as "7".
        database.update(table.getTableName(), values, id.getName() + "=?",
                new String[]{String.valueOf(readField(id, entity))});
    }

    public void deleteAll(Class<?> entityType) {
        if (tableExists(entityType)) {
            // Removes the rows but keeps the table; a class with no table is skipped.
            database.delete(Table.get(entityType).getTableName(), null, null);
        }
    }

    // ------------------------------------------------------------------ inner

    private long insert(Table table, Object entity) {
        Field id = table.getId();
        // A key of null or 0 counts as unset, so the column is left out and AUTOINCREMENT supplies
        // it; any other value is inserted as given.
        boolean skipId = id != null && isAutoKey(id) && (readField(id, entity) == null || ((Number) readField(id, entity)).longValue() == 0);
        return database.insert(table.getTableName(), null, toValues(table, entity, skipId));
    }

    private static boolean isAutoKey(Field id) {
        Class<?> t = id.getType();
        // Only integer keys are generated by the database; keys of other types are stored as the
        // entity holds them.
        return t == int.class || t == Integer.class || t == long.class || t == Long.class;
    }

    private boolean tableExists(Class<?> entityType) {
        Table table = Table.get(entityType);
        // Once set, the flag skips the sqlite_master lookup for the rest of the run; it is set
        // only when the table was found or created.
        if (table.isCheckDatabase()) {
            return true;
        }
        Cursor cursor = database.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type='table' AND name=?",
                new String[]{table.getTableName()});
        try {
            if (cursor.moveToNext() && cursor.getInt(0) > 0) {
                table.setCheckDatabase(true);
                return true;
            }
            return false;
        } finally {
            IOUtils.closeQuietly(cursor);
        }
    }

    private Table createTableIfNotExist(Class<?> entityType) {
        Table table = Table.get(entityType);
        if (tableExists(entityType)) {
            return table;
        }
        // For the fields long id (the key) and String name this builds CREATE TABLE IF NOT EXISTS
        // "<table>" ("id" INTEGER PRIMARY KEY AUTOINCREMENT, "name" TEXT), with the table name
        // taken from Table.
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"").append(table.getTableName()).append("\" (");
        boolean first = true;
        for (Field field : table.getColumns()) {
            if (!first) {
                sql.append(", ");
            }
            first = false;
            sql.append('"').append(field.getName()).append("\" ").append(columnType(field.getType()));
            if (field == table.getId()) {
                sql.append(isAutoKey(field) ? " PRIMARY KEY AUTOINCREMENT" : " PRIMARY KEY");
            }
        }
        sql.append(')');
        database.execSQL(sql.toString());
        table.setCheckDatabase(true);
        return table;
    }

    private static String columnType(Class<?> t) {
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class || t == short.class
                || t == Short.class || t == byte.class || t == Byte.class || t == boolean.class
                || t == Boolean.class || t == Date.class) {
            // Booleans and dates are stored as integers, 1/0 and milliseconds since the epoch,
            // just as toValues writes them.
            return "INTEGER";
        }
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) {
            return "REAL";
        }
        if (t == byte[].class) {
            return "BLOB";
        }
        // Strings, chars, enums and every other type fall to TEXT.
        return "TEXT";
    }

    private static Object readField(Field field, Object entity) {
        try {
            return field.get(entity);
        } catch (IllegalAccessException e) {
            throw new DbException(e);
        }
    }

    private static ContentValues toValues(Table table, Object entity, boolean skipId) {
        ContentValues values = new ContentValues();
        for (Field field : table.getColumns()) {
            // Leaving the key out lets an autoincrement key be assigned; update passes false so
            // that the key is written as well.
            if (skipId && field == table.getId()) {
                continue;
            }
            Object v = readField(field, entity);
            String name = field.getName();
            if (v == null) {
                values.putNull(name);
            } else if (v instanceof Boolean) {
                values.put(name, ((Boolean) v) ? 1 : 0);
            } else if (v instanceof Date) {
                values.put(name, ((Date) v).getTime());
            } else if (v instanceof Number) {
                // Numbers go in as their text, and the INTEGER or REAL column affinity turns them
                // back into numbers.
                values.put(name, v.toString());
            } else if (v instanceof byte[]) {
                values.put(name, (byte[]) v);
            } else if (v instanceof Enum) {
                // Enums are stored by constant name, and enumValue turns that name back into the
                // constant when reading.
                values.put(name, ((Enum<?>) v).name());
            } else if (v instanceof String || v instanceof Character) {
                values.put(name, v.toString());
            } else {
                // Any other type is stored as JSON and read back by readColumn with the field's
                // generic type.
                values.put(name, JSON.toJSONString(v));
            }
        }
        return values;
    }

    private <T> List<T> query(String sql, String[] args, Class<T> type) {
        Table table = Table.get(type);
        List<T> result = new ArrayList<T>();
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(sql, args);
            while (cursor.moveToNext()) {
                // Each row needs an accessible no-argument constructor on the result type; a
                // failure here is wrapped in DbException.
                T entity = type.newInstance();
                for (Field field : table.getColumns()) {
                    int index = columnIndex(cursor, field.getName());
                    // Fields without a matching column, for instance when select names fewer
                    // columns, keep the values the constructor gave them.
                    if (index >= 0) {
                        field.set(entity, readColumn(cursor, index, field));
                    }
                }
                result.add(entity);
            }
        } catch (DbException e) {
            // A DbException from inside passes through as it is; anything else is wrapped once
            // below.
            throw e;
        } catch (Exception e) {
            throw new DbException(e);
        } finally {
            IOUtils.closeQuietly(cursor);
        }
        return result;
    }

    private static int columnIndex(Cursor cursor, String name) {
        String[] names = cursor.getColumnNames();
        for (int i = 0; i < names.length; i++) {
            // The match ignores case, and when a join returns the same name twice the first column
            // wins.
            if (names[i].equalsIgnoreCase(name)) {
                return i;
            }
        }
        return -1;
    }

    private static Object readColumn(Cursor cursor, int index, Field field) {
        Class<?> t = field.getType();
        boolean isNull = cursor.isNull(index);
        // A null column cannot go into a primitive field, so it becomes 0, false or '\0'; boxed
        // fields below get null instead.
        if (t.isPrimitive()) {
            if (t == int.class) return isNull ? 0 : cursor.getInt(index);
            if (t == long.class) return isNull ? 0L : cursor.getLong(index);
            if (t == boolean.class) return !isNull && cursor.getInt(index) != 0;
            if (t == double.class) return isNull ? 0d : cursor.getDouble(index);
            if (t == float.class) return isNull ? 0f : cursor.getFloat(index);
            if (t == short.class) return isNull ? (short) 0 : cursor.getShort(index);
            if (t == byte.class) return isNull ? (byte) 0 : (byte) cursor.getInt(index);
            if (t == char.class) return isNull ? '\0' : cursor.getString(index).charAt(0);
        }
        if (isNull) return null;
        if (t == String.class) return cursor.getString(index);
        if (t == Integer.class) return cursor.getInt(index);
        if (t == Long.class) return cursor.getLong(index);
        if (t == Boolean.class) return cursor.getInt(index) != 0;
        if (t == Double.class) return cursor.getDouble(index);
        if (t == Float.class) return cursor.getFloat(index);
        if (t == Short.class) return cursor.getShort(index);
        if (t == Byte.class) return (byte) cursor.getInt(index);
        // Dates are rebuilt from the milliseconds that toValues stored.
        if (t == Date.class) return new Date(cursor.getLong(index));
        if (t == byte[].class) return cursor.getBlob(index);
        if (t.isEnum()) return enumValue(t, cursor.getString(index));
        return JSON.parseObject(cursor.getString(index), field.getGenericType());
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object enumValue(Class<?> t, String name) {
        return Enum.valueOf((Class) t, name);
    }

    /** A store failure. */
    public static class DbException extends RuntimeException {
        public DbException(String message) {
            super(message);
        }

        public DbException(Throwable cause) {
            super(cause);
        }
    }
}
