package com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_db_helper;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public abstract class MagnifierRoomDatabase extends RoomDatabase {

    public abstract MagnifierHistoryDao myHistoryDao();

    private static final String DB_NAME = "trans_db";
    private static MagnifierRoomDatabase instance;


    public static synchronized MagnifierRoomDatabase getInstance(Context ctx) {
        // Lazy singleton; the lock keeps two threads entering at once from each building a
        // database.
        if (instance == null) {

            RoomDatabase.Builder<MagnifierRoomDatabase> builder =
                    Room.databaseBuilder(ctx, MagnifierRoomDatabase.class, DB_NAME);

            // builder options are set directly on its fields
            builder.fallbackToDestructiveMigration();
            // Options are set directly on builder fields; their meaning rests on the builder code.
            builder.allowMainThreadQueries();

            instance = (MagnifierRoomDatabase) builder.build();
        }

        return instance;
    }

    public abstract BookmarkDao myBookmarkDao();
}
