/*
 * Maps the intercept_sms table through ORMLite. id is generated on insert, and number, content and
 * time are stored as given.
 */
package com.taobao.easysafe.component.intercept;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * One blocked SMS in bwlist.db: the sender's number, the message text and the time in epoch ms.
 */
@DatabaseTable(tableName = "intercept_sms")
public class InterceptSMSEntity {
    @DatabaseField(generatedId = true)
    private Integer id;
    @DatabaseField(columnName = "number")
    private String number;
    @DatabaseField(columnName = "content")
    private String content;
    @DatabaseField(columnName = "time")
    private long time;

    /**
     * ORMLite uses this constructor when it builds rows from a query.
     */
    public InterceptSMSEntity() {
    }

    /**
     * Builds a row ready to insert; id stays null until the database assigns it on create.
     */
    public InterceptSMSEntity(String number, String content, long time) {
        this.number = number;
        this.content = content;
        this.time = time;
    }

    public String getNumber() {
        return number;
    }

    public String getContent() {
        return content;
    }

    public long getTime() {
        return time;
    }
}
