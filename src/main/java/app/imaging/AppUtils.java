package app.imaging;

import loaders.ContextDrawableFactory;
import loaders.ContextFactory;
import loaders.ContextStreamFactory;
import loaders.ModelUrl;
import loaders.ResourceFactory;
import loaders.SimpleFactory;
import loaders.WrappingFactory;

import decoders.AdaptingDecoder;
import decoders.BitmapEncoder;
import decoders.DefaultHeaderParser;
import decoders.DescriptorDecoder;
import decoders.DownsamplingDecoder;
import decoders.Downsampler;
import decoders.DrawableBytesTranscoder;
import decoders.FrameBitmapDecoder;
import decoders.PassThroughDecoder;
import decoders.PlatformBitmapDecoder;
import decoders.PlatformHeaderParser;

import graphics.ColorHelper;

import settings.ClientSettings;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.support.v4.media.session.o_2;
import android.text.InputFilter;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideContext;
import com.bumptech.glide.Registry;
import com.google.android.gms.internal.ads.Rj;
import com.google.android.gms.internal.ads.to;

import animation.AnimatedDrawable;
import animation.AnimationBufferDecoder;
import animation.AnimationStreamDecoder;
import api.ApiClient;
import api.ConnectionCallbacks;
import api.ConnectionFailedListener;
import attrs.Attributes;
import codecs.ByteConverter;
import colors.ContextColors;
import decode.ResourceDecoder;
import drawables.AnimatedImageDecoder;
import drawables.UriDrawableDecoder;
import factories.IndexedFactory;
import frames.FrameSource;
import handlers.MultiEncoder;
import library.MultiTypeDelegate;
import media.UriLoaderFactory;
import pool.BitmapPool;
import registry.HeaderParserRegistry;
import rewind.RewinderFactory;
import setup.DecoderSetup;
import text.Strings;
import transcoders.BytesTranscoder;
import util.Casts;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import handlers.MultiHandler;

public abstract class AppUtils {

    public static Boolean instantAppCache;
    public static Context appContext;

    /**
     * The existing alpha is scaled by alpha/255 with integer division. For example, an existing
     * alpha of 200 and an alpha of 128 give 25600 / 255 = 100.
     */
    public static int scaleAlpha(int color, int alpha) {
        return ColorHelper.setAlpha(color, (Color.alpha(color) * alpha) / 255);
    }

    // Registers the default header parsers, decoders, encoders, model loaders and transcoders.
    public static Registry buildRegistry(Glide glide, List list) {
        BitmapPool bitmapPool = glide.b;
        GlideContext glideContext = glide.y;
        Context context = glideContext.getApplicationContext();
        MultiHandler experiments = glideContext.h;

        Registry registry = new Registry();

        DefaultHeaderParser headerParser = new DefaultHeaderParser();
        HeaderParserRegistry parserRegistry = registry.g;
        synchronized (parserRegistry) {
            parserRegistry.parsers.add(headerParser);
        }

        // On API 27 and above, a second header parser is added after the default one, so both end
        // up in the list.
        if (Build.VERSION.SDK_INT >= 27) {
            PlatformHeaderParser platformParser = new PlatformHeaderParser();
            HeaderParserRegistry platformParserRegistry = registry.g;
            synchronized (platformParserRegistry) {
                platformParserRegistry.parsers.add(platformParser);
            }
        }

        Resources resources = context.getResources();
        ArrayList headerParsers = registry.e();
        to arrayPool = glide.z;
        AnimationBufferDecoder animationDecoder = new AnimationBufferDecoder(context, headerParsers, bitmapPool, arrayPool);
        DescriptorDecoder descriptorDecoder = new DescriptorDecoder(bitmapPool, new IndexedFactory(3));
        Downsampler downsampler = new Downsampler(registry.e(), resources.getDisplayMetrics(), bitmapPool, arrayPool);
        ResourceDecoder byteBufferDecoder;
        ResourceDecoder streamDecoder;
        // The downsampler-based decoders are used below API 28, or when the experiments map has no
        // c_2 key. Otherwise both decoders come from PlatformBitmapDecoder.
        if (Build.VERSION.SDK_INT < 28 || !((Map) experiments.payload).containsKey(com.bumptech.glide.c_2.class)) {
            byteBufferDecoder = new DownsamplingDecoder(downsampler, 0);
            streamDecoder = new AdaptingDecoder(2, downsampler, arrayPool);
        } else {
            streamDecoder = new PlatformBitmapDecoder(1);
            byteBufferDecoder = new PlatformBitmapDecoder(0);
        }

        if (Build.VERSION.SDK_INT >= 28) {
            registry.d("Animation", InputStream.class, Drawable.class, new AnimatedImageDecoder(new Rj(4, headerParsers, arrayPool), 1));
            registry.d("Animation", ByteBuffer.class, Drawable.class, new AnimatedImageDecoder(new Rj(4, headerParsers, arrayPool), 0));
        }
        UriDrawableDecoder uriDrawableDecoder = new UriDrawableDecoder(context);
        BitmapEncoder bitmapEncoder = new BitmapEncoder(arrayPool);
        ByteConverter bitmapBytesTranscoder = new ByteConverter(2, (byte) 0);
        BytesTranscoder animationBytesTranscoder = new BytesTranscoder(1);
        ContentResolver contentResolver = context.getContentResolver();
        registry.b(ByteBuffer.class, new SimpleFactory(5));
        registry.b(InputStream.class, new MultiHandler(arrayPool, 3));
        registry.d("Bitmap", ByteBuffer.class, Bitmap.class, byteBufferDecoder);
        registry.d("Bitmap", InputStream.class, Bitmap.class, streamDecoder);
        // The ParcelFileDescriptor downsampling decoder is skipped when the build fingerprint is
        // exactly "robolectric". The descriptor decoder below is registered in both cases.
        if (!"robolectric".equals(Build.FINGERPRINT)) {
            registry.d("Bitmap", ParcelFileDescriptor.class, Bitmap.class, new DownsamplingDecoder(downsampler, 1));
        }
        registry.d("Bitmap", ParcelFileDescriptor.class, Bitmap.class, descriptorDecoder);
        registry.d("Bitmap", AssetFileDescriptor.class, Bitmap.class, new DescriptorDecoder(bitmapPool, new IndexedFactory(2)));
        Class bitmapClass = Bitmap.class;
        registry.a(bitmapClass, bitmapClass, SimpleFactory.identity);
        registry.d("Bitmap", Bitmap.class, Bitmap.class, new PassThroughDecoder(0));
        registry.c(Bitmap.class, bitmapEncoder);
        registry.d("BitmapDrawable", ByteBuffer.class, BitmapDrawable.class, new AdaptingDecoder(resources, byteBufferDecoder));
        registry.d("BitmapDrawable", InputStream.class, BitmapDrawable.class, new AdaptingDecoder(resources, streamDecoder));
        registry.d("BitmapDrawable", ParcelFileDescriptor.class, BitmapDrawable.class, new AdaptingDecoder(resources, descriptorDecoder));
        registry.c(BitmapDrawable.class, new MultiEncoder(2, bitmapPool, bitmapEncoder));
        registry.d("Animation", InputStream.class, AnimatedDrawable.class, new AnimationStreamDecoder(headerParsers, animationDecoder, arrayPool));
        registry.d("Animation", ByteBuffer.class, AnimatedDrawable.class, animationDecoder);
        registry.c(AnimatedDrawable.class, new IndexedFactory(7));
        registry.a(FrameSource.class, FrameSource.class, SimpleFactory.identity);
        registry.d("Bitmap", FrameSource.class, Bitmap.class, new FrameBitmapDecoder(bitmapPool));
        registry.d("legacy_append", Uri.class, Drawable.class, uriDrawableDecoder);
        registry.d("legacy_append", Uri.class, Bitmap.class, new AdaptingDecoder(1, uriDrawableDecoder, bitmapPool));
        registry.h(new RewinderFactory(0));
        registry.a(File.class, ByteBuffer.class, new SimpleFactory(6));
        registry.a(File.class, InputStream.class, new WrappingFactory(new SimpleFactory(9), 0));
        registry.d("legacy_append", File.class, File.class, new PassThroughDecoder(2));
        registry.a(File.class, ParcelFileDescriptor.class, new WrappingFactory(new SimpleFactory(8), 0));
        registry.a(File.class, File.class, SimpleFactory.identity);
        registry.h(new com.bumptech.glide.load.data.l_2(arrayPool));
        // This uses the same fingerprint test, so this rewinder factory is left out under
        // "robolectric".
        if (!("robolectric".equals(Build.FINGERPRINT))) {
            registry.h(new RewinderFactory(2));
        }

        ContextStreamFactory streamFactory = new ContextStreamFactory(context, 0);
        ContextFactory descriptorFactory = new ContextFactory(context, 0);
        ContextDrawableFactory drawableFactory = new ContextDrawableFactory(context, 0);
        // Each int-keyed entry is registered for both Integer.TYPE and Integer.class, so primitive
        // and boxed model classes both find it.
        registry.a(Integer.TYPE, InputStream.class, streamFactory);
        registry.a(Integer.class, InputStream.class, streamFactory);
        registry.a(Integer.TYPE, AssetFileDescriptor.class, descriptorFactory);
        registry.a(Integer.class, AssetFileDescriptor.class, descriptorFactory);
        registry.a(Integer.TYPE, Drawable.class, drawableFactory);
        registry.a(Integer.class, Drawable.class, drawableFactory);
        registry.a(Uri.class, InputStream.class, new ContextDrawableFactory(context, 1));
        registry.a(Uri.class, AssetFileDescriptor.class, new ContextFactory(context, 2));
        MultiHandler uriFactory = new MultiHandler(resources, 2);
        o_2 assetDescriptorFactory = new o_2(resources, 2);
        ResourceFactory resourceStreamFactory = new ResourceFactory(resources);
        registry.a(Integer.class, Uri.class, uriFactory);
        registry.a(Integer.TYPE, Uri.class, uriFactory);
        registry.a(Integer.class, AssetFileDescriptor.class, assetDescriptorFactory);
        registry.a(Integer.TYPE, AssetFileDescriptor.class, assetDescriptorFactory);
        registry.a(Integer.class, InputStream.class, resourceStreamFactory);
        registry.a(Integer.TYPE, InputStream.class, resourceStreamFactory);
        registry.a(String.class, InputStream.class, new MultiHandler(1));
        registry.a(Uri.class, InputStream.class, new MultiHandler(1));
        registry.a(String.class, InputStream.class, new SimpleFactory(13));
        registry.a(String.class, ParcelFileDescriptor.class, new SimpleFactory(12));
        registry.a(String.class, AssetFileDescriptor.class, new SimpleFactory(11));
        registry.a(Uri.class, InputStream.class, new MultiTypeDelegate(context.getAssets(), 1));
        registry.a(Uri.class, AssetFileDescriptor.class, new o_2(context.getAssets(), 1));
        registry.a(Uri.class, InputStream.class, new ContextFactory(context, 3));
        registry.a(Uri.class, InputStream.class, new ContextDrawableFactory(context, 2));
        if (Build.VERSION.SDK_INT >= 29) {
            registry.a(Uri.class, InputStream.class, new UriLoaderFactory(context, InputStream.class));
            registry.a(Uri.class, ParcelFileDescriptor.class, new UriLoaderFactory(context, ParcelFileDescriptor.class));
        }
        registry.a(Uri.class, InputStream.class, new MultiHandler(contentResolver, 4));
        registry.a(Uri.class, ParcelFileDescriptor.class, new MultiTypeDelegate(contentResolver, 3));
        registry.a(Uri.class, AssetFileDescriptor.class, new o_2(contentResolver, 3));
        registry.a(Uri.class, InputStream.class, new SimpleFactory(14));
        registry.a(URL.class, InputStream.class, new IndexedFactory(1));
        registry.a(Uri.class, File.class, new ContextFactory(context, 1));
        registry.a(ModelUrl.class, InputStream.class, new MultiHandler(5));
        registry.a(byte[].class, ByteBuffer.class, new SimpleFactory(2));
        registry.a(byte[].class, InputStream.class, new SimpleFactory(4));
        registry.a(Uri.class, Uri.class, SimpleFactory.identity);
        registry.a(Drawable.class, Drawable.class, SimpleFactory.identity);
        registry.d("legacy_append", Drawable.class, Drawable.class, new PassThroughDecoder(1));
        registry.i(Bitmap.class, BitmapDrawable.class, new ResourceFactory(resources));
        registry.i(Bitmap.class, byte[].class, bitmapBytesTranscoder);
        registry.i(Drawable.class, byte[].class, new DrawableBytesTranscoder(bitmapPool, bitmapBytesTranscoder, animationBytesTranscoder, 6));
        registry.i(AnimatedDrawable.class, byte[].class, animationBytesTranscoder);

        DescriptorDecoder byteBufferBitmapDecoder = new DescriptorDecoder(bitmapPool, new DecoderSetup(2));
        registry.d("legacy_append", ByteBuffer.class, Bitmap.class, byteBufferBitmapDecoder);
        registry.d("legacy_append", ByteBuffer.class, BitmapDrawable.class, new AdaptingDecoder(resources, byteBufferBitmapDecoder));

        // Any element in list ends in throw null, which is a NullPointerException. The method
        // therefore returns a registry only when list is empty.
        Iterator iterator = list.iterator();
        if (iterator.hasNext()) {
            Casts.cast(iterator.next());
            throw null;
        }

        return registry;
    }

    /**
     * An attribute that points at a resource yields that resource's colour; otherwise its raw data
     * is used. defaultValue is returned only when the attribute does not resolve.
     */
    public static int resolveAttrInt(Context context, int attrId, int defaultValue) {
        TypedValue resolved = Attributes.resolve(context, attrId);

        Integer value = null;
        if (resolved != null) {
            int resId = resolved.resourceId;
            value = (resId != 0) ? ContextColors.getColor(context, resId) : resolved.data;
        }

        if (value != null) return value;
        return defaultValue;
    }

    public abstract InputFilter[] applyInputFilters(InputFilter[] inputFilters);

    /**
     * This is the same lookup as resolveAttrInt but with no default. The view's canonical class
     * name goes to resolveOrThrow, and it is null for anonymous or local view classes.
     */
    public static int resolveViewAttr(View view, int attrId) {
        Context context = view.getContext();
        String namespace = view.getClass().getCanonicalName();
        TypedValue resolved = Attributes.resolveOrThrow(attrId, view.getContext(), namespace);
        int resId = resolved.resourceId;
        return (resId != 0) ? ContextColors.getColor(context, resId) : resolved.data;
    }

    /**
     * Accepts only single bits from 1 to 256 and returns the bit position, so 16 gives 4. Zero and
     * combined flags such as 3 throw.
     */
    public static int flagToIndex(int type) {
        switch (type) {
            case 1:
                return 0;
            case 2:
                return 1;
            case 4:
                return 2;
            case 8:
                return 3;
            case 16:
                return 4;
            case 32:
                return 5;
            case 64:
                return 6;
            case 128:
                return 7;
            case 256:
                return 8;
            default:
                throw new IllegalArgumentException(Strings.concat(type, "type needs to be >= FIRST and <= LAST, type="));
        }
    }

    // True when the colour's relative luminance is above 50%.
    public static boolean isLightColor(int color) {
        boolean light = false;
        // A color of 0 (transparent black) returns false without any math. Alpha is otherwise
        // ignored.
        if (color != 0) {
            ThreadLocal threadLocal = ColorHelper.tempXyz;
            double[] xyz = (double[]) threadLocal.get();
            // The scratch array is per thread and shared through ColorHelper.tempXyz. Another
            // writer may have stored a different length, hence the check below.
            if (xyz == null) {
                xyz = new double[3];
                threadLocal.set(xyz);
            }
            int red = Color.red(color);
            int green = Color.green(color);
            int blue = Color.blue(color);
            if (xyz.length != 3) {
                throw new IllegalArgumentException("outXyz must have a length of 3.");
            }
            // Each channel is linearised as in sRGB. Below 0.04045 it is divided by 12.92;
            // otherwise it is raised to the power 2.4. For mid grey 0x80 this gives ((0.502 +
            // 0.055) / 1.055)^2.4 ≈ 0.216.
            double redValue = red / 255.0;
            double redLinear = redValue < 0.04045d ? redValue / 12.92d : Math.pow((redValue + 0.055d) / 1.055d, 2.4d);
            double greenValue = green / 255.0;
            double greenLinear = greenValue < 0.04045d ? greenValue / 12.92d : Math.pow((greenValue + 0.055d) / 1.055d, 2.4d);
            double blueValue = blue / 255.0;
            double blueLinear = blueValue < 0.04045d ? blueValue / 12.92d : Math.pow((blueValue + 0.055d) / 1.055d, 2.4d);
            xyz[0] = ((blueLinear * 0.1805d) + ((greenLinear * 0.3576d) + (redLinear * 0.4124d))) * 100.0d;
            double luminance = ((blueLinear * 0.0722d) + ((greenLinear * 0.7152d) + (redLinear * 0.2126d))) * 100.0d;
            xyz[1] = luminance;
            xyz[2] = ((blueLinear * 0.9505d) + ((greenLinear * 0.1192d) + (redLinear * 0.0193d))) * 100.0d;
            // Only Y decides; X and Z are written to the scratch array but not read here. Mid grey
            // 0x808080 has Y ≈ 21.6, so it counts as dark, while white has Y = 100.
            if (luminance / 100.0d > 0.5d) {
                light = true;
            }
        }
        return light;
    }

    public static boolean hasInputType(EditText editText) {
        // 0 is InputType.TYPE_NULL, so this is false for a field set to take no text input.
        return editText.getInputType() != 0;
    }

    public abstract void setActivatedState(boolean activated);

    public abstract void setSelectedState(boolean selected);

    /**
     * The cached answer is reused only for the same application context object; another context
     * recomputes and replaces it. PackageManager.isInstantApp needs API 26 or later. The method is
     * static synchronized, so callers serialise on the class.
     */
    public static synchronized boolean isInstantApp2(Context context) {
        boolean isInstantApp;
        Context applicationContext = context.getApplicationContext();
        Context cachedContext = appContext;
        if (cachedContext != null) {
            Boolean cached = instantAppCache;
            if (cached != null && cachedContext == applicationContext) {
                return cached;
            }
        }
        instantAppCache = null;
        isInstantApp = applicationContext.getPackageManager().isInstantApp();
        instantAppCache = isInstantApp;
        appContext = applicationContext;
        return isInstantApp;
    }

    /**
     * fraction scales only the overlay's alpha before compositing over baseColor. An overlay alpha
     * of 255 with fraction 0.4 becomes 102.
     */
    public static int blendColor(float fraction, int baseColor, int overlayColor) {
        return ColorHelper.composite(ColorHelper.setAlpha(overlayColor, Math.round(Color.alpha(overlayColor) * fraction)), baseColor);
    }

    /**
     * This delegates to buildClient, which throws unless a subclass overrides it, so one of the
     * two must be overridden.
     */
    public ApiClient createClient(Context context, Looper looper, ClientSettings settings, Object options, ConnectionCallbacks callbacks, ConnectionFailedListener failedListener) {
        return buildClient(context, looper, settings, options, callbacks, failedListener);
    }

    public ApiClient buildClient(Context context, Looper looper, ClientSettings settings, Object options, ConnectionCallbacks callbacks, ConnectionFailedListener failedListener) {
        throw new UnsupportedOperationException("buildClient must be implemented");
    }

    /**
     * An empty list gives "/", but a non-empty one has no leading slash, so ["a", "b"] gives
     * "a/b".
     */
    public static String joinPath(List list) {
        if (list.isEmpty()) {
            return "/";
        }
        StringBuilder sb = new StringBuilder();
        boolean first = true;
        for (String str : (List<String>) list) {
            if (!first) {
                sb.append("/");
            }
            sb.append(str);
            first = false;
        }
        return sb.toString();
    }

    /**
     * Limit -1 keeps trailing empty pieces, which are then dropped with the others. "/a//b/" gives
     * [a, b], and "" gives an empty list. joinPath of [a, b] is "a/b", without the leading slash.
     */
    public static ArrayList splitPath(String str) {
        ArrayList arrayList = new ArrayList();
        for (String segment : str.split("/", -1)) {
            if (!segment.isEmpty()) {
                arrayList.add(segment);
            }
        }
        return arrayList;
    }

    /**
     * This is a three-state encoding: null is -1, false is 0 and true is 1.
     */
    public static byte booleanToByte(Boolean bool) {
        byte result = -1;
        if (bool != null) {
            result = bool.booleanValue() ? (byte) 1 : (byte) 0;
        }
        return result;
    }

    /**
     * This is the inverse of booleanToByte: -1 and every value other than 0 or 1 give null.
     */
    public static Boolean byteToBoolean(byte value) {
        if (value == 0) {
            return Boolean.FALSE;
        }
        if (value == 1) {
            return Boolean.TRUE;
        }
        return null;
    }

    /**
     * The message is formatted only on failure. A pattern that needs more arguments than given
     * then throws a format exception instead of the AssertionError.
     */
    public static void ensure(boolean condition, String format, Object... args) {
        if (!condition) {
            throw new AssertionError("hardAssert failed: ".concat(String.format(format, args)));
        }
    }
}
