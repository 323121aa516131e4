/*
 * Mirrors the six events forwarded by ManageActivityLifecycle as singletons, so a when over them
 * can be exhaustive.
 */
package lifecycle

sealed class ActivityLifecycleEvent {
	data object OnCreate : ActivityLifecycleEvent()
	data object OnStart : ActivityLifecycleEvent()
	data object OnResume : ActivityLifecycleEvent()
	data object OnPause : ActivityLifecycleEvent()
	data object OnStop : ActivityLifecycleEvent()
	data object OnDestroy : ActivityLifecycleEvent()
}
