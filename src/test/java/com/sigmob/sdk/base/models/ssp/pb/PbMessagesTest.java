/*
 * Round-trips the SDK's protobuf config and strategy messages through each message's ADAPTER
 * (encode, decode, encodedSize, redact) and compares the results with equals. Two helpers supply
 * fixed messages. Some tests decode one message's bytes with another message's adapter, so fields
 * whose tags the target does not know arrive as unknown fields. Those fields then show whether
 * they are kept, re-encoded byte for byte, counted in equality, or dropped by redact.
 */
package com.sigmob.sdk.base.models.ssp.pb;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.sigmob.sdk.base.models.sigdsp.pb.AdSlot;
import com.sigmob.sdk.base.models.sigdsp.pb.Geo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Encoding and decoding of the config and strategy messages through the wire runtime.
 */
@RunWith(RobolectricTestRunner.class)
public class PbMessagesTest {

    /**
     * Fixed SdkConfig with nested endpoints, an RvConfig holding ints and a float, a splash config
     * and a boolean, so scalar and nested fields are all present; RvConfig's cacheTop is left
     * unset for the default check below.
     */
    private static SdkConfig config() {
        RvConfig rv = new RvConfig.Builder()
                .endpoints(new RvEndpointsConfig("http://127.0.0.1/rv/ads", "http://127.0.0.1/rv/strategy"))
                .loadTimeout(3000).finished(0.75f).skipPercent(40).build();
        return new SdkConfig.Builder()
                .endpoints(new CommonEndpointsConfig("http://127.0.0.1/ads", "http://127.0.0.1/strategy", "http://127.0.0.1/log"))
                .configRefresh(600).rv(rv).splash(new SplashConfig(3)).disableUpAppInfo(true).build();
    }

    /**
     * Fixed StrategyResponse with a map field, a repeated Strategy list built once through a
     * builder and once through the constructor, and a repeated AdSlot list from the sigdsp
     * package.
     */
    private static StrategyResponse strategies() {
        Map<String, String> options = new HashMap<>();
        options.put("app_id", "1");
        options.put("placement", "p1");
        Strategy first = new Strategy.Builder().name("sigmob").options(options).adapter("a.B").build();
        Strategy second = new Strategy("other", new HashMap<String, String>(), "c.D");
        return new StrategyResponse.Builder().code(200).uid("u")
                .strategy(Arrays.asList(first, second))
                .slots(Arrays.asList(new AdSlot("s1"), new AdSlot("s2"))).build();
    }

    @Test
    public void scalarNestedRepeatedAndMapFieldsSurviveARoundTrip() throws Exception {
        SdkConfig config = config();
        SdkConfig decoded = SdkConfig.ADAPTER.decode(SdkConfig.ADAPTER.encode(config));
        assertEquals(config, decoded);
        assertEquals("http://127.0.0.1/strategy", decoded.endpoints.strategy);
        assertEquals(Integer.valueOf(3000), decoded.rv.loadTimeout);
        assertEquals(0.75f, decoded.rv.finished, 0f);
        assertEquals("http://127.0.0.1/rv/ads", decoded.rv.endpoints.ads);
        // Tags absent from the bytes take the builder's defaults.
        assertEquals(Integer.valueOf(1), decoded.rv.cacheTop);

        StrategyResponse response = strategies();
        StrategyResponse back = StrategyResponse.ADAPTER.decode(StrategyResponse.ADAPTER.encode(response));
        assertEquals(response, back);
        assertEquals("p1", back.strategy.get(0).options.get("placement"));
        assertEquals("other", back.strategy.get(1).name);
        assertEquals("s2", back.slots.get(1).adslot_id);
        // encodedSize must agree with the number of bytes encode actually writes for the same
        // config.
        assertEquals(SdkConfig.ADAPTER.encodedSize(config), SdkConfig.ADAPTER.encode(config).length);
    }

    @Test
    public void unknownFieldsSurviveARoundTripAndCountForEquality() throws Exception {
        StrategyResponse response = strategies();
        byte[] bytes = StrategyResponse.ADAPTER.encode(response);
        // SplashConfig knows only tag 1: the strategies, uid and slots travel as unknown fields.
        SplashConfig partial = SplashConfig.ADAPTER.decode(bytes);
        // The response's 200 code travels under tag 1, so it lands in showDuration.
        assertEquals(Integer.valueOf(200), partial.showDuration);
        assertTrue(partial.unknownFields().size() > 0);
        // Matching known fields is not enough: the unknown fields make partial differ from a
        // SplashConfig holding only 200.
        assertNotEquals(new SplashConfig(200), partial);
        byte[] again = SplashConfig.ADAPTER.encode(partial);
        // Re-encoding writes the unknown fields back, so the bytes match and decode again into the
        // full response.
        assertArrayEquals(bytes, again);
        assertEquals(response, StrategyResponse.ADAPTER.decode(again));

        // The same holds for a message nested in another and for a message with no fields.
        SdkConfig config = config().newBuilder().splash(partial).build();
        // The partial splash, unknown fields included, must survive being nested inside SdkConfig.
        SdkConfig decoded = SdkConfig.ADAPTER.decode(SdkConfig.ADAPTER.encode(config));
        assertEquals(partial, decoded.splash);
        // Geo is decoded from the same bytes; every field arrives as unknown and is written back
        // unchanged.
        Geo geo = Geo.ADAPTER.decode(bytes);
        assertArrayEquals(bytes, Geo.ADAPTER.encode(geo));
    }

    @Test
    public void redactDropsUnknownFieldsAndRedactsNestedMessages() throws Exception {
        byte[] extra = StrategyResponse.ADAPTER.encode(strategies());
        // Tags 1 to 4 are strings here: read as endpoints, slot or geo, the rest stays unknown.
        byte[] strings = SdkConfigRequest.ADAPTER.encode(new SdkConfigRequest.Builder()
                .language("en").idfa("i").idfv("v").country("CN").imei("1").build());
        // splash keeps tag 1 as showDuration and the rest as unknown; endpoints reads the
        // request's string tags, and per the asserts below the idfa value "i" lands in its
        // strategy field.
        SplashConfig splash = SplashConfig.ADAPTER.decode(extra);
        CommonEndpointsConfig endpoints = CommonEndpointsConfig.ADAPTER.decode(strings);
        SdkConfig config = SdkConfig.ADAPTER.decode(SdkConfig.ADAPTER.encode(
                config().newBuilder().splash(splash).endpoints(endpoints).build()));
        // Adds the splash's unknown fields at the top level too, so redact has unknown fields to
        // drop at every depth.
        SdkConfig withUnknown = config.newBuilder().addUnknownFields(splash.unknownFields()).build();

        // redact must clear unknown fields here and in the nested splash and endpoints, while
        // keeping known values such as showDuration, the strategy URL, the rv config and
        // configRefresh.
        SdkConfig redacted = SdkConfig.ADAPTER.redact(withUnknown);
        assertEquals(0, redacted.unknownFields().size());
        assertEquals(0, redacted.splash.unknownFields().size());
        assertEquals(0, redacted.endpoints.unknownFields().size());
        assertEquals("i", redacted.endpoints.strategy);
        assertEquals(Integer.valueOf(200), redacted.splash.showDuration);
        assertEquals(config.rv, redacted.rv);
        assertEquals(Integer.valueOf(600), redacted.configRefresh);

        // The AdSlot decoded from the request bytes carries unknown fields; redact must clear them
        // inside the repeated slots list and leave the strategy list equal.
        StrategyResponse response = strategies().newBuilder()
                .slots(Arrays.asList(AdSlot.ADAPTER.decode(strings))).build();
        StrategyResponse cleaned = StrategyResponse.ADAPTER.redact(response);
        assertEquals(0, cleaned.slots.get(0).unknownFields().size());
        assertEquals(response.strategy, cleaned.strategy);

        // A Geo decoded from those bytes has only unknown fields, so once redacted it equals an
        // empty Geo.
        SdkConfigRequest request = new SdkConfigRequest.Builder().language("en").geo(Geo.ADAPTER.decode(strings)).build();
        assertEquals(new Geo(), SdkConfigRequest.ADAPTER.redact(request).geo);
    }
}
