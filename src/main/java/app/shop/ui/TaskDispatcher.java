/*
 * Implements many single-method callback interfaces in one class, with an integer kind, chosen at
 * construction, deciding which branch each callback takes. Kind numbers are read separately by
 * each interface, so one number can mean different things. For example, createComponent uses 0 to
 * 7, rankCodec 18, onResult 10 and 11, and mapStatusCode 7, and each sends other values to its
 * default. apply, release, createExtractors and collect ignore kind and act the same for every
 * instance. A static helper also picks a media extractor from a format's MIME type.
 */
package app.shop.ui;

import android.net.Uri;

import androidx.appcompat.widget.c4_2;

import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import registrars.TransportRegistrar;
import com.google.firebase.dynamiclinks.internal.FirebaseDynamicLinkRegistrar;
import registrars.FirebaseInstallationsRegistrar;
import registrars.FirebaseMessagingRegistrar;
import com.zalrivel.imagepicker.imagepicker.activity.camera.CameraPickerActivity;
import com.zalrivel.imagepicker.imagepicker.activity.customgallery.GalleryPickerCustomActivity;
import com.zalrivel.imagepicker.imagepicker.activity.dialog.DialogLauncherActivity;
import com.zalrivel.imagepicker.imagepicker.activity.nativegallery.GalleryMultiPickerNativeActivity;
import com.zalrivel.imagepicker.imagepicker.activity.nativegallery.GallerySinglePickerActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

import media.Format;

import mediautil.MimeTypes;
import mediautil.OutputTag;
import mediautil.Util;
import mediautil.ExtractorTag;

import playback.ReleasableHolder;

import kotlin.jvm.internal.Intrinsics;

import extractor.Extractor;
import extractor.ExtractorsFactory;
import extractor.TrackOutput;

import chunk.ExtractorTrack;
import rawcc.RawCcExtractor;
import matroska.MatroskaExtractor;
import mp4.FragmentedMp4Extractor;
import container.DefaultExtractor;

import codec.CodecInfo;
import codec.CodecPatterns;
import codec.CodecSelector;

import platforminfo.ComponentRegistry;
import platforminfo.ComponentImpl;
import platforminfo.Dependency;
import platforminfo.SingletonHolder;

import components.Filter;
import components.LazyValue;
import components.ServiceBinder;

import tasks.ResultHandler;
import tasks.StatusRequest;

import provider.ProviderFactory;
import tracks.TrackListener;
import lifecycle.Lifecycle;
import playeroptions.Options;
import messaging.Defaults;
import picker.PickerCallback;
import app.network.JsonCallback;
import app.network.JsonResultCallback;
import pickerresult.Target;
import executors.Noop;
import entries.ExcludedEntry;

public final class TaskDispatcher implements Releasable, ComponentRegistry, Filter, ResultHandler, JsonResultCallback, JsonCallback, PickerCallback, OutputTag, ProviderFactory, ExtractorsFactory, TrackListener, CodecSelector, Lifecycle, ServiceBinder, ExtractorTag {
    /**
     * Fixed per instance; a value a callback has no case for takes that callback's default branch,
     * so kind 3 in rankCodec ranks codecs the same way kind 0 does.
     */
    public final int kind;

    /**
     * Picks the extractor from format.mimeType and wraps it together with the track type and
     * format. Among text MIME types only raw closed captions are handled, and any other text type
     * returns null, so callers must cope with a null track. WebM and Matroska types, whether
     * audio, video or application, get a Matroska extractor. Every other type falls to fragmented
     * MP4, which also receives the caption formats and the track output.
     */
    public static ExtractorTrack createExtractor(int trackType, Format format, boolean enableEmsgTrack, ArrayList closedCaptionFormats, TrackOutput trackOutput) {
        Extractor extractor;
        String mimeType = format.mimeType;
        if (MimeTypes.isText(mimeType)) {
            if (!"application/x-rawcc".equals(mimeType)) {
                return null;
            }
            extractor = new RawCcExtractor(format);
        } else {
            // Matching is by prefix, so a type with parameters after it still matches; for example
            // "video/webm; codecs=vp9" picks Matroska.
            if (mimeType != null ? mimeType.startsWith("video/webm") || mimeType.startsWith("audio/webm") || mimeType.startsWith("application/webm") || mimeType.startsWith("video/x-matroska") || mimeType.startsWith("audio/x-matroska") || mimeType.startsWith("application/x-matroska") : false) {
                extractor = new MatroskaExtractor(1);
            } else {
                // Flag value 4 when enableEmsgTrack is set, otherwise 0.
                extractor = new FragmentedMp4Extractor(enableEmsgTrack ? 4 : 0, null, null, closedCaptionFormats, trackOutput);
            }
        }
        return new ExtractorTrack(extractor, trackType, format);
    }

    @Override
    public final boolean apply(Object obj) {
        // Accepts every object except ExcludedEntry instances; null is accepted because instanceof
        // is false for null.
        return !(obj instanceof ExcludedEntry);
    }

    @Override
    public final void dispose() {
    }

    @Override
    public final void release(Object holder) {
        // Every kind takes the same path, so holder must be a ReleasableHolder or the cast throws
        // ClassCastException.
        switch (this.kind) {
            default:
                ((ReleasableHolder) holder).releasable.dispose();
                return;
        }
    }

    @Override
    public final void onResult(JSONObject response) {
        // A null response is ignored, and a JSON error in any branch is caught and printed, never
        // thrown. Kind 10 reads status leniently with optInt. Kind 11 requires both status and
        // message through getInt and getString.
        switch (this.kind) {
            case 10:
                if (response != null) {
                    try {
                        response.optInt("status");
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                return;
            case 11:
                if (response != null) {
                    try {
                        response.getInt("status");
                        response.getString("message");
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                return;
            default:
                if (response != null) {
                    try {
                        // For every other kind, only status 1 goes on to walk address_list; optInt
                        // gives 0 when status is missing, so a missing status skips the walk.
                        int status = response.optInt("status");
                        response.optString("message");
                        if (status == 1) {
                            ArrayList addresses = new ArrayList();
                            // A missing address_list array, or an entry without name, throws
                            // JSONException, which the catch below prints.
                            JSONArray addressList = response.getJSONArray("address_list");
                            for (int i = 0; i < addressList.length(); i++) {
                                JSONObject address = addressList.getJSONObject(i);
                                HashMap hashMap = new HashMap();
                                hashMap.put("name", address.getString("name"));
                                addresses.add(hashMap);
                            }
                            return;
                        }
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                return;
        }
    }

    @Override
    public final void handle(Object obj) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNull(obj);
                throw null;
            case 1:
                Intrinsics.checkNotNull(obj);
                throw null;
            case 2:
                Intrinsics.checkNotNull(obj);
                throw null;
            default:
                Intrinsics.checkNotNull(obj);
                throw null;
        }
    }

    @Override
    public final void onPick(Target target) {
        switch (this.kind) {
            case 14:
                PickerCallback cameraCallback = CameraPickerActivity.pickerCallback;
                return;
            case 15:
                PickerCallback customGalleryCallback = GalleryPickerCustomActivity.X;
                return;
            case 16:
                PickerCallback dialogCallback = DialogLauncherActivity.pickerCallback;
                return;
            case 17:
                PickerCallback multiPickerCallback = GalleryMultiPickerNativeActivity.pickerCallback;
                return;
            default:
                PickerCallback singlePickerCallback = GallerySinglePickerActivity.pickerCallback;
                return;
        }
    }

    @Override
    public final int rankCodec(Object info) {
        int i = this.kind;
        // The cast throws ClassCastException if info is not a CodecInfo.
        CodecInfo codecInfo = (CodecInfo) info;
        switch (i) {
            case 18:
                Pattern pattern = CodecPatterns.pattern;
                String name = codecInfo.name;
                // For kind 18, names starting with OMX.google or c2.android score 1. The one raw
                // audio decoder name scores -1 below API 26 and 0 from API 26 on. All other names
                // score 0. For example, c2.android.aac.decoder scores 1, and the raw decoder
                // scores -1 on API 25.
                return (!name.startsWith("OMX.google") && !name.startsWith("c2.android")) ? (Util.SDK_INT < 26 && name.equals("OMX.MTK.AUDIO.DECODER.RAW")) ? -1 : 0 : 1;
            default:
                Pattern pattern2 = CodecPatterns.pattern;
                // Every kind other than 18 gives 1 only to names starting with OMX.google, so
                // c2.android names score 0 here.
                return codecInfo.name.startsWith("OMX.google") ? 1 : 0;
        }
    }

    @Override
    public final Object mapStatusCode(StatusRequest statusRequest) {
        int i = this.kind;
        switch (i) {
            case 7:
                Object obj = Defaults.value;
                return 403;
            default:
                Object obj2 = Defaults.value;
                return -1;
        }
    }

    public TaskDispatcher(int kind) {
        this.kind = kind;
    }

    public TaskDispatcher(Options options, boolean z, int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createComponent(c4_2 componentContainer) {
        int i = this.kind;
        switch (i) {
            case 0:
                return ExecutorsRegistrar.a.get();
            case 1:
                return ExecutorsRegistrar.c.get();
            case 2:
                return ExecutorsRegistrar.b.get();
            case 3:
                LazyValue scheduler = ExecutorsRegistrar.a;
                return Noop.INSTANCE;
            case 4:
                return TransportRegistrar.a(componentContainer);
            case 5:
                return FirebaseDynamicLinkRegistrar.a(componentContainer);
            case 6:
                return FirebaseInstallationsRegistrar.a(componentContainer);
            case 7:
                return FirebaseMessagingRegistrar.a(componentContainer);
            default:
                Set set = componentContainer.g(Dependency.class);
                // Double-checked locking creates the shared SingletonHolder only once. Once
                // instance is set, the first read lets callers skip the lock. The second read
                // inside the lock stops two threads that both saw null from each making a holder.
                SingletonHolder singletonHolder = SingletonHolder.instance;
                if (singletonHolder == null) {
                    synchronized (SingletonHolder.class) {
                        singletonHolder = SingletonHolder.instance;
                        if (singletonHolder == null) {
                            singletonHolder = new SingletonHolder(0);
                            SingletonHolder.instance = singletonHolder;
                        }
                    }
                }
                return new ComponentImpl(set, singletonHolder);
        }
    }

    public final Extractor[] createDefaultExtractors() {
        return new Extractor[]{new DefaultExtractor()};
    }

    @Override
    public final Extractor[] createExtractors(Uri uri, Map map) {
        return createDefaultExtractors();
    }

    @Override
    public final List collect(ComponentRegistrar componentRegistrar) {
        return componentRegistrar.getComponents();
    }
}
