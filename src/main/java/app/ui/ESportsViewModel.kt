/*
 * Starts two network requests and hands back a fresh MutableLiveData for each, which the caller
 * observes. The returned LiveData starts empty and is passed, with a ContextHolder, to the
 * callback given to the enqueued call.
 */
package app.ui

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import okhttp3.RequestBody
import retrofit2.Call

 class ESportsViewModel : ViewModel() {
     /**
      * The LiveData is returned at once, before the call completes.
      */
     fun fetchPrimary(context: Context, reqBody: RequestBody): MutableLiveData<Any?> {
         return ContextHolder(context).
         let { contextHolder ->
             MutableLiveData<Any?>().apply {
                 with(contextHolder.service) {
                     // The typed call goes to a callback that passes the Response on as it is.
                     @Suppress("UNCHECKED_CAST")
                     (requestPrimary(reqBody) as Call<Any?>).enqueue(ToastLiveDataCallback(this@apply, contextHolder))
                 }
             }
         }
     }

     /**
      * Follows the same flow as fetchPrimary but uses requestSecondary and the second callback
      * type, with its own ContextHolder and LiveData per call.
      */
     fun fetchSecondary(context: Context, reqBody:RequestBody):MutableLiveData<Any?>{
         return ContextHolder(context).let{ contextHolder ->
             MutableLiveData<Any?>().apply{
                 @Suppress("UNCHECKED_CAST")
                 (contextHolder.service.requestSecondary(reqBody) as Call<Any>).enqueue(ToastLiveDataCallback2(this@apply,contextHolder))
             }
         }
     }
 }
