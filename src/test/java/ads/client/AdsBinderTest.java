/*
 * Drives the ads binder classes within one process. Calls on a proxy, or raw transactions sent
 * through E5_2, must reach the matching stub or callback method in order with their arguments
 * intact. It also fixes how ListOrderComparator ranks keys against OrderingRegistry.order, and
 * that asInterface hands a LiteSdkInfoStub back as itself.
 */
package ads.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.E5_2;
import com.google.android.gms.internal.ads.G5_2;
import com.google.android.gms.internal.ads.Pa;
import com.google.android.gms.internal.ads.aa;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import ads.AdLoadCallback;
import ads.FullScreenCallback;
import ads.OrderingRegistry;
import ads.errors.AdLoadError;

@RunWith(RobolectricTestRunner.class)
public class AdsBinderTest {
    @Test
    public void settingManagerStubAnswersItsProxy() {
        List<Object> seen = new ArrayList<>();
        // The anonymous stub records calls in seen and keeps volume and muted in fields, so its
        // getters return what the proxy set.
        MobileAdsSettingManagerStub stub = new MobileAdsSettingManagerStub() {
            float volume;
            boolean muted;
            public float getAppVolume() { return volume; }
            public List getInitializationStatus() { return null; }
            public String getVersionString() { return "24.1"; }
            public void initialize() { seen.add("init"); }
            public boolean isAppMuted() { return muted; }
            public void openAdInspector() { }
            public void openDebugMenu(IObjectWrapper wrapper, String text) { seen.add(text); }
            public void registerAdapterCreator(Pa adapterCreator) { }
            public void setAdIdentifier(String adIdentifier) { seen.add(adIdentifier); }
            public void setAdInspectorClosedListener(AdInspectorClosedListener listener) { }
            public void setAppMuted(boolean muted) { this.muted = muted; }
            public void setAppVolume(float volume) { this.volume = volume; }
            public void setCompatibilityMode(boolean enabled) { }
            public void setInitializationCallback(aa callback) { }
            public void setPluginName(String pluginName) { }
            public void setRequestConfiguration(RequestConfigurationParcel configuration) { }
            public void setUserAgent(String userAgent) { }
            public void showWithContext(IObjectWrapper wrapper, String text) { seen.add(wrapper.asBinder()); }
        };
        // Every call below crosses from proxy to stub, and seen shows which calls arrived and in
        // what order.
        MobileAdsSettingManager proxy = new MobileAdsSettingManagerProxy(stub);
        proxy.initialize();
        proxy.setAppVolume(0.5f);
        proxy.setAppMuted(true);
        proxy.setAdIdentifier("id");
        IObjectWrapper wrapper = ObjectWrapper.wrap("view");
        proxy.openDebugMenu(wrapper, "menu");
        // The text "ignored" is not recorded, because this stub's showWithContext stores only the
        // wrapper's binder; the last list entry checks that the wrapper made it across.
        proxy.showWithContext(wrapper, "ignored");
        assertEquals(0.5f, proxy.getAppVolume(), 0f);
        assertTrue(proxy.isAppMuted());
        assertEquals("24.1", proxy.getVersionString());
        // Only four calls record anything, so the volume and mute setters are checked through the
        // getters instead.
        assertEquals(Arrays.asList("init", "id", "menu", wrapper.asBinder()), seen);
    }

    @Test
    public void loadCallbackAndListenerBridgeForwardTransactions() {
        List<Object> seen = new ArrayList<>();
        // The proxy is built with "ad", and that string is what onAdLoaded receives when
        // transaction 1 arrives with an empty parcel.
        AdLoadCallbackProxy callback = new AdLoadCallbackProxy(new AdLoadCallback() {
            @Override
            public void onAdLoaded(Object ad) {
                seen.add(ad);
            }

            @Override
            public void onAdFailedToLoad(AdLoadError error) {
                seen.add(error.code + " " + error.message);
            }
        }, "ad");
        // Transaction 1 carries an empty parcel and transaction 2 a parcel holding an
        // AdErrorParcel; the assertion maps them to onAdLoaded and onAdFailedToLoad.
        E5_2 sender = new E5_2(callback, "com.google.android.gms.ads.internal.client.IAdLoadCallback", 0);
        sender.G3(sender.K1(), 1);
        Parcel data = sender.K1();
        G5_2.d(data, new AdErrorParcel(3, "no fill"));
        sender.G3(data, 2);
        // The parcel's code 3 and message "no fill" reach the callback as an AdLoadError with the
        // same values.
        assertEquals(Arrays.asList("ad", "3 no fill"), seen);

        seen.clear();
        // The same pattern for AdListenerBridge: transaction 1 reaches onAdClicked, and
        // transaction 9 with an error parcel reaches onAdFailed.
        AdListenerBridge bridge = new AdListenerBridge(new FullScreenCallback() {
            @Override
            public void onAdClicked() {
                seen.add("clicked");
            }

            @Override
            public void onAdFailed(AdLoadError error) {
                seen.add(error.message);
            }
        });
        E5_2 events = new E5_2(bridge, "com.google.android.gms.ads.internal.client.IAdListener", 0);
        events.G3(events.K1(), 1);
        data = events.K1();
        G5_2.d(data, new AdErrorParcel(1, "internal"));
        events.G3(data, 9);
        assertEquals(Arrays.asList("clicked", "internal"), seen);
    }

    @Test
    public void listOrderPutsMissingKeysFirst() {
        // OrderingRegistry.order is static, so it is cleared first to keep entries left by other
        // tests from changing the ranking.
        OrderingRegistry.order.clear();
        OrderingRegistry.order.addAll(Arrays.asList("a", "b", "c"));
        List<String> keys = new ArrayList<>(Arrays.asList("c", "x", "a", "b"));
        Collections.sort(keys, ListOrderComparator.INSTANCE);
        // x is missing from the registry and sorts ahead of every present key; present keys follow
        // registry order.
        assertEquals(Arrays.asList("x", "a", "b", "c"), keys);
        // The expected 2 matches c's registry index 2 minus a's index 0.
        assertEquals(2, ListOrderComparator.INSTANCE.compare("c", "a"));
    }

    @Test
    public void liteSdkInfoStubAnswersItsProxy() {
        String descriptor = "com.google.android.gms.ads.internal.client.ILiteSdkInfo";
        // The stub takes the descriptor, and asInterface returns the stub itself, so a caller in
        // the same process skips the proxy.
        LiteSdkInfoStub stub = new LiteSdkInfoStub(descriptor) {
            public Pa getAdapterCreator() { return null; }
            public LiteSdkVersionParcel getLiteSdkVersion() { return new LiteSdkVersionParcel(242); }
        };
        assertTrue(LiteSdkInfoStub.asInterface(stub) == stub);
        // Going through the proxy instead checks that version 242 and a null adapter creator
        // survive a transaction.
        LiteSdkInfo proxy = new LiteSdkInfoProxy(stub, descriptor, 0);
        assertEquals(242, proxy.getLiteSdkVersion().version);
        assertEquals(null, proxy.getAdapterCreator());
    }
}
