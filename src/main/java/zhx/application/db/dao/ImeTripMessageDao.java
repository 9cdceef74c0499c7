/*
 * Stores and queries ImeTripMessage rows through an OrmLite Dao obtained from the helper it
 * extends. getInstance keeps one instance, and getImeTripMessageDao builds the Dao on first use
 * and reuses it after that. Inserts and lookups catch their errors and return null or an empty
 * list, so callers cannot tell a failure from no match.
 */
package zhx.application.db.dao;

import android.content.Context;
import android.text.TextUtils;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import zhx.application.bean.ImeTripMessage;
import zhx.application.db.DatabaseHelper;

/**
 * As a DatabaseHelper subclass, this object opens its own helper on the same database name rather
 * than the one from getHelper.
 */
public class ImeTripMessageDao extends DatabaseHelper {
    private static ImeTripMessageDao single = null;

    private Dao<ImeTripMessage, Integer> imeTripMessageDao;

    protected ImeTripMessageDao(Context context) {
        super(context);
    }

    /**
     * Created lazily on the first call; only that call's context is kept.
     */
    public static ImeTripMessageDao getInstance(Context mContext) {
        if (single == null) {
            single = new ImeTripMessageDao(mContext);
        }
        return single;
    }

    public Dao<ImeTripMessage, Integer> getImeTripMessageDao() throws SQLException {
        if (imeTripMessageDao == null) {
            imeTripMessageDao = getDao(ImeTripMessage.class);
        }
        return imeTripMessageDao;
    }

    /**
     * 添加离线消息
     */
    public ImeTripMessage create(ImeTripMessage imeTripMessage) {

        ImeTripMessage message = null;

        try {
            // createIfNotExists returns the stored row when one with the same id exists and
            // inserts otherwise; any exception leaves null.
            message = getImeTripMessageDao().createIfNotExists(imeTripMessage);
        } catch (Exception e) {

        }
        return message;

    }

    /**
     * 查找离线消息
     */
    public List<ImeTripMessage> queryImeTripMessageList(String type, String is_read, String user_name) {

        List<ImeTripMessage> list = new ArrayList<>();

        try {
            // Type "1" needs a user name; without one the empty list is returned before any query
            // runs.
            if (TextUtils.isEmpty(user_name) && "1".equals(type)) {
                return list;
            }
            QueryBuilder<ImeTripMessage, Integer> builder = getImeTripMessageDao().queryBuilder();
            Where<ImeTripMessage, Integer> where = builder.where();
            // type always filters, while is_read and user_name join only when non-empty. For type
            // "2", is_read "" and user_name "u1", the filter is type = 2 AND user_name = u1.
            if (!TextUtils.isEmpty(is_read) && !TextUtils.isEmpty(user_name)) {
                where.and(where.eq("is_read", is_read), where.eq("type", type), where.eq("user_name", user_name));
            } else if (TextUtils.isEmpty(is_read) && !TextUtils.isEmpty(user_name)) {
                where.and(where.eq("type", type), where.eq("user_name", user_name));
            } else if (!TextUtils.isEmpty(is_read) && TextUtils.isEmpty(user_name)) {
                where.and(where.eq("type", type), where.eq("is_read", is_read));
            } else {
                where.eq("type", type);
            }
            builder.setWhere(where);
            // Newest create_time comes first, and descending id breaks ties.
            list.addAll(builder.orderBy("create_time", false).orderBy("id", false).query());
        } catch (SQLException e) {
            e.printStackTrace();
        } catch (Throwable e) {
        }
        return list;
    }

    /**
     * 根据业务id和业务时间查找离线消息
     */
    public ImeTripMessage queryByBusinessIdAndTime(String business_id, String business_time) {
        ImeTripMessage message = null;
        try {

            QueryBuilder<ImeTripMessage, Integer> builder = getImeTripMessageDao().queryBuilder();
            Where<ImeTripMessage, Integer> where = builder.where();
            where.and(where.eq("business_id", business_id), where.eq("business_time", business_time));
            builder.setWhere(where);

            message = builder.queryForFirst();
        } catch (SQLException e) {
            e.printStackTrace();
        } catch (Throwable e) {
        }
        return message;
    }

    /**
     * 根据业务id查找离线消息
     */
    public ImeTripMessage queryByBusinessId(String business_id) {
        ImeTripMessage message = null;
        try {

            QueryBuilder<ImeTripMessage, Integer> builder = getImeTripMessageDao().queryBuilder();
            // Filters only on business_id, so when several rows share it, the first row the query
            // returns is used.
            builder.where().eq("business_id", business_id);

            message = builder.queryForFirst();
        } catch (SQLException e) {
            e.printStackTrace();
        } catch (Throwable e) {
        }
        return message;
    }

    /**
     * 根据id查找离线消息
     */
    public ImeTripMessage queryByMsgId(String msgId) {
        ImeTripMessage message = null;
        try {

            QueryBuilder<ImeTripMessage, Integer> builder = getImeTripMessageDao().queryBuilder();
            // The id column is compared with msgId as passed, a string.
            builder.where().eq("id", msgId);

            message = builder.queryForFirst();
        } catch (SQLException e) {
            e.printStackTrace();
        } catch (Throwable e) {
        }

        return message;

    }

}
