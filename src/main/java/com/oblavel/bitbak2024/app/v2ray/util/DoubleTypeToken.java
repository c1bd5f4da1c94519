/*
 * Captures the Double type so Gson can read JSON values as Double.
 */
package com.oblavel.bitbak2024.app.v2ray.util;

import com.google.gson.reflect.TypeToken;

final public class DoubleTypeToken extends TypeToken<Double> {
}
