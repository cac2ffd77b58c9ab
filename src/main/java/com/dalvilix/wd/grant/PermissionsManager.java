package com.dalvilix.wd.grant;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;

import com.dalvilix.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Asks for runtime permissions and hands each result to the action that waits for it. The host
 * Activity forwards its onRequestPermissionsResult to notifyPermissionsChange.
 */
public class PermissionsManager {
    private static final String TAG = "PermissionsManager";
    private static final int REQUEST_CODE = 1;
    private static PermissionsManager sInstance;

    /** Each waiting action with the permissions it still waits for. */
    private final Map<PermissionsResultAction, Set<String>> mPending = new LinkedHashMap<>();

    public static synchronized PermissionsManager getInstance() {
        if (sInstance == null) {
            sInstance = new PermissionsManager();
        }
        return sInstance;
    }

    /**
     * Calls onGranted at once when every permission is already granted; otherwise asks the user
     * for the missing ones and keeps the action until their results arrive.
     */
    public synchronized void requestPermissionsIfNecessaryForResult(Activity activity, String[] permissions,
                                                                    PermissionsResultAction action) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!hasPermission(activity, permission)) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            action.onGranted();
        } else {
            LogUtils.e(TAG, "requestPermissions---missing:" + missing);
            mPending.put(action, new HashSet<>(missing));
            activity.requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
        }
    }

    public synchronized boolean hasAllPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (!hasPermission(context, permission)) {
                return false;
            }
        }
        return true;
    }

    /**
     * A denied permission ends every action waiting for it with onDenied; an action whose
     * permissions are all granted ends with onGranted.
     */
    public void notifyPermissionsChange(String[] permissions, int[] results) {
        Map<PermissionsResultAction, String> done = new LinkedHashMap<>();
        synchronized (this) {
            Iterator<Map.Entry<PermissionsResultAction, Set<String>>> it = mPending.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<PermissionsResultAction, Set<String>> entry = it.next();
                Set<String> waiting = entry.getValue();
                String denied = null;
                for (int i = 0; i < permissions.length && i < results.length && denied == null; i++) {
                    if (waiting.remove(permissions[i]) && results[i] != PackageManager.PERMISSION_GRANTED) {
                        denied = permissions[i];
                    }
                }
                if (denied != null || waiting.isEmpty()) {
                    done.put(entry.getKey(), denied);
                    it.remove();
                }
            }
        }
        for (Map.Entry<PermissionsResultAction, String> entry : done.entrySet()) {
            if (entry.getValue() != null) {
                entry.getKey().onDenied(entry.getValue());
            } else {
                entry.getKey().onGranted();
            }
        }
    }

    private static boolean hasPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid())
                == PackageManager.PERMISSION_GRANTED;
    }
}
