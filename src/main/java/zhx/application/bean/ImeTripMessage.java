package zhx.application.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 消息中心的一条消息：the local table (DatabaseHelper creates it, ImeTripMessageDao reads it) and
 * one entry of the server's message list (MessageHttpBean), under the same field names.
 * type: 0 航班 flight, 1 客票 ticket, 2 公告 notice; isRead: 0 unread, 1 read.
 */
@DatabaseTable(tableName = "ime_trip_message")
public class ImeTripMessage {
    /** The server's message id (TravelSkyPushReceiver looks a message up by its push msgId). */
    @DatabaseField(columnName = "id", id = true)
    private Integer id;
    /**
     * Stored as text, so "0", "1" and "2" are compared as strings.
     */
    @DatabaseField(columnName = "type")
    private String type;
    @DatabaseField(columnName = "is_read")
    private int isRead;
    /** Whose message: the device's user_key (flights), the username (tickets), empty (notices). */
    @DatabaseField(columnName = "user_name")
    private String userName;
    @DatabaseField(columnName = "title")
    private String title;
    /**
     * Message body; the column name is context.
     */
    @DatabaseField(columnName = "context")
    private String context;
    /** Order number (tickets), announcement id (notices) or flight number (flights). */
    @DatabaseField(columnName = "business_id")
    private String businessId;
    /** The flight date of a flight message. */
    @DatabaseField(columnName = "business_time")
    private String businessTime;
    @DatabaseField(columnName = "create_time")
    private long createTime;

    /**
     * Server id as primary key, so each message id has at most one local row.
     */
    public Integer getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public int getIsRead() {
        return isRead;
    }

    /**
     * Changes only this object; the table row keeps its value until updated through the DAO.
     */
    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public String getTitle() {
        return title;
    }

    public String getContext() {
        return context;
    }

    public String getBusinessId() {
        return businessId;
    }

    public String getBusinessTime() {
        return businessTime;
    }

    public long getCreateTime() {
        return createTime;
    }
}
