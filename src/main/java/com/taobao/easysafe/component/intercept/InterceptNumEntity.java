/*
 * Maps the intercept_number table through ORMLite. id is generated on insert, and name, number and
 * time are stored as given.
 */
package com.taobao.easysafe.component.intercept;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * One blocked call in bwlist.db: the list name, the caller's number and the time in epoch ms.
 */
@DatabaseTable(tableName = "intercept_number")
public class InterceptNumEntity {
    @DatabaseField(generatedId = true)
    private Integer id;
    @DatabaseField(columnName = "name")
    private String name;
    @DatabaseField(columnName = "number")
    private String number;
    @DatabaseField(columnName = "time")
    private long time;

    /**
     * ORMLite uses this constructor when it builds rows from a query.
     */
    public InterceptNumEntity() {
    }

    /**
     * Builds a row ready to insert; id stays null until the database assigns it on create.
     */
    public InterceptNumEntity(String name, String number, long time) {
        this.name = name;
        this.number = number;
        this.time = time;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public long getTime() {
        return time;
    }
}
