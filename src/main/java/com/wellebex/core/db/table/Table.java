package com.wellebex.core.db.table;

import com.wellebex.core.db.annotation.Id;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * How a class is stored: the table named by its canonical name with '.' replaced by '_', a
 * column per instance field (superclass fields included, static and transient ones left out),
 * and the @Id key.
 */
public class Table {

    private static final Map<Class<?>, Table> TABLES = new HashMap<Class<?>, Table>();

    private final String tableName;
    private final List<Field> columns = new ArrayList<Field>();
    private Field id;
    private boolean checkDatabase;

    private Table(Class<?> entityType) {
        tableName = entityType.getCanonicalName().replace('.', '_');
        for (Class<?> c = entityType; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || field.isSynthetic()) {
                    continue;
                }
                field.setAccessible(true);
                if (field.isAnnotationPresent(Id.class) && id == null) {
                    id = field;
                }
                columns.add(field);
            }
        }
    }

    public static synchronized Table get(Class<?> entityType) {
        Table table = TABLES.get(entityType);
        if (table == null) {
            table = new Table(entityType);
            TABLES.put(entityType, table);
        }
        return table;
    }

    /** Forgets every table's checked state (a new database was opened). */
    public static synchronized void resetAll() {
        for (Table table : TABLES.values()) {
            table.checkDatabase = false;
        }
    }

    public String getTableName() {
        return tableName;
    }

    public List<Field> getColumns() {
        return columns;
    }

    /** The @Id field, or null. */
    public Field getId() {
        return id;
    }

    /** True once the table is known to exist in the database. */
    public boolean isCheckDatabase() {
        return checkDatabase;
    }

    public void setCheckDatabase(boolean checkDatabase) {
        this.checkDatabase = checkDatabase;
    }
}
