/*
 * The app's regular button, declared in layouts by its class name.
 */
package com.oblavel.bitbak2024.app.ui.cv

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

class ButtonRegular @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatButton(context, attrs)
