/*
 * Four connection states: none, Wi-Fi, mobile network, or an unrecognised kind.
 */
package pl.melrito.railsmobile.coreprovider.util;

enum NetworkType {

	NO_CONNECTION, WIFI, MOBILE_NETWORK, UNKNOWN
}
