/*
 * Base of the app's screens.
 */
package com.oblavel.bitbak2024.app.base

import androidx.appcompat.app.AppCompatActivity

abstract class BaseActivity : AppCompatActivity()
