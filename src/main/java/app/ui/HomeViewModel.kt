/*
 * Each load method replaces one of the three LiveData fields with a fresh MutableLiveData and
 * fills it through an enqueued Retrofit callback. The home template comes from the primary
 * service, and tournaments and challenges come from the secondary service, each passed a
 * caller-supplied index. Because the instance changes on every load, observers must read the field
 * again after each call. Each field stays uninitialized until its load method first runs.
 */
package app.ui

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import retrofit2.Call
import retrofit2.Response

/**
 * ViewModel for the arena home screen.
 * Loads the home template, arena tournaments and arena challenges.
 */
class HomeViewModel : ViewModel() {
    private lateinit var homeRepo : SdkServices
    lateinit var arenaChallengeLiveData: MutableLiveData<Map<Any, Any>?>
    lateinit var arenaTournamentLiveData: MutableLiveData<Map<Int, Response<ViewAllResponse>?>?>
    lateinit var homeLiveData: MutableLiveData<HomeResponse?>

    /**
     * Must run before any load method; until then, homeRepo is uninitialized and reading it throws
     * UninitializedPropertyAccessException.
     */
    fun initRepo(context : Context){
        homeRepo = SdkServices(context)
    }

    fun loadHomeData(storeId : String, make : String, model : String, tid : String, pageNo : String){
        val liveData = MutableLiveData<Any?>()
        val call = homeRepo.primaryService.getHomeTemplate(model, make, tid, pageNo)
        // The callbacks take the untyped call and LiveData; each LiveData is handed out typed as
        // what its callback posts.
        (call as Call<Any?>).enqueue(HomeCallback(liveData))
        homeLiveData = liveData as MutableLiveData<HomeResponse?>
    }

    fun loadArenaTournaments(index : Int, categoryId : String, storeId : String){
        val liveData = MutableLiveData<Map<Int, Any?>>()
        val call = homeRepo.secondaryService.fetchCategoryView(storeId, categoryId)
        (call as Call<Any>).enqueue(LiveDataCallback3(index, liveData))
        arenaTournamentLiveData = liveData as MutableLiveData<Map<Int, Response<ViewAllResponse>?>?>
    }

    fun loadArenaChallenge(index : Int, challengeID : String, storeId : String){
        val liveData = MutableLiveData<MutableMap<Int, Response<Any>?>>()
        val call = homeRepo.secondaryService.fetchChallenges(storeId, challengeID)
        call.enqueue(MapResultCallback(index, liveData))
        arenaChallengeLiveData = liveData as MutableLiveData<Map<Any, Any>?>
    }
}
