/*
 * Stores GateKeepers per app id: setGateKeepers replaces an app's whole set keyed by name, with
 * later duplicates winning, and getGateKeepers returns a list copy, or null for an unknown app.
 */
package gatekeeper

import java.util.concurrent.ConcurrentHashMap

class GateKeeperCache {
    private val gateKeepersByApp = ConcurrentHashMap<String, ConcurrentHashMap<String, GateKeeper>>()

    fun getGateKeepers(appId: String): List<GateKeeper>? {
        return gateKeepersByApp[appId]?.values?.toList()
    }

    fun setGateKeepers(appId: String, gateKeepers: List<GateKeeper>) {
        val gateKeeperMap = gateKeepers.associateBy { it.name }.toMutableMap()
        gateKeepersByApp[appId] = ConcurrentHashMap(gateKeeperMap)
    }
}
