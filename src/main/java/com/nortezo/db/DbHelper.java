package com.nortezo.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.nortezo.model.OfflineVideo;

import java.util.ArrayList;
import java.util.List;

/**
 * Database helper class to create database and handle CRUD operations
 */
public class DbHelper extends SQLiteOpenHelper {
    private static final String TAG = "DbHelper";

    private static final String DATABASE_NAME = "app.db";
    /**
     * Schema version given to SQLiteOpenHelper. onCreate runs only when no database file exists
     * yet, so a changed table definition reaches existing installs only through onUpgrade with a
     * higher number here.
     */
    private static final int DATABASE_VERSION = 1;

    /**
     * Table Name
     */
    private static final String TABLE_OFFLINE_VIDEO = "OfflineVideo";

    /**
     * Column Name for table
     */
    private static final String COL_ID = "Id";
    private static final String COL_USER_ID = "UserId";
    private static final String COL_VIDEO_ID = "VideoId";
    private static final String COL_VIDEO_TITLE = "VideoTitle";
    private static final String COL_IMAGE_NAME_URL = "ImageNameURL";
    private static final String COL_DOWNLOAD_STATUS = "DownloadStatus";
    private static final String COL_FILE_PATH = "FilePath";
    private static final String COL_DATE_CREATED = "DateCreated";

    public DbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Table for offline videos
     * DownloadStatus 2 means the download is completed
     */
    private String CREATE_TABLE_OFFLINE_VIDEO = "CREATE TABLE if not EXISTS " + TABLE_OFFLINE_VIDEO + "( " + COL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + COL_USER_ID + " TEXT, " + COL_VIDEO_ID + " TEXT, " + COL_VIDEO_TITLE + " TEXT, " + COL_IMAGE_NAME_URL + " TEXT, " + COL_DOWNLOAD_STATUS + " INTEGER, " + COL_FILE_PATH + " TEXT, " + COL_DATE_CREATED + " TIMESTAMP DEFAULT CURRENT_TIMESTAMP);";

    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            // The statement uses IF NOT EXISTS, so it leaves an existing table unchanged. A
            // failure is only logged, so the helper still opens without the table, and later
            // queries then throw SQLiteException.
            db.execSQL(CREATE_TABLE_OFFLINE_VIDEO);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
    }

    /**
     * Empty on purpose while DATABASE_VERSION is 1: this is called only when the version number
     * rises.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * Add new offline video to database
     * @param video OfflineVideo object
     * @return true if added successfully else false
     * @throws SQLiteException if database error
     */
    public boolean addOfflineVideo(OfflineVideo video) throws SQLiteException {
        try(SQLiteDatabase database = getWritableDatabase()) {
            ContentValues contentValues = new ContentValues();
            contentValues.put(COL_USER_ID, video.getUserId());
            contentValues.put(COL_VIDEO_ID, video.getVideoId());
            contentValues.put(COL_VIDEO_TITLE, video.getVideoTitle());
            contentValues.put(COL_IMAGE_NAME_URL, video.getImageNameUrl());
            contentValues.put(COL_DOWNLOAD_STATUS, video.getDownloadStatus());
            contentValues.put(COL_FILE_PATH, video.getFilePath());

            // insertOrThrow throws on failure instead of returning -1. Id is AUTOINCREMENT and
            // starts at 1, so a stored row always gives id > 0. DateCreated is left out and gets
            // CURRENT_TIMESTAMP in UTC, as "YYYY-MM-DD HH:MM:SS".
            long id = database.insertOrThrow(TABLE_OFFLINE_VIDEO, null, contentValues);
            return id > 0;
        }catch (SQLiteException e) {
            throw e;
        }
    }

    /**
     * Update OfflineVideo in database for downloadStatus & filePath based on videoId in model class
     * @param video OfflineVideo model class
     * @return true if updated successfully else false
     * @throws SQLiteException if database error
     */
    public boolean updateOfflineVideo(OfflineVideo video) throws SQLiteException {
        try(SQLiteDatabase database = getWritableDatabase()) {
            ContentValues contentValues = new ContentValues();
            contentValues.put(COL_DOWNLOAD_STATUS, video.getDownloadStatus());
            contentValues.put(COL_FILE_PATH, video.getFilePath());

            // Rows are matched on VideoId, not Id. VideoId has no unique constraint, so every row
            // with that VideoId is updated and updatedRows can be greater than 1.
            int updatedRows = database.update(TABLE_OFFLINE_VIDEO, contentValues, COL_VIDEO_ID+"=?", new String[]{video.getVideoId()});
            return updatedRows > 0;
        }catch (SQLiteException e) {
            throw e;
        }
    }

    /**
     * Get list of completed downloaded offline videos.
     * @return List of OfflineVideo
     * @throws SQLiteException if database error
     */
    public List<OfflineVideo> getOfflineVideos() throws SQLiteException {
        List<OfflineVideo> offlineVideos = new ArrayList<>();

        try(SQLiteDatabase database = getReadableDatabase()) {
            // The order of this SELECT list fixes the cursor indices read below: 0 Id, 5 FilePath,
            // 6 DateCreated, 7 DownloadStatus. Reordering it means changing every getX(n). Newest
            // inserts come first.
            String selectQuery = "SELECT "+COL_ID+", "+COL_USER_ID+", "+COL_VIDEO_ID+", "+COL_VIDEO_TITLE+", "+COL_IMAGE_NAME_URL+", "+COL_FILE_PATH+", "+COL_DATE_CREATED+", "+COL_DOWNLOAD_STATUS+" FROM "+TABLE_OFFLINE_VIDEO+" WHERE "+COL_DOWNLOAD_STATUS+" = 2 ORDER BY "+COL_ID+" DESC;";

            try (Cursor cursor = database.rawQuery(selectQuery, null)) {
            // No matching rows gives an empty list, never null.
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();

                while (!cursor.isAfterLast()) {
                    OfflineVideo video = new OfflineVideo();
                    video.setId(cursor.getInt(0));
                    video.setUserId(cursor.getString(1));
                    video.setVideoId(cursor.getString(2));
                    video.setVideoTitle(cursor.getString(3));
                    video.setImageNameUrl(cursor.getString(4));
                    video.setFilePath(cursor.getString(5));
                    video.setCreatedDate(cursor.getString(6));
                    video.setDownloadStatus(cursor.getInt(7));

                    offlineVideos.add(video);

                    cursor.moveToNext();
                }
            }
            }
        }catch (SQLiteException e) {
            throw e;
        }

        return offlineVideos;
    }

    /**
     * Get count of offline videos whose download is not completed.
     * @return number of pending offline videos
     * @throws SQLiteException if database error
     */
    public int getPendingOfflineVideo() throws SQLiteException {
        int count = 0;

        try(SQLiteDatabase database = getReadableDatabase()) {
            // COUNT(*) always yields exactly one row, so no pending rows gives 0. A row whose
            // DownloadStatus is NULL fails "<> 2" and is not counted.
            String selectQuery = "SELECT COUNT(*) DC FROM "+TABLE_OFFLINE_VIDEO+" WHERE "+COL_DOWNLOAD_STATUS+" <> 2;";

            Cursor cursor = database.rawQuery(selectQuery, null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                count = cursor.getInt(0);
                cursor.close();
            }
        } catch (SQLiteException e) {
            throw e;
        }

        return count;
    }

    /**
     * Get offline video based on videoId
     * @param videoId Video Id
     * @return OfflineVideo object
     * @throws SQLiteException if database error
     */
    public OfflineVideo getOfflineVideo(String videoId) throws SQLiteException {
        OfflineVideo video = null;

        // Only the first row is read, so when several rows share a VideoId, ORDER BY Id DESC
        // returns the most recently inserted one.
        String selectQuery = "SELECT "+COL_ID+", "+COL_USER_ID+", "+COL_VIDEO_ID+", "+COL_VIDEO_TITLE+", "+COL_IMAGE_NAME_URL+", "+COL_FILE_PATH+", "+COL_DATE_CREATED+", "+COL_DOWNLOAD_STATUS+" FROM "+TABLE_OFFLINE_VIDEO+" WHERE "+COL_VIDEO_ID+" = ? ORDER BY "+COL_ID+" DESC;";

        try(SQLiteDatabase database = getReadableDatabase()) {

            // a null id matches no row
            try (Cursor cursor = videoId == null ? null : database.rawQuery(selectQuery, new String[]{videoId})) {
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();

                video = new OfflineVideo();
                video.setId(cursor.getInt(0));
                video.setUserId(cursor.getString(1));
                video.setVideoId(cursor.getString(2));
                video.setVideoTitle(cursor.getString(3));
                video.setImageNameUrl(cursor.getString(4));
                video.setFilePath(cursor.getString(5));
                video.setCreatedDate(cursor.getString(6));
                video.setDownloadStatus(cursor.getInt(7));
            }
            }
        }catch (SQLiteException e) {
            throw e;
        }

        // null when videoId is null or no row matches.
        return video;
    }

    /**
     * Delete offline video based on videoId
     * @param videoId Video Id
     * @return true if row deleted successfully
     * @throws SQLiteException if database error
     */
    public boolean deleteOfflineVideo(String videoId) throws SQLiteException {
        try(SQLiteDatabase database = getWritableDatabase()) {
            // Deletes every row that has this VideoId. Binding a null videoId makes SQLiteDatabase
            // throw IllegalArgumentException.
            int deletedRows = database.delete(TABLE_OFFLINE_VIDEO, COL_VIDEO_ID + "=?", new String[]{videoId});
            return deletedRows > 0;
        } catch (SQLiteException e) {
            throw e;
        }
    }

    /**
     * Delete offline videos which are not completed
     * @return true if deleted successfully (incomplete video deleted)
     * @throws SQLiteException if database error
     */
    public boolean deletePendingOfflineVideo() throws SQLiteException {
        try(SQLiteDatabase database = getWritableDatabase()) {
            // The "2" is bound as text, and the INTEGER column affinity turns it into 2 for the
            // comparison. As with the pending count, rows with a NULL DownloadStatus are not
            // deleted.
            int deletedRows = database.delete(TABLE_OFFLINE_VIDEO, COL_DOWNLOAD_STATUS + "!=?", new String[]{"2"});
            return deletedRows > 0;
        } catch (SQLiteException e) {
            throw e;
        }
    }

    /**
     * Delete all offline videos
     * @return true if any row deleted
     */
    public boolean deleteAllOfflineVideos() throws SQLiteException {
        try(SQLiteDatabase database = getWritableDatabase()) {
            // A null where clause deletes all rows. The result is false when the table was already
            // empty.
            int deletedRows = database.delete(TABLE_OFFLINE_VIDEO, null, null);
            return deletedRows > 0;
        } catch (SQLiteException e) {
            throw e;
        }
    }
}
