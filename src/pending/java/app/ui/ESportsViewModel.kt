package app.ui

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import okhttp3.RequestBody

 class ESportsViewModel : ViewModel() {
     /**
      * Each call sends a new request and returns a fresh LiveData, filled once it completes;
      * observe the returned instance.
      */
     fun fetchPrimary(context: Context, reqBody: RequestBody): MutableLiveData<Any?> {
         return ContextHolder(context).
         let { contextHolder ->
             MutableLiveData<Any?>().apply {
                 with(contextHolder.service) {
                     requestPrimary(reqBody).enqueue(ToastLiveDataCallback(this@apply, contextHolder))
                 }
             }
         }
     }

     fun fetchSecondary(context: Context, reqBody:RequestBody):MutableLiveData<Any?>{
         return ContextHolder(context).let{ contextHolder ->
             MutableLiveData<Any?>().apply{
                 contextHolder.service.requestSecondary(reqBody).enqueue(ToastLiveDataCallback2(this@apply,contextHolder))
             }
         }
     }
 }
