/*
 * Maps a row of the blacklist table through ORMLite. The database fills id on insert, and name and
 * number are the stored columns.
 */
package com.taobao.easysafe.component.intercept;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * One blacklist entry in bwlist.db: a contact's name and number.
 */
@DatabaseTable(tableName = "blacklist")
public class BlackEntity {
    @DatabaseField(generatedId = true)
    private Integer id;
    @DatabaseField(columnName = "name")
    private String name;
    @DatabaseField(columnName = "number")
    private String number;

    /**
     * ORMLite needs the no-argument constructor to build objects from query rows.
     */
    public BlackEntity() {
    }

    /**
     * Builds an entry ready to insert; id stays null until the database assigns it.
     */
    public BlackEntity(String name, String number) {
        this.name = name;
        this.number = number;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }
}
