package com.galsavik.jiogamessdk.activity.arena.ugt

/** A joining-fee entry of the details' prize distribution, under the name UGTDetails keeps them by. */
typealias FriendsItem = app.ui.JoiningFee
