/*
 * Collects the allowed URL actions, the listener and the landing-page flag, and build fixes them
 * into a UrlHandler. handleUrl classifies a URL by scheme, reports a disallowed action as failed,
 * succeeds at once for about:, and otherwise launches the URL through Intents, first resolving an
 * http(s) URL's redirects through LandingPageResolver unless that is forbidden. The listener, when
 * set, hears each outcome once, with the action derived again from the URL actually launched.
 */
package com.sigmob.sdk.base.common.util;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.sigmob.sdk.base.common.AdConstants;
import com.sigmob.sdk.base.common.logging.SigmobLog;
import com.sigmob.sdk.base.common.url.LandingPageResolver;
import com.sigmob.sdk.base.common.url.UrlAction;
import com.sigmob.sdk.base.common.url.UrlHandlingListener;
import com.sigmob.sdk.base.exceptions.IntentNotResolvableException;

import java.util.Arrays;
import java.util.EnumSet;

/**
 * Builds the handler of a clicked URL: which actions it may take and whom it tells the outcome.
 */
public class UrlHandlerBuilder {

    /**
     * Starts empty; a set still empty at build means every action is allowed.
     */
    private final EnumSet<UrlAction> supportedUrlActions = EnumSet.noneOf(UrlAction.class);
    private UrlHandlingListener resultActions;
    private boolean forbidParseLandingPage;

    public UrlHandlerBuilder withSupportedUrlActions(@NonNull UrlAction... actions) {
        // Adds to the actions of earlier calls rather than replacing them.
        supportedUrlActions.addAll(Arrays.asList(actions));
        return this;
    }

    public UrlHandlerBuilder withResultActions(@NonNull UrlHandlingListener listener) {
        this.resultActions = listener;
        return this;
    }

    /**
     * The handler opens web pages in the device's browser in any case.
     */
    public UrlHandlerBuilder withoutBrowser() {
        return this;
    }

    /**
     * Unless forbidden, a web page's redirects are followed first, and the listener gets the URL
     * they end at.
     */
    public UrlHandlerBuilder setForbidParseLandingPage(boolean forbid) {
        this.forbidParseLandingPage = forbid;
        return this;
    }

    public UrlHandler build() {
        // The copy keeps later builder calls from reaching a handler already built.
        return new UrlHandler(EnumSet.copyOf(supportedUrlActions.isEmpty() ? EnumSet.allOf(UrlAction.class) : supportedUrlActions),
                resultActions, forbidParseLandingPage);
    }

    public static class UrlHandler {
        private final EnumSet<UrlAction> supported;
        @Nullable
        private final UrlHandlingListener listener;
        private final boolean forbidParseLandingPage;

        UrlHandler(EnumSet<UrlAction> supported, @Nullable UrlHandlingListener listener, boolean forbidParseLandingPage) {
            this.supported = supported;
            this.listener = listener;
            this.forbidParseLandingPage = forbidParseLandingPage;
        }

        public void handleUrl(@NonNull final Context context, @NonNull String url) {
            String scheme = Uri.parse(url).getScheme();
            final UrlAction action;
            if ("about".equalsIgnoreCase(scheme)) {
                action = UrlAction.IGNORE_ABOUT_SCHEME;
            } else if (AdConstants.SCHEME_HTTP.equalsIgnoreCase(scheme) || AdConstants.SCHEME_HTTPS.equalsIgnoreCase(scheme)) {
                action = UrlAction.OPEN_WITH_BROWSER;
            } else {
                action = UrlAction.FOLLOW_DEEP_LINK;
            }
            if (!supported.contains(action)) {
                // Nothing is launched for a disallowed action.
                failed(url, action);
            } else if (action == UrlAction.IGNORE_ABOUT_SCHEME) {
                succeeded(url, action);
            } else if (action == UrlAction.OPEN_WITH_BROWSER && !forbidParseLandingPage) {
                // Resolution is asynchronous, so handleUrl returns before the page opens and the
                // listener hears later, from the main thread.
                LandingPageResolver.resolve(url, new UrlResolutionListener() {
                    @Override
                    public void onSuccess(@NonNull String urlAfterRedirects) {
                        open(context, urlAfterRedirects);
                    }

                    @Override
                    public void onFailure(@NonNull String failedUrl, @Nullable Throwable error) {
                        // When resolution fails the original URL is still opened, so a redirect
                        // error alone does not fail the click.
                        open(context, failedUrl);
                    }
                });
            } else {
                open(context, url);
            }
        }

        /**
         * A web page resolved to a deep link is followed as one.
         */
        private void open(Context context, String url) {
            String scheme = Uri.parse(url).getScheme();
            UrlAction action = AdConstants.SCHEME_HTTP.equalsIgnoreCase(scheme) || AdConstants.SCHEME_HTTPS.equalsIgnoreCase(scheme)
                    ? UrlAction.OPEN_WITH_BROWSER : UrlAction.FOLLOW_DEEP_LINK;
            try {
                Intents.launchUri(context, Uri.parse(url));
                succeeded(url, action);
            } catch (IntentNotResolvableException e) {
                // The cause is only logged at debug level; the listener gets just the URL and
                // action.
                SigmobLog.debug(e.getMessage());
                failed(url, action);
            }
        }

        private void succeeded(String url, UrlAction action) {
            // Without a listener, outcomes are dropped.
            if (listener != null) {
                listener.urlHandlingSucceeded(url, action);
            }
        }

        private void failed(String url, UrlAction action) {
            if (listener != null) {
                listener.urlHandlingFailed(url, action);
            }
        }
    }
}
