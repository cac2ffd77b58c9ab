package com.sigmob.sdk.base.network;

import com.sigmob.sdk.base.models.ADStrategy;

import java.util.List;

/**
 * The answer to a StrategyRequest, on the main thread.
 */
public interface StrategyRequestListener {

    void onSuccess(List<ADStrategy> strategies, String placementId);

    /**
     * The error's message is "600100" when the server cannot be reached, "600103" when no
     * strategy came back, else the name of the SigmobError of the server's code (or the code
     * itself when no SigmobError has it).
     */
    void onErrorResponse(String placementId, Error error);
}
