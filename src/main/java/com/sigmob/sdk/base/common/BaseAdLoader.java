package com.sigmob.sdk.base.common;

import android.content.Context;

import com.sigmob.sdk.base.models.BaseAdUnit;
import com.sigmob.sdk.base.models.SigmobError;

import java.util.Map;

/**
 * Takes one ad unit from the ads endpoint to the screen: loadAd checks the unit and loads its
 * material, which the listener hears about; show hands the unit to the screen. The events of the
 * screen carry broadcastIdentifier, the hash of the unit's request id.
 */
public abstract class BaseAdLoader {

    public AdStateListener listener;
    protected long broadcastIdentifier;

    protected BaseAdLoader(AdStateListener l) {
        this.listener = l;
    }

    /**
     * An invalid unit is reported to the listener as ERROR_SIGMOB_INFORMATION_LOSE and loads
     * nothing.
     */
    public void loadAd(Context context, Map<String, Object> localExtras, BaseAdUnit adUnit) {
        if (adUnit == null || !isValidAdUnit(adUnit)) {
            if (listener != null) {
                listener.onLoadFailed(adUnit, SigmobError.ERROR_SIGMOB_INFORMATION_LOSE.name());
            }
            return;
        }
        setAdUnit(adUnit);
        loadMaterial(listener);
    }

    public void show(Context context, BaseAdUnit adUnit) {
        broadcastIdentifier = adUnit.getRequestId().hashCode();
    }

    /**
     * The listener hears nothing after this.
     */
    public void destroy() {
        listener = null;
    }

    protected abstract void loadMaterial(AdStateListener l);

    protected abstract void setAdUnit(BaseAdUnit adUnit);

    protected abstract boolean isValidAdUnit(BaseAdUnit adUnit);
}
