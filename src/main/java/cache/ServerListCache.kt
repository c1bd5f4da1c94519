/*
 * The home screen's cache of the fetched server list.
 */
package cache

class ServerListCache
