/*
 * Events the home screen handles (MainUiCallback kinds 1 to 5).
 */
package events

import com.oblavel.bitbak2024.app.dto.LocationModel

/** A location chosen on the servers screen. */
class LocationSelectedEvent(@JvmField val location: LocationModel)

/** A location chosen together with one of its servers. */
class LocationRetryEvent(@JvmField val location: LocationModel, @JvmField val serverIndex: Int)

/** The VPN failed to connect. */
class ConnectionErrorEvent

/** The auto-connect dialog is asked for. */
class AutoDialogEvent

/** The VPN connection has started. */
class ConnectionStartedEvent
