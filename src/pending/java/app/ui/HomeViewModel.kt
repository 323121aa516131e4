package app.ui

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * ViewModel for the arena home screen.
 * Loads the home template, arena tournaments and arena challenges.
 */
class HomeViewModel : ViewModel() {
    /**
     * initRepo must be called before any load method. Otherwise this lateinit access throws.
     */
    private lateinit var homeRepo : SdkServices
    /**
     * These fields are unset until the matching load call runs. Reading one earlier throws.
     */
    lateinit var arenaChallengeLiveData: MutableLiveData<Any>
    lateinit var arenaTournamentLiveData: MutableLiveData<Any>
    lateinit var homeLiveData: MutableLiveData<Any>

    fun initRepo(context : Context){
        homeRepo = SdkServices(context)
    }

    fun loadHomeData(storeId : String, make : String, model : String, tid : String, pageNo : String){
        // Each call makes a new LiveData and replaces the field. Observers of the previous
        // instance never get this result, so observe after loading.
        val liveData = MutableLiveData<Any>()
        val call = homeRepo.primaryService.getHomeTemplate(model, make, tid, pageNo)
        call.enqueue(HomeCallback(liveData))
        homeLiveData = liveData
    }

    fun loadArenaTournaments(index : Int, categoryId : String, storeId : String){
        val liveData = MutableLiveData<Any>()
        val call = homeRepo.secondaryService.fetchArenaTournaments(storeId, categoryId)
        // The index is handed to the callback together with the result.
        call.enqueue(LiveDataCallback3(index, liveData))
        arenaTournamentLiveData = liveData
    }

    fun loadArenaChallenge(index : Int, challengeID : String, storeId : String){
        val liveData = MutableLiveData<Any>()
        val call = homeRepo.secondaryService.fetchArenaChallenge(storeId, challengeID)
        call.enqueue(MapResultCallback(index, liveData))
        arenaChallengeLiveData = liveData
    }
}
