/*
 * The home screen's handle on the VPN connection.
 */
package controller

class VpnController
