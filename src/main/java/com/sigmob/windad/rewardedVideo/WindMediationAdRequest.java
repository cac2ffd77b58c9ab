/*
 * Gives an adapter its request parameters as a key-value map.
 */
package com.sigmob.windad.rewardedVideo;

import java.util.Map;

public interface WindMediationAdRequest {

    Map<String, Object> getParameters();

}
