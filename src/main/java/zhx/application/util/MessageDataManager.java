package zhx.application.util;

import android.content.Context;

import java.sql.SQLException;

import zhx.application.bean.ImeTripMessage;
import zhx.application.bean.MessageHttpBean;
import zhx.application.db.dao.ImeTripMessageDao;

/**
 * Keeps the server's message list (QUERYMSGLIST) in the local message table that the message
 * centre counts and lists.
 */
public class MessageDataManager {

    /**
     * Stores each message not yet in the table; one already there keeps its local read state,
     * unless the server says it has been read.
     */
    public static void createMessageHttpBean(Context context, MessageHttpBean bean) {
        if (bean == null || bean.getData() == null) {
            return;
        }
        ImeTripMessageDao dao = ImeTripMessageDao.getInstance(context);
        for (ImeTripMessage message : bean.getData()) {
            // A message without an id is skipped, since the lookup needs one.
            if (message == null || message.getId() == null) {
                continue;
            }
            // The id is compared as text.
            ImeTripMessage stored = dao.queryByMsgId(String.valueOf(message.getId()));
            if (stored == null) {
                dao.create(message);
            } else if (message.getIsRead() == 1 && stored.getIsRead() == 0) {
                stored.setIsRead(1);
                try {
                    dao.getImeTripMessageDao().update(stored);
                } catch (SQLException e) {
                    // Only logged. The stored row stays unread, so the next sync tries again.
                    e.printStackTrace();
                }
            }
        }
    }
}
