package app.ui

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.util.MiniAppManager

class ArenaHomeViewModel : ViewModel() {

    /**
     * initRepository must run before loadArenaHome, or the access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var arenaHomeRepository: ConfigProvider

    fun initRepository(context: FragmentActivity) {
        arenaHomeRepository = ConfigProvider(context)  // Initialize with context
    }


    /**
     * Each call returns a new LiveData. The request is enqueued asynchronously, so the value
     * arrives after return, never at return.
     */
    fun loadArenaHome(gameId: Int): MutableLiveData<Any?> {

        var liveData: MutableLiveData<Any?> = MutableLiveData()

        var version = MiniAppManager.utils.defaultVersion
        // The typed call goes to a callback whose handler reads the body as a HomeResponseUpdated.
        @Suppress("UNCHECKED_CAST")
        (arenaHomeRepository.config.fetchArenaHome(version, gameId) as retrofit2.Call<Any?>)
            .enqueue(ResponseLiveDataCallback(liveData))

        return liveData
    }
}
