/*
 * A cached server, known by its guid.
 */
package com.oblavel.bitbak2024.app.v2ray.dto

class ServersCache(val guid: String)
