/*
 * Wraps a one-argument lambda as a LiveData Observer that forwards each value to it, and exposes
 * the lambda as its function delegate.
 */
package app.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

 class FunctionObserver12(val function:(Any?)->Unit):Observer<Any?>,FunctionAdapter{
         override fun getFunctionDelegate(): Function<*> =
         function

         override fun onChanged(value:Any?){
                 function.invoke(value)
         }

         /**
          * Two adapters around the same lambda compare equal and hash alike.
          */
         override fun equals(other:Any?):Boolean{
                 return if(other is Observer<*>&&other is FunctionAdapter) function==other.functionDelegate else false
         }

         override fun hashCode():Int{
                 return function.hashCode()
         }
}
