package in.dortarix.hypersdk.ota;

import kotlin.Unit;

import java.util.concurrent.FutureTask;

public final class WaitTask extends FutureTask<Unit> {
    public WaitTask() {
        super(() -> Unit.INSTANCE);
    }

    /**
     * This releases every thread blocked in get(). Once the task is done, later calls change
     * nothing.
     */
    public final void complete() {
        super.set(Unit.INSTANCE);
    }

    // Intentionally empty: the task only finishes through complete().
    @Override
    public void run() {}
}
