/*
 * The connecting screen, opened with the server's address under "Config".
 */
package com.oblavel.bitbak2024.app.ui

import com.oblavel.bitbak2024.app.base.BaseActivity

class ConnectingActivity : BaseActivity()
