/*
 * Turns an Android Lifecycle into callbacks inside a composable, forwarding six of its events as
 * ActivityLifecycleEvent values. The observer is added once when the effect enters composition and
 * removed through LifecycleObserverDisposable when it leaves.
 */
package lifecycle

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

@Composable
fun ManageActivityLifecycle(
    onActivityLifecycleEvent: (ActivityLifecycleEvent) -> Unit,
    lifecycle: Lifecycle
) {
    // Keyed on Unit, so a different lifecycle or callback passed on recomposition is not picked up
    // and the first ones stay in use.
    DisposableEffect(Unit) {
        val lifecycleObserver = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_CREATE -> onActivityLifecycleEvent(ActivityLifecycleEvent.OnCreate)
                Lifecycle.Event.ON_START -> onActivityLifecycleEvent(ActivityLifecycleEvent.OnStart)
                Lifecycle.Event.ON_RESUME -> onActivityLifecycleEvent(ActivityLifecycleEvent.OnResume)
                Lifecycle.Event.ON_PAUSE -> onActivityLifecycleEvent(ActivityLifecycleEvent.OnPause)
                Lifecycle.Event.ON_STOP -> onActivityLifecycleEvent(ActivityLifecycleEvent.OnStop)
                Lifecycle.Event.ON_DESTROY -> onActivityLifecycleEvent(ActivityLifecycleEvent.OnDestroy)
                else -> return@LifecycleEventObserver
            }
        }
        // A lifecycle that is already started replays earlier events to a new observer, so
        // OnCreate can arrive right away.
        lifecycle.addObserver(lifecycleObserver)
        // Removes the observer again when the effect leaves the composition
        LifecycleObserverDisposable(lifecycle, lifecycleObserver)
    }
}
