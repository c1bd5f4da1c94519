/*
 * The app's remote data: the API service that ApiModule provides.
 */
package com.oblavel.bitbak2024.data.remote

import api.ApiService
import javax.inject.Inject

class RemoteDataSource @Inject constructor(val api: ApiService)
