/*
 * The home screen's connection statistics.
 */
package stats

class VpnStatsHelper
