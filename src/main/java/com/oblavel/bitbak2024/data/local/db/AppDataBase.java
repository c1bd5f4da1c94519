/*
 * Abstract database type adding no members to RoomDatabase; only concrete subclasses can be
 * instantiated.
 */
package com.oblavel.bitbak2024.data.local.db;

import androidx.room.RoomDatabase;

public abstract class AppDataBase extends RoomDatabase {

}
