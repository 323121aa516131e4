package app.ui

import android.widget.Toast
import com.google.gson.JsonArray
import com.galsavik.jiogamessdk.activity.Profile

class AvatarFetchCallback(val profile:Profile):Function1<JsonArray?,Unit>{
    override fun invoke(jsonArray:JsonArray?){
        // Kotlin turns a null JsonArray into the string "null", so the !! below holds.
        if(jsonArray.toString()!="null"){
            // Both branches assume avatarDialog is an AvatarSheetFragment; any other value
            // makes the cast throw.
            val dialog=profile.avatarDialog as AvatarSheetFragment
            dialog.setValues(profile,jsonArray!!)
        }else{
            Toast.makeText(profile,"Could Not Fetch Avatars. Please Try Later",Toast.LENGTH_SHORT).show()
            val dialog=profile.avatarDialog as AvatarSheetFragment
            dialog.dismiss()
        }
    }
}
