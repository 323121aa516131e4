package inapp.repository

/** The in-app module's per-instance device cache (InAppInstanceRegistry keeps one per instance). */
class DeviceCache
