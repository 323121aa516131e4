package app.ui

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import app.util.MiniAppManager
import retrofit2.Call
import retrofit2.Response

class EsportsResponseHandler(val fragment:EsportsFragment,val activity:FragmentActivity):Function1<Response<*>?,Unit>{
    override fun invoke(response:Response<*>?){
        // Readiness is cleared even when the response is null.
        MiniAppManager.utils.setReady(false)
        response?.let{
            // Fails fast while the view model is not initialized yet
            fragment.eSportsViewModel
            ContextHolder(activity).let{
                MutableLiveData<Response<Any>?>().apply{
                    @Suppress("UNCHECKED_CAST")
                    (it.service.requestList() as Call<Any>).enqueue(LiveDataResponseCallback(this@apply,it))
                    val liveData=this
                    val handler=ResponseListHandler(fragment,response)
                    // Observing after enqueue is fine, because LiveData delivers its latest value
                    // once the fragment's view is active.
                    liveData.observe(fragment.viewLifecycleOwner,FunctionObserver4(handler))
                }
            }
        }
    }
}
