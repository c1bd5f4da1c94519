/*
 * Abstract database type adding no members to BaseDatabase; only concrete subclasses can be
 * instantiated.
 */
package com.oblavel.bitbak2024.data.local.db;

import database.BaseDatabase;

public abstract class AppDataBase extends BaseDatabase {

}
