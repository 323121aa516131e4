package aesp

/**
 * The ads client the wallet's ad cards (banner, thumbnail: show_ads_and_reward) play their ads
 * through: the ads SDK's JioAds.
 */
typealias AespClient = com.galsavik.jioads.adinterfaces.JioAds
