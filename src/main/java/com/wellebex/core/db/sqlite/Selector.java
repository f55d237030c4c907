/*
 * Builds a parameterized SELECT on one stored class, step by step. Each and() appends a condition
 * and its bound value. toSql then joins the columns, the table name, the conditions, the order and
 * the limit, for DbUtils to run with getArgs().
 */
package com.wellebex.core.db.sqlite;

import com.wellebex.core.db.table.Table;

import java.util.ArrayList;
import java.util.List;

/**
 * A query on one stored class: where/and conditions (values go to SQL as parameters), the
 * selected columns, order and limit.
 */
public class Selector {

    private final Class<?> entityType;
    private String columns = "*";
    private final StringBuilder where = new StringBuilder();
    private final List<String> args = new ArrayList<String>();
    private String orderBy;
    /**
     * -1 means no LIMIT clause.
     */
    private int limit = -1;

    private Selector(Class<?> entityType) {
        this.entityType = entityType;
    }

    public static Selector from(Class<?> entityType) {
        return new Selector(entityType);
    }

    public Class<?> getEntityType() {
        return entityType;
    }

    public Selector select(String columns) {
        this.columns = columns;
        return this;
    }

    public Selector where(String column, String op, Object value) {
        where.setLength(0);
        args.clear();
        return and(column, op, value);
    }

    public Selector and(String column, String op, Object value) {
        if (where.length() > 0) {
            where.append(" AND ");
        }
        // A null value cannot be bound: with op "=" it becomes IS NULL, with any other op IS NOT
        // NULL, and no argument is added.
        if (value == null) {
            where.append(column).append("=".equals(op) ? " IS NULL" : " IS NOT NULL");
        } else {
            where.append(column).append(' ').append(op).append(" ?");
            // Booleans are bound as "1" or "0" to match how DbUtils stores them; other values are
            // bound as their text.
            args.add(value instanceof Boolean ? (((Boolean) value) ? "1" : "0") : String.valueOf(value));
        }
        return this;
    }

    public Selector orderBy(String column, boolean desc) {
        this.orderBy = column + (desc ? " DESC" : " ASC");
        return this;
    }

    public Selector limit(int limit) {
        this.limit = limit;
        return this;
    }

    public String[] getArgs() {
        return args.toArray(new String[args.size()]);
    }

    /**
     * The SQL of this query; its values are in getArgs().
     */
    public String toSql() {
        // from(T).where("age", ">", 18).orderBy("name", true).limit(10) gives SELECT * FROM
        // <table> WHERE age > ? ORDER BY name DESC LIMIT 10, with args ["18"].
        StringBuilder sql = new StringBuilder("SELECT ").append(columns).append(" FROM ")
                .append(Table.get(entityType).getTableName());
        if (where.length() > 0) {
            sql.append(" WHERE ").append(where);
        }
        if (orderBy != null) {
            sql.append(" ORDER BY ").append(orderBy);
        }
        if (limit >= 0) {
            sql.append(" LIMIT ").append(limit);
        }
        return sql.toString();
    }
}
