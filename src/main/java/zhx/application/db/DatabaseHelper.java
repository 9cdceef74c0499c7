/*
 * Opens the app's OrmLite-backed SQLite database at schema version 1 and keeps one helper per
 * process through getHelper. On creation it builds the ImeTripMessage table. On a version change
 * it drops that table and builds it again, which discards stored rows. initTable seeds tables
 * another way: copySqlFile copies a raw SQL resource into the files directory once, loadSqlFile
 * reads it back as one statement per line, and each line is executed in order. The stream fields
 * are shared by these methods rather than kept local.
 */
package zhx.application.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import zhx.application.bean.ImeTripMessage;

/**
 * @describe: 数据库辅助类，用单例模式创建.
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {
    public static final String DATABASE_NAME = "gp_travel_new.db";

    private static final String FILE_PATH = "/databases/";

    private static DatabaseHelper instance;

    private Context context;

    private InputStream inputStream = null;
    private FileOutputStream outputStream = null;
    private BufferedReader sqlInputStream = null;

    /**
     * 初始化
     */
    protected DatabaseHelper(Context context) {
        // Passes a null cursor factory and version 1; raising this number is what makes onUpgrade
        // run.
        super(context, DATABASE_NAME, null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            // A failure to create the table is caught here, so opening the helper goes on.
            TableUtils.createTable(connectionSource, ImeTripMessage.class);
        } catch (SQLException e) {
        }
    }

    /**
     * 初始化数据库表
     */
    public void initTable(SQLiteDatabase database, String fileName, int rawId) {
        // The copy must come first because loadSqlFile reads the copied file, not the raw
        // resource. A failing statement ends the loop, and earlier lines stay applied.
        copySqlFile(fileName, rawId);
        try {
            List<String> sqlArr = loadSqlFile(fileName);
            for (int i = 0; i < sqlArr.size(); i++) {
                database.execSQL(sqlArr.get(i));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 拷贝raw目录文件到应用内部存储
     *
     * @param fileName sql文件名
     * @param rawId    raw文件id
     */
    public void copySqlFile(String fileName, int rawId) {
        try {
            // For a files directory F and the name init.sql, the target is F/databases/init.sql.
            // The folder is created first so FileOutputStream can open the file.
            String filePath = context.getFilesDir() + FILE_PATH + fileName;
            File filesFolder = new File(context.getFilesDir() + FILE_PATH);
            if (!filesFolder.exists()) {
                filesFolder.mkdirs();
            }
            File file = new File(filePath);
            // An existing copy is kept, so later changes to the raw resource do not replace a file
            // that was already copied.
            if (!file.exists()) {
                // 加载资源文件到输入流
                inputStream = context.getResources().openRawResource(rawId);
                // 复制资源文件到指定文件夹
                outputStream = new FileOutputStream(filePath);
                // 缓冲数组
                byte[] byteBuffer = new byte[8 * 1024];
                int bytesRead = 0;
                // Reads up to 8 KB at a time until read returns no bytes, and writes only the
                // bytesRead count of each chunk.
                while ((bytesRead = inputStream.read(byteBuffer)) > 0) {
                    outputStream.write(byteBuffer, 0, bytesRead);
                }
            }
        } catch (Exception e) {
            Log.i("open error", e.getMessage());
        } finally {
            try {
                // Both streams are closed here even when the copy fails partway.
                if (outputStream != null) {
                    outputStream.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                Log.i("open error", e.getMessage());
            }
        }
    }

    /**
     * 加载 sql 文件
     *
     * @return 文件内容
     */
    public List<String> loadSqlFile(String fileName) throws Exception {
        String line = null;
        List<String> sqlArr = new ArrayList<>();
        try {
            sqlInputStream = new BufferedReader(new FileReader(context.getFilesDir() + FILE_PATH + fileName));
            while ((line = sqlInputStream.readLine()) != null) {
                // Blank lines and lines that are exactly GO are skipped, and every other line
                // becomes one statement, so each statement must fit on a single line. Lines
                // CREATE…, GO, INSERT… yield two statements.
                if (!"".equals(line) && !"GO".equals(line)) {
                    sqlArr.add(line);
                    Log.d("DatabaseHelper", line);
                }
            }
        } catch (Exception e) {
            // Any read error is rethrown as a plain Exception that carries only the message.
            throw new Exception(e.getMessage());
        } finally {
            if (sqlInputStream != null) {
                sqlInputStream.close();
            }
        }
        return sqlArr;
    }

    /**
     * Deletes all rows of the table mapped by clazz and returns the count TableUtils reports, or
     * -1 if it throws.
     */
    public int ClearTable(Class<?> clazz) {
        int result = -1;
        try {
            result = TableUtils.clearTable(connectionSource, clazz);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            // With ignoreErrors true, the drop goes ahead even when the table is absent; onCreate
            // then rebuilds it empty.
            TableUtils.dropTable(connectionSource, ImeTripMessage.class, true);
            onCreate(database, connectionSource);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 单例获取该Helper
     */
    public static synchronized DatabaseHelper getHelper(Context context) {
        // Only the first caller's context is stored; later calls get the same helper whatever
        // context they pass.
        if (instance == null) {
            synchronized (DatabaseHelper.class) {
                if (instance == null) {
                    instance = new DatabaseHelper(context);
                }
            }
        }
        return instance;
    }

    @Override
    public void close() {
        super.close();
    }

}
