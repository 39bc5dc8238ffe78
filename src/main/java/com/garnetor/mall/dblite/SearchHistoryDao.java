/*
 * Stores search keywords in a single SQLite table whose autoincrement _id records insertion order.
 * Adding a keyword deletes any earlier row with the same name and inserts it again, so it gets the
 * newest _id. Reading returns the 20 highest ids first. Each method closes the helper when done,
 * so every call opens a fresh database handle.
 */
package com.garnetor.mall.dblite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.garnetor.mall.dblite.entity.SearchHistoryBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品搜索历史（SQLite）：同一关键词只保留最近一次，按最近搜索倒序
 */
public class SearchHistoryDao extends SQLiteOpenHelper {

    private static final String DB_NAME = "search_history.db";
    private static final String TABLE = "search_history";
    /**
     * 最多显示的历史条数
     */
    private static final String PAGE_SIZE = "20";

    public SearchHistoryDao(Context context) {
        super(context, DB_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void addSearchHistory(SearchHistoryBean bean) {
        SQLiteDatabase db = getWritableDatabase();
        // Removing the old row before inserting moves a repeated keyword to the top instead of
        // listing it twice.
        db.delete(TABLE, "name = ?", new String[]{bean.getName()});
        ContentValues values = new ContentValues();
        values.put("name", bean.getName());
        db.insert(TABLE, null, values);
        close();
    }

    public List<SearchHistoryBean> queryHistoryBeanListByPage() {
        List<SearchHistoryBean> list = new ArrayList<>();
        // Ordered newest first by _id and capped at PAGE_SIZE rows; older rows stay in the table
        // but are not returned.
        Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"name"}, null, null, null, null, "_id DESC", PAGE_SIZE);
        while (cursor.moveToNext()) {
            SearchHistoryBean bean = new SearchHistoryBean();
            bean.setName(cursor.getString(0));
            list.add(bean);
        }
        cursor.close();
        close();
        return list;
    }

    public void clearAll() {
        getWritableDatabase().delete(TABLE, null, null);
        close();
    }
}
