/*
 * A Gson type token that keeps the List<OperatorModel> element type for deserialization.
 */
package com.oblavel.bitbak2024.app.ui.home

import com.oblavel.bitbak2024.app.dto.OperatorModel
import com.google.gson.reflect.TypeToken

    class FetchAutoServersListType : TypeToken<List<OperatorModel>>()
