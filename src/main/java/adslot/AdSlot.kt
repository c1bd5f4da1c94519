/*
 * One of the home screen's ad places (startup, connect, disconnect, banner).
 */
package adslot

class AdSlot
