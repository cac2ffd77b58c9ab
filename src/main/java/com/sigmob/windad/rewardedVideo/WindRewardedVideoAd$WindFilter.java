package com.sigmob.windad.rewardedVideo;

/**
 * Result of a load filter check. The code here sets only the constant names.
 */
enum WindRewardedVideoAd$WindFilter {
    WindFilterKeepGoing,
    WindFilterBreak,
    WindFilterLoadInterval,
    WindFilterReadyLoadInterval
}
