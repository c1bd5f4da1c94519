/*
 * Where the screens get the server list from: the remote data source.
 */
package com.oblavel.bitbak2024.data.remote

import javax.inject.Inject

class ServerRepository @Inject constructor(val dataSource: RemoteDataSource)
