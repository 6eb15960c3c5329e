/*
 * Room database over the DialogueEntity table, built once and lazily in the file rot.db, which
 * hands out its dialogue DAO.
 */
package com.ralratix.god.dao;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.ralratix.god.entitys.DialogueEntity;

@Database(entities = {DialogueEntity.class}, version = 1, exportSchema = false)
public abstract class DatabaseManager extends RoomDatabase {
    private static DatabaseManager instance;

    // Synchronized so that concurrent first calls build only one instance. The application context
    // keeps the singleton from pinning an activity, and any context passed on later calls is
    // ignored.
    public static synchronized DatabaseManager getInstance(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), DatabaseManager.class, "rot.db").build();
        }
        return instance;
    }

    public abstract DialogueDao getDialogueDao();
}
