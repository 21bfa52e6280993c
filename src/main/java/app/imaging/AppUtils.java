/*
 * Collects unrelated static helpers, plus a few abstract hooks for subclasses. The largest helper,
 * buildRegistry, fills a Glide Registry with the library's default header parsers, encoders,
 * decoders, model loaders and transcoders. Some of these depend on the API level or on the
 * Robolectric fingerprint, and the supplied modules add their own components at the end. The
 * colour helpers scale alpha, blend colours, resolve theme attributes to colours and test
 * luminance, and isLightColor keeps a per-thread scratch array in tempXyz. isInstantApp2 caches
 * its answer in instantAppCache and appContext under the class lock, and the remaining helpers
 * convert paths, tri-state booleans and bit flags, or assert.
 */
package app.imaging;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import com.bumptech.glide.load.model.AssetUriLoader;
import com.bumptech.glide.load.model.ByteArrayLoader;
import com.bumptech.glide.load.model.ByteBufferEncoder;
import com.bumptech.glide.load.model.ByteBufferFileLoader;
import com.bumptech.glide.load.model.DataUrlLoader;
import com.bumptech.glide.load.model.DirectResourceLoader;
import com.bumptech.glide.load.model.FileLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.MediaStoreFileLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.ResourceLoader;
import com.bumptech.glide.load.model.ResourceUriLoader;
import com.bumptech.glide.load.model.StreamEncoder;
import com.bumptech.glide.load.model.StringLoader;
import com.bumptech.glide.load.model.UnitModelLoader;
import com.bumptech.glide.load.model.UriLoader;
import com.bumptech.glide.load.model.UrlUriLoader;
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;
import com.bumptech.glide.load.model.stream.MediaStoreImageThumbLoader;
import com.bumptech.glide.load.model.stream.MediaStoreVideoThumbLoader;
import com.bumptech.glide.load.model.stream.QMediaStoreUriLoader;
import com.bumptech.glide.load.model.stream.UrlLoader;

import com.bumptech.glide.load.resource.bitmap.BitmapDrawableDecoder;
import com.bumptech.glide.load.resource.bitmap.BitmapDrawableEncoder;
import com.bumptech.glide.load.resource.bitmap.BitmapEncoder;
import com.bumptech.glide.load.resource.bitmap.ByteBufferBitmapDecoder;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.resource.bitmap.ExifInterfaceImageHeaderParser;
import com.bumptech.glide.load.resource.bitmap.ParcelFileDescriptorBitmapDecoder;
import com.bumptech.glide.load.resource.bitmap.ResourceBitmapDecoder;
import com.bumptech.glide.load.resource.bitmap.StreamBitmapDecoder;
import com.bumptech.glide.load.resource.bitmap.UnitBitmapDecoder;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.load.resource.bytes.ByteBufferRewinder;
import com.bumptech.glide.load.resource.drawable.AnimatedImageDecoder;
import com.bumptech.glide.load.resource.drawable.ResourceDrawableDecoder;
import com.bumptech.glide.load.resource.drawable.UnitDrawableDecoder;
import com.bumptech.glide.load.resource.file.FileDecoder;
import com.bumptech.glide.load.resource.gif.ByteBufferGifDecoder;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.gif.GifDrawableEncoder;
import com.bumptech.glide.load.resource.gif.GifFrameResourceDecoder;
import com.bumptech.glide.load.resource.gif.StreamGifDecoder;
import com.bumptech.glide.load.resource.transcode.BitmapBytesTranscoder;
import com.bumptech.glide.load.resource.transcode.BitmapDrawableTranscoder;
import com.bumptech.glide.load.resource.transcode.DrawableBytesTranscoder;
import com.bumptech.glide.load.resource.transcode.GifDrawableBytesTranscoder;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.material.resources.MaterialAttributes;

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

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import handlers.MultiHandler;

import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.data.InputStreamRewinder;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.module.GlideModule;

/**
 * Subclasses must supply applyInputFilters, setActivatedState and setSelectedState, and must
 * override buildClient before createClient can return a client.
 */
public abstract class AppUtils {

    /**
     * Cached answer of isInstantApp2. It is valid only while appContext is the same application
     * context, and it is null until the first successful query.
     */
    public static Boolean instantAppCache;
    /**
     * Application context that instantAppCache belongs to. isInstantApp2 compares it by identity,
     * not with equals.
     */
    public static Context appContext;
    /**
     * Per-thread double[3] scratch array for isLightColor. After a call it holds the last colour's
     * X, Y and Z values on that thread.
     */
    public static final ThreadLocal tempXyz = new ThreadLocal();

    /**
     * Multiplies the colour's existing alpha by alpha/255 with integer division. For example, a
     * colour with alpha 200 and alpha 128 gives 200*128/255 = 100.39, which truncates to 100,
     * while the RGB channels stay unchanged.
     */
    public static int scaleAlpha(int color, int alpha) {
        return ColorUtils.setAlphaComponent(color, (Color.alpha(color) * alpha) / 255);
    }

    // Registers the default header parsers, decoders, encoders, model loaders and transcoders.
    public static Registry buildRegistry(Glide glide, List list) {
        // Every component below gets the application context, not glide.getContext() itself, and
        // the bitmap and array pools come from glide, so the decoders and encoders draw on the
        // same pools as the rest of Glide.
        BitmapPool bitmapPool = glide.getBitmapPool();
        Context glideContext = glide.getContext();
        Context context = glideContext.getApplicationContext();

        Registry registry = new Registry();

        // The header parsers must be registered before the parser list is read at 128 and 132. On
        // API 27 and up, the GIF, animated-image and downsampler decoders then all see both
        // parsers.
        registry.register(new DefaultImageHeaderParser());

        if (Build.VERSION.SDK_INT >= 27) {
            registry.register(new ExifInterfaceImageHeaderParser());
        }

        Resources resources = context.getResources();
        List headerParsers = registry.getImageHeaderParsers();
        ArrayPool arrayPool = glide.getArrayPool();
        ByteBufferGifDecoder animationDecoder = new ByteBufferGifDecoder(context, headerParsers, bitmapPool, arrayPool);
        // Decodes a video frame from a ParcelFileDescriptor. The same instance serves as the
        // Bitmap decoder at 156 and, wrapped, as the BitmapDrawable decoder at 164.
        ResourceDecoder descriptorDecoder = VideoDecoder.parcel(bitmapPool);
        Downsampler downsampler = new Downsampler(registry.getImageHeaderParsers(), resources.getDisplayMetrics(), bitmapPool, arrayPool);
        ResourceDecoder byteBufferDecoder;
        ResourceDecoder streamDecoder;
        // Glide's switch to the platform ImageDecoder for bitmaps is an experiment it keeps
        // package-private, so the downsampler-based decoders are always used here.
        byteBufferDecoder = new ByteBufferBitmapDecoder(downsampler);
        streamDecoder = new StreamBitmapDecoder(downsampler, arrayPool);

        // AnimatedImageDecoder relies on the platform ImageDecoder, which exists only from API 28.
        // Its output is a plain Drawable, kept apart from the GifDrawable decoders at 166 and 167.
        if (Build.VERSION.SDK_INT >= 28) {
            registry.append("Animation", InputStream.class, Drawable.class, AnimatedImageDecoder.streamDecoder(headerParsers, arrayPool));
            registry.append("Animation", ByteBuffer.class, Drawable.class, AnimatedImageDecoder.byteBufferDecoder(headerParsers, arrayPool));
        }
        ResourceDrawableDecoder uriDrawableDecoder = new ResourceDrawableDecoder(context);
        BitmapEncoder bitmapEncoder = new BitmapEncoder(arrayPool);
        BitmapBytesTranscoder bitmapBytesTranscoder = new BitmapBytesTranscoder();
        GifDrawableBytesTranscoder animationBytesTranscoder = new GifDrawableBytesTranscoder();
        ContentResolver contentResolver = context.getContentResolver();
        // These source encoders are what Glide uses to write fetched ByteBuffer or InputStream
        // data to its disk cache.
        registry.append(ByteBuffer.class, new ByteBufferEncoder());
        registry.append(InputStream.class, new StreamEncoder(arrayPool));
        registry.append("Bitmap", ByteBuffer.class, Bitmap.class, byteBufferDecoder);
        registry.append("Bitmap", InputStream.class, Bitmap.class, streamDecoder);
        // Under Robolectric, Build.FINGERPRINT is "robolectric". In that case both the
        // downsampler-based descriptor decoder and, at 180, the descriptor rewinder are left out,
        // so the video decoder at 156 is the only ParcelFileDescriptor-to-Bitmap decoder.
        if (!"robolectric".equals(Build.FINGERPRINT)) {
            registry.append("Bitmap", ParcelFileDescriptor.class, Bitmap.class, new ParcelFileDescriptorBitmapDecoder(downsampler));
        }
        // Within the "Bitmap" bucket, decoders are tried in the order they were appended, so the
        // video-frame decoder comes after the downsampler one from 154.
        registry.append("Bitmap", ParcelFileDescriptor.class, Bitmap.class, descriptorDecoder);
        registry.append("Bitmap", AssetFileDescriptor.class, Bitmap.class, VideoDecoder.asset(bitmapPool));
        Class bitmapClass = Bitmap.class;
        // UnitModelLoader passes a model through unchanged as its data. A Bitmap given as the
        // model therefore reaches UnitBitmapDecoder, which wraps it without decoding. The same
        // pass-through is used for GifDecoder, File, Uri and Drawable models.
        registry.append(bitmapClass, bitmapClass, UnitModelLoader.Factory.getInstance());
        registry.append("Bitmap", Bitmap.class, Bitmap.class, new UnitBitmapDecoder());
        registry.append(Bitmap.class, bitmapEncoder);
        // Each BitmapDrawable decoder wraps one of the Bitmap decoders built above. This way
        // ByteBuffer, InputStream and descriptor data decode the same way whether a Bitmap or a
        // BitmapDrawable is requested.
        registry.append("BitmapDrawable", ByteBuffer.class, BitmapDrawable.class, new BitmapDrawableDecoder(resources, byteBufferDecoder));
        registry.append("BitmapDrawable", InputStream.class, BitmapDrawable.class, new BitmapDrawableDecoder(resources, streamDecoder));
        registry.append("BitmapDrawable", ParcelFileDescriptor.class, BitmapDrawable.class, new BitmapDrawableDecoder(resources, descriptorDecoder));
        registry.append(BitmapDrawable.class, new BitmapDrawableEncoder(bitmapPool, bitmapEncoder));
        registry.append("Animation", InputStream.class, GifDrawable.class, new StreamGifDecoder(headerParsers, animationDecoder, arrayPool));
        registry.append("Animation", ByteBuffer.class, GifDrawable.class, animationDecoder);
        registry.append(GifDrawable.class, new GifDrawableEncoder());
        registry.append(GifDecoder.class, GifDecoder.class, UnitModelLoader.Factory.getInstance());
        // Turns a frame taken from a GifDecoder model into a Bitmap, using bitmapPool for the
        // pixels.
        registry.append("Bitmap", GifDecoder.class, Bitmap.class, new GifFrameResourceDecoder(bitmapPool));
        registry.append("legacy_append", Uri.class, Drawable.class, uriDrawableDecoder);
        // Builds on the same uriDrawableDecoder instance as 171: a resource Uri is first decoded
        // to a Drawable and then converted to a Bitmap.
        registry.append("legacy_append", Uri.class, Bitmap.class, new ResourceBitmapDecoder(uriDrawableDecoder, bitmapPool));
        // Rewinders let Glide reset ByteBuffer, InputStream and, outside Robolectric, descriptor
        // data back to the start, so each decoder in a chain can read the same data from the
        // beginning.
        registry.register(new ByteBufferRewinder.Factory());
        registry.append(File.class, ByteBuffer.class, new ByteBufferFileLoader.Factory());
        registry.append(File.class, InputStream.class, new FileLoader.StreamFactory());
        registry.append("legacy_append", File.class, File.class, new FileDecoder());
        registry.append(File.class, ParcelFileDescriptor.class, new FileLoader.FileDescriptorFactory());
        registry.append(File.class, File.class, UnitModelLoader.Factory.getInstance());
        registry.register(new InputStreamRewinder.Factory(arrayPool));
        if (!("robolectric".equals(Build.FINGERPRINT))) {
            registry.register(new ParcelFileDescriptorRewinder.Factory());
        }

        ModelLoaderFactory<Integer, InputStream> streamFactory = DirectResourceLoader.inputStreamFactory(context);
        ModelLoaderFactory<Integer, AssetFileDescriptor> descriptorFactory = DirectResourceLoader.assetFileDescriptorFactory(context);
        ModelLoaderFactory<Integer, Drawable> drawableFactory = DirectResourceLoader.drawableFactory(context);
        // Integer.TYPE is the primitive int class. Registering both keys lets a resource id passed
        // as int or as Integer match the same factory.
        registry.append(Integer.TYPE, InputStream.class, streamFactory);
        registry.append(Integer.class, InputStream.class, streamFactory);
        registry.append(Integer.TYPE, AssetFileDescriptor.class, descriptorFactory);
        registry.append(Integer.class, AssetFileDescriptor.class, descriptorFactory);
        registry.append(Integer.TYPE, Drawable.class, drawableFactory);
        registry.append(Integer.class, Drawable.class, drawableFactory);
        registry.append(Uri.class, InputStream.class, ResourceUriLoader.newStreamFactory(context));
        registry.append(Uri.class, AssetFileDescriptor.class, ResourceUriLoader.newAssetFileDescriptorFactory(context));
        ResourceLoader.UriFactory uriFactory = new ResourceLoader.UriFactory(resources);
        ResourceLoader.AssetFileDescriptorFactory assetDescriptorFactory = new ResourceLoader.AssetFileDescriptorFactory(resources);
        ResourceLoader.StreamFactory resourceStreamFactory = new ResourceLoader.StreamFactory(resources);
        // These ResourceLoader factories are appended after the DirectResourceLoader ones for the
        // same Integer keys, so they are tried later.
        registry.append(Integer.class, Uri.class, uriFactory);
        registry.append(Integer.TYPE, Uri.class, uriFactory);
        registry.append(Integer.class, AssetFileDescriptor.class, assetDescriptorFactory);
        registry.append(Integer.TYPE, AssetFileDescriptor.class, assetDescriptorFactory);
        registry.append(Integer.class, InputStream.class, resourceStreamFactory);
        registry.append(Integer.TYPE, InputStream.class, resourceStreamFactory);
        // DataUrlLoader handles "data:" URIs given either as a String or as a Uri. StringLoader
        // turns other strings into a Uri and hands them on to the Uri loaders registered here.
        registry.append(String.class, InputStream.class, new DataUrlLoader.StreamFactory());
        registry.append(Uri.class, InputStream.class, new DataUrlLoader.StreamFactory());
        registry.append(String.class, InputStream.class, new StringLoader.StreamFactory());
        registry.append(String.class, ParcelFileDescriptor.class, new StringLoader.FileDescriptorFactory());
        registry.append(String.class, AssetFileDescriptor.class, new StringLoader.AssetFileDescriptorFactory());
        registry.append(Uri.class, InputStream.class, new AssetUriLoader.StreamFactory(context.getAssets()));
        registry.append(Uri.class, AssetFileDescriptor.class, new AssetUriLoader.FileDescriptorFactory(context.getAssets()));
        registry.append(Uri.class, InputStream.class, new MediaStoreImageThumbLoader.Factory(context));
        registry.append(Uri.class, InputStream.class, new MediaStoreVideoThumbLoader.Factory(context));
        // The media-store loaders for scoped storage are added only on API 29 and up, ahead of the
        // general ContentResolver loaders at 217 to 219.
        if (Build.VERSION.SDK_INT >= 29) {
            registry.append(Uri.class, InputStream.class, new QMediaStoreUriLoader.InputStreamFactory(context));
            registry.append(Uri.class, ParcelFileDescriptor.class, new QMediaStoreUriLoader.FileDescriptorFactory(context));
        }
        registry.append(Uri.class, InputStream.class, new UriLoader.StreamFactory(contentResolver));
        registry.append(Uri.class, ParcelFileDescriptor.class, new UriLoader.FileDescriptorFactory(contentResolver));
        registry.append(Uri.class, AssetFileDescriptor.class, new UriLoader.AssetFileDescriptorFactory(contentResolver));
        // UrlUriLoader and UrlLoader convert their models to GlideUrl, so network fetches end at
        // the HttpGlideUrlLoader registered at 223.
        registry.append(Uri.class, InputStream.class, new UrlUriLoader.StreamFactory());
        registry.append(URL.class, InputStream.class, new UrlLoader.StreamFactory());
        registry.append(Uri.class, File.class, new MediaStoreFileLoader.Factory(context));
        registry.append(GlideUrl.class, InputStream.class, new HttpGlideUrlLoader.Factory());
        registry.append(byte[].class, ByteBuffer.class, new ByteArrayLoader.ByteBufferFactory());
        registry.append(byte[].class, InputStream.class, new ByteArrayLoader.StreamFactory());
        registry.append(Uri.class, Uri.class, UnitModelLoader.Factory.getInstance());
        registry.append(Drawable.class, Drawable.class, UnitModelLoader.Factory.getInstance());
        registry.append("legacy_append", Drawable.class, Drawable.class, new UnitDrawableDecoder());
        // Transcoders convert a decoded resource into the requested class, for example a Bitmap
        // into a BitmapDrawable or into byte[].
        registry.register(Bitmap.class, BitmapDrawable.class, new BitmapDrawableTranscoder(resources));
        registry.register(Bitmap.class, byte[].class, bitmapBytesTranscoder);
        // Reuses the transcoders created at 146 and 147. A Drawable is turned into bytes through
        // the Bitmap path or the GifDrawable path, depending on what it holds.
        registry.register(Drawable.class, byte[].class, new DrawableBytesTranscoder(bitmapPool, bitmapBytesTranscoder, animationBytesTranscoder));
        registry.register(GifDrawable.class, byte[].class, animationBytesTranscoder);

        // A further ByteBuffer decoder that extracts a video frame. Being in "legacy_append", it
        // is tried after the bucketed ByteBuffer decoders above.
        ResourceDecoder byteBufferBitmapDecoder = VideoDecoder.byteBuffer(bitmapPool);
        registry.append("legacy_append", ByteBuffer.class, Bitmap.class, byteBufferBitmapDecoder);
        registry.append("legacy_append", ByteBuffer.class, BitmapDrawable.class, new BitmapDrawableDecoder(resources, byteBufferBitmapDecoder));

        // Each module in list then adds its own components to the registry.
        Iterator iterator = list.iterator();
        // The modules run after every default has been registered, so what they append comes last.
        // Any entry in list that is not a GlideModule makes the cast throw ClassCastException.
        while (iterator.hasNext()) {
            ((GlideModule) iterator.next()).registerComponents(context, glide, registry);
        }

        return registry;
    }

    /**
     * When the attribute points to a resource, that resource is read as a colour. Otherwise the
     * raw TypedValue data is returned, and defaultValue is used only when the attribute does not
     * resolve at all.
     */
    public static int resolveAttrInt(Context context, int attrId, int defaultValue) {
        TypedValue resolved = MaterialAttributes.resolve(context, attrId);

        Integer value = null;
        if (resolved != null) {
            int resId = resolved.resourceId;
            value = (resId != 0) ? ContextCompat.getColor(context, resId) : resolved.data;
        }

        if (value != null) return value;
        return defaultValue;
    }

    public abstract InputFilter[] applyInputFilters(InputFilter[] inputFilters);

    public static int resolveViewAttr(View view, int attrId) {
        Context context = view.getContext();
        String namespace = view.getClass().getCanonicalName();
        // resolveOrThrow throws, naming the view's class, when the attribute is missing. Its
        // result is discarded; it serves as a guard so that the resolve on the next line is not
        // null.
        MaterialAttributes.resolveOrThrow(context, attrId, namespace);
        TypedValue resolved = MaterialAttributes.resolve(context, attrId);
        int resId = resolved.resourceId;
        return (resId != 0) ? ContextCompat.getColor(context, resId) : resolved.data;
    }

    /**
     * Maps a single-bit flag to its bit position. For example, 16 = 1<<4 returns 4. Zero, combined
     * bits such as 3, and any value above 256 throw IllegalArgumentException.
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
                throw new IllegalArgumentException("type needs to be >= FIRST and <= LAST, type=" + type);
        }
    }

    // True when the colour's relative luminance is above 50%.
    public static boolean isLightColor(int color) {
        boolean light = false;
        // A colour int of exactly 0 (transparent black) returns false without any work. For every
        // other colour the alpha channel is ignored.
        if (color != 0) {
            ThreadLocal threadLocal = tempXyz;
            double[] xyz = (double[]) threadLocal.get();
            // The scratch array is per thread and shared through AppUtils.tempXyz. Another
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
            // Each channel is converted from sRGB to linear light. For example, white has 255/255
            // = 1.0, which stays 1.0, and a value of 128 gives 0.502, which becomes
            // ((0.502+0.055)/1.055)^2.4 ≈ 0.216.
            double redValue = red / 255.0;
            double redLinear = redValue < 0.04045d ? redValue / 12.92d : Math.pow((redValue + 0.055d) / 1.055d, 2.4d);
            double greenValue = green / 255.0;
            double greenLinear = greenValue < 0.04045d ? greenValue / 12.92d : Math.pow((greenValue + 0.055d) / 1.055d, 2.4d);
            double blueValue = blue / 255.0;
            double blueLinear = blueValue < 0.04045d ? blueValue / 12.92d : Math.pow((blueValue + 0.055d) / 1.055d, 2.4d);
            // All three XYZ values are stored in the scratch array, but only Y, the relative
            // luminance, decides the result.
            xyz[0] = ((blueLinear * 0.1805d) + ((greenLinear * 0.3576d) + (redLinear * 0.4124d))) * 100.0d;
            double luminance = ((blueLinear * 0.0722d) + ((greenLinear * 0.7152d) + (redLinear * 0.2126d))) * 100.0d;
            xyz[1] = luminance;
            xyz[2] = ((blueLinear * 0.9505d) + ((greenLinear * 0.1192d) + (redLinear * 0.0193d))) * 100.0d;
            // For example, white gives Y = 100, and 100/100 = 1.0 > 0.5 makes it light. A mid grey
            // of 128 on each channel gives Y ≈ 21.6, so it is not light.
            if (luminance / 100.0d > 0.5d) {
                light = true;
            }
        }
        return light;
    }

    /**
     * An input type of 0 is InputType.TYPE_NULL, so this is true for any EditText that accepts
     * typed text of some class.
     */
    public static boolean hasInputType(EditText editText) {
        return editText.getInputType() != 0;
    }

    public abstract void setActivatedState(boolean activated);

    public abstract void setSelectedState(boolean selected);

    /**
     * Because the method is synchronized on the class, the check-then-store on the two static
     * fields cannot interleave between threads.
     */
    public static synchronized boolean isInstantApp2(Context context) {
        boolean isInstantApp;
        Context applicationContext = context.getApplicationContext();
        Context cachedContext = appContext;
        if (cachedContext != null) {
            Boolean cached = instantAppCache;
            // The cached answer is reused only when the caller's application context is the same
            // object as the cached one. Any other context causes a fresh query.
            if (cached != null && cachedContext == applicationContext) {
                return cached;
            }
        }
        // The cache is cleared before the query. If getPackageManager or isInstantApp throws, no
        // stale answer remains, and the next call queries again.
        instantAppCache = null;
        isInstantApp = applicationContext.getPackageManager().isInstantApp();
        instantAppCache = isInstantApp;
        appContext = applicationContext;
        return isInstantApp;
    }

    /**
     * Scales the overlay's alpha by fraction, rounding the result, and composites the overlay over
     * baseColor. For example, fraction 0.5 with an opaque overlay gives alpha round(127.5) = 128,
     * roughly an even mix.
     */
    public static int blendColor(float fraction, int baseColor, int overlayColor) {
        return ColorUtils.compositeColors(ColorUtils.setAlphaComponent(overlayColor, Math.round(Color.alpha(overlayColor) * fraction)), baseColor);
    }

    /**
     * Only forwards to buildClient, which throws UnsupportedOperationException unless a subclass
     * overrides it.
     */
    public Api.Client createClient(Context context, Looper looper, ClientSettings settings, Object options, GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener failedListener) {
        return buildClient(context, looper, settings, options, callbacks, failedListener);
    }

    public Api.Client buildClient(Context context, Looper looper, ClientSettings settings, Object options, GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener failedListener) {
        throw new UnsupportedOperationException("buildClient must be implemented");
    }

    /**
     * Joins the elements with "/" and adds no leading slash: ["a","b"] gives "a/b", while an empty
     * list gives "/". Any element that is not a String throws ClassCastException during the loop.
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
     * The limit of -1 keeps trailing empty pieces, and all empty pieces are then dropped. For
     * example, "/a//b/" gives [a, b], and both "" and "/" give an empty list, which joinPath turns
     * back into "/".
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
     * Encodes a nullable Boolean as 1 for true, 0 for false and -1 for null.
     */
    public static byte booleanToByte(Boolean bool) {
        byte result = -1;
        if (bool != null) {
            result = bool.booleanValue() ? (byte) 1 : (byte) 0;
        }
        return result;
    }

    /**
     * Inverse of booleanToByte. Any byte other than 0 or 1, including -1, maps to null.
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
     * The message is formatted only when the condition fails. The AssertionError is thrown
     * regardless of whether JVM assertions are enabled.
     */
    public static void ensure(boolean condition, String format, Object... args) {
        if (!condition) {
            throw new AssertionError("hardAssert failed: ".concat(String.format(format, args)));
        }
    }
}
