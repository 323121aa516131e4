/*
 * Stores a non-null Long as the tracker's primaryKey; null changes nothing.
 */
package app.ui

class TimestampUpdateCallback(val target:AppTracker):(Long?)->Unit{
    override fun invoke(l:Long?){
        l?.let{target.primaryKey=it}
    }
}
