/*
 * Holds a few loosely typed fields that different methods cast to different types, so each caller
 * must fill them to match the methods it uses. One group reads and writes a request code, URL,
 * return scheme, notify flag and optional metadata as JSON. Another updates a notifications view
 * binding, reaching a Context through a weak reference. Another keeps two capped TreeSets of
 * Integer positions taken from views and trims them by key. The a0_2 methods look up a result per
 * quality: they prefer platform EncoderProfiles on API 31+, fall back to CamcorderProfile, check
 * the resolution against a quirk, and cache each answer, null included.
 */
package app.camera;

import app.device.PricingInfo;
import app.encoder.Api31Profiles;
import app.encoder.Api33Profiles;
import app.quirk.DeviceQuirkRegistry;
import app.ui.binding.NotificationsBinding;
import app.util2.AppUtilsKt;

import android.content.Context;
import android.content.res.Resources;
import android.media.CamcorderProfile;
import android.media.EncoderProfiles;
import android.media.MediaFormat;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.util.Pair;
import android.util.Size;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.camera.camera2.internal.compat.quirk.CamcorderProfileResolutionQuirk;
import androidx.camera.camera2.internal.compat.quirk.InvalidVideoProfilesQuirk;
import androidx.camera.core.impl.a0_2;
import androidx.camera.core.impl.b0_2;
import androidx.camera.core.impl.d_2;
import androidx.camera.core.impl.e_2;
import androidx.camera.core.impl.f_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.g0_2;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.NavigableSet;
import java.util.Objects;
import java.util.TreeSet;

import org.json.JSONException;
import org.json.JSONObject;

public final class CameraProfilesProvider implements a0_2 {

    /**
     * Cast per method: Uri in toJson, NotificationsBinding in updateViews and showError,
     * ChipsLayoutManager in addPairs, and a String camera id in o.
     */
    public Object profiles;
    /**
     * Used as the request code in JSON, as the count in updateViews, as the size cap in addPairs,
     * and as the CamcorderProfile camera id in o.
     */
    public int cameraId;
    /**
     * Return scheme String in JSON, TreeSet of Integer positions in getLast, removeFrom and
     * addPairs, and the PricingInfo quirk source in o.
     */
    public Object resultSet;
    /**
     * JSONObject in JSON, WeakReference to a Context in the view methods, TreeSet in removeFrom
     * and addPairs, and a HashMap cache from quality to result in o.
     */
    public Object metadata;
    /**
     * Notify flag in JSON and views; in addPairs, d and o it gates all work, and they return early
     * when it is false.
     */
    public boolean enabled;


    /**
     * requestCode, url and returnUrlScheme are required, and getInt or getString throws
     * JSONException when one is missing; metadata is null when absent and shouldNotify defaults to
     * true.
     */
    public static CameraProfilesProvider fromJson(String json) throws JSONException {
        JSONObject jsonObject = new JSONObject(json);

        int requestCodeInt = jsonObject.getInt("requestCode");
        String urlStr = jsonObject.getString("url");
        String backUrlScheme = jsonObject.getString("returnUrlScheme");
        JSONObject metadata = jsonObject.optJSONObject("metadata");
        boolean isNotificationsEnabled = jsonObject.optBoolean("shouldNotify", true);

        Uri url = Uri.parse(urlStr);

        CameraProfilesProvider companion = new CameraProfilesProvider();
        companion.profiles = url;
        companion.cameraId = requestCodeInt;
        companion.metadata = metadata;
        companion.resultSet = backUrlScheme;
        companion.enabled = isNotificationsEnabled;
        return companion;
    }

    /**
     * Writes the same keys that fromJson reads; metadata is left out when null, so a round trip
     * gives null again. profiles must hold a Uri and resultSet a String, or the casts throw.
     */
    public String toJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("requestCode", this.cameraId);
        jsonObject.put("url", ((Uri)this.profiles).toString());
        jsonObject.put("returnUrlScheme", ((String)this.resultSet));
        jsonObject.put("shouldNotify", this.enabled);
        JSONObject metadataObj = (JSONObject)this.metadata;
        if (metadataObj != null) {
            jsonObject.put("metadata", metadataObj);
        }
        String json = jsonObject.toString();
        return json;
    }

    /**
     * Does nothing without a binding. metadata must hold a WeakReference. If the Context has been
     * cleared, the count row is left as it was, but the notify row and the root are still updated.
     */
    public void updateViews() {
        NotificationsBinding binding = (NotificationsBinding)this.profiles;
        if (binding != null) {
            WeakReference appContextRef = (WeakReference)this.metadata;
            Context appContext = (Context)appContextRef.get();
            if (appContext != null) {
                int count = this.cameraId;
                RelativeLayout countRelLayout = (RelativeLayout) binding.countLayout;
                // Example: count 3 formats the plural string with 3 as both quantity and argument
                // and shows the row (0 is View.VISIBLE); a count of 0 or below hides it (8 is
                // View.GONE).
                if (count > 0) {
                    Resources resources = appContext.getResources();
                    String msg = resources.getQuantityString(2131820548, count, count);
                    TextView countText = (TextView) binding.countText;
                    countText.setText(msg);
                    countRelLayout.setVisibility(0);
                } else {
                    countRelLayout.setVisibility(8);
                }
            }

            boolean enabled = this.enabled;
            RelativeLayout notifyRelLayout = (RelativeLayout) binding.notifyLayout;
            if (enabled) {
                notifyRelLayout.setVisibility(0);
            } else {
                notifyRelLayout.setVisibility(8);
            }

            // The root is made visible on every call that has a binding, so this also reveals the
            // whole panel.
            ConstraintLayout notificationsLayout = (ConstraintLayout) binding.root;
            notificationsLayout.setVisibility(0);
        }
    }

    /**
     * resultSet must be a TreeSet of Integer; returns its greatest element, or null when it is
     * empty.
     */
    public Integer getLast() {
        TreeSet timestamps = (TreeSet)this.resultSet;
        boolean empty = timestamps.isEmpty();
        if (empty) {
            return null;
        } else {
            Object last = timestamps.last();
            return (Integer)last;
        }
    }

    /**
     * Reports support only when enabled and o yields a non-null result; the lookup also fills o's
     * cache for this quality.
     */
    @Override // androidx.camera.core.impl.a0_2
    public boolean d(int quality) {
        boolean enabled = this.enabled;
        if (!enabled) {
            return false;
        }
        return this.o(quality) != null;
    }

    /**
     * Drops every position at or past key. Runs only when resultSet is non-empty; otherwise
     * metadata is not touched either.
     */
    public void removeFrom(int key) {
        TreeSet profiles = (TreeSet)this.resultSet;
        if (profiles.isEmpty()) {
            return;
        }
        TreeSet headSet = (TreeSet)this.metadata;
        NavigableSet tailSet = headSet.tailSet(key, true);
        Iterator iterator = tailSet.iterator();
        while (iterator.hasNext()) {
            iterator.next();
            iterator.remove();
        }

        // The cut in resultSet starts at the greatest metadata entry below key, or at key itself
        // if there is none. Example: metadata {0,5,10}, resultSet {4,9,14}, key 10: metadata
        // becomes {0,5}, lower gives 5, and resultSet loses 9 and 14, leaving {4}.
        TreeSet metadata = (TreeSet)this.metadata;
        Integer nearestKeyInt = (Integer) metadata.lower(key);
        int start = nearestKeyInt == null ? key : (int)nearestKeyInt;

        TreeSet headSet2 = (TreeSet)this.resultSet;
        NavigableSet tailSet2 = headSet2.tailSet(start, true);
        Iterator iterator2 = tailSet2.iterator();
        while (iterator2.hasNext()) {
            iterator2.next();
            iterator2.remove();
        }
    }

    public void showError() {
        NotificationsBinding binding = (NotificationsBinding)this.profiles;
        if (binding != null) {
            AppCompatImageView errorIcon = (AppCompatImageView) binding.errorIcon;
            errorIcon.setVisibility(0);
            WeakReference appContextRef = (WeakReference)this.metadata;
            Context appContext = (Context)appContextRef.get();
            if (appContext != null) {
                Resources resources = appContext.getResources();
                String titleText = resources.getString(2131952199);
                TextView errorTitle = (TextView) binding.errorTitle;
                errorTitle.setText(titleText);
                String msg = resources.getString(2131952181);
                TextView errorMessage = (TextView) binding.errorMessage;
                errorMessage.setText(msg);
            }

            RelativeLayout errorLayout = (RelativeLayout) binding.errorLayout;
            errorLayout.setVisibility(0);
        }

        this.updateViews();
    }

    /**
     * Records the g0_2.N values of the first and last views in pairs: the first goes into metadata
     * and the last into resultSet. Skipped when disabled or when pairs is empty; the second
     * element of each Pair must be a View.
     */
    public void addPairs(LinkedList pairs) {
        if ((this.enabled) && !(pairs.isEmpty())) {
            Object firstPair = pairs.get(0);
            Object lastPair = pairs.get(pairs.size() - 1);
            Pair firstTypedPair = (Pair) firstPair;
            View firstItem = (View)firstTypedPair.second;
            ChipsLayoutManager layoutManager = (ChipsLayoutManager)this.profiles;
            // getClass() throws a NullPointerException if profiles is null, so a
            // ChipsLayoutManager must be stored there.
            layoutManager.getClass();
            Pair lastTypedPair = (Pair) lastPair;
            int firstPos = g0_2.N(firstItem);
            View lastItem = (View)lastTypedPair.second;
            int lastPos = g0_2.N(lastItem);

            // cameraId is a cap checked before the add, and at most one smallest entry is dropped
            // per call. Example: cap 2 and a set of size 3: one entry is removed, then the add
            // brings the size back to 3.
            TreeSet profiles = (TreeSet)this.metadata;
            if ((profiles.size()) > (this.cameraId)) {
                TreeSet meta = (TreeSet)this.metadata;
                Integer firstKey = (Integer) meta.first();
                meta.remove(firstKey);
            }

            TreeSet metadata2 = (TreeSet)this.resultSet;
            boolean isSizeGreater = (metadata2.size()) > (this.cameraId);
            if (isSizeGreater) {
                TreeSet meta = (TreeSet)this.resultSet;
                Integer firstKey = (Integer) meta.first();
                meta.remove(firstKey);
            }

            TreeSet metadata = (TreeSet)this.metadata;
            Integer Firstpos = firstPos;
            metadata.add(Firstpos);
            TreeSet Metadata2 = (TreeSet)this.resultSet;
            Integer LastPos = lastPos;
            Metadata2.add(LastPos);
        }
    }

    /**
     * Returns null when disabled or when CamcorderProfile has no profile for this camera and
     * quality, then answers from the cache. containsKey is used instead of a null check, so cached
     * null results also return without a new lookup.
     */
    @Override // androidx.camera.core.impl.a0_2
    public b0_2 o(int quality) {
        boolean enabled = this.enabled;
        b0_2 result = null;
        if (!enabled) {
            return null;
        } else if (!(CamcorderProfile.hasProfile(this.cameraId, quality))) {
            return null;
        } else if (((HashMap)this.metadata).containsKey(quality)) {
            return (b0_2)((HashMap)this.metadata).get(quality);
        } else {
            int apiLevel = Build.VERSION.SDK_INT;
            e_2 internalEncoderProfilesMaybe = null;
            // Cleared when the platform encoder profiles already decided the result
            boolean fallbackToCamcorder = true;
            // On API 31+, a null from the platform lookup ends the search with a null result. The
            // quirk, or a NullPointerException during conversion, sends the lookup to the
            // CamcorderProfile path instead.
            if (apiLevel >= 31) {
                String cameraId = (String)this.profiles;
                EncoderProfiles encoderProfiles = Api31Profiles.getProfiles(quality, cameraId);
                if (encoderProfiles == null) {
                    fallbackToCamcorder = false;
                } else if (DeviceQuirkRegistry.quirks.getQuirk(InvalidVideoProfilesQuirk.class) != null) {
                    AppUtilsKt.isLoggable(3, "Camera2EncoderProfilesProvider");
                } else {
                    try {
                       if ((Build.VERSION.SDK_INT) >= 33) {
                           internalEncoderProfilesMaybe = Api33Profiles.fromProfiles(encoderProfiles);
                       } else if ((apiLevel) >= 31) {
                           internalEncoderProfilesMaybe = Api31Profiles.fromProfiles(encoderProfiles);
                       } else {
                           StringBuilder builder = new StringBuilder();
                           builder.append("Unable to call from(EncoderProfiles) on API ");
                           builder.append(apiLevel);
                           builder.append(". Version 31 or higher required.");
                           String message = builder.toString();
                           throw new RuntimeException(message);
                       }
                       // Reached only when conversion succeeded, so the CamcorderProfile path is
                       // skipped.
                       fallbackToCamcorder = false;
                    } catch (NullPointerException e) {
                        int levelInt = 5;
                        String tag = "Camera2EncoderProfilesProvider";
                        AppUtilsKt.isLoggable(levelInt, tag);
                    }
                }
            }

            // A RuntimeException from CamcorderProfile.get is logged and leaves the profile null,
            // which yields a null result.
            if (fallbackToCamcorder) {
                CamcorderProfile camcorderProfile = null;
                try { camcorderProfile = CamcorderProfile.get(this.cameraId, quality); } catch (RuntimeException e) { int levelInt = 5; String tag = "Camera2EncoderProfilesProvider"; AppUtilsKt.isLoggable(levelInt, tag); }
                if (camcorderProfile != null) {
                    if (Build.VERSION.SDK_INT >= 31) {
                        AppUtilsKt.isLoggable(5, "EncoderProfilesProxyCompat");
                    }
                    int durationSec = camcorderProfile.duration;
                    int outputFormat = camcorderProfile.fileFormat;

                    int audioCodec = camcorderProfile.audioCodec;
                    String audioMime;
                    // Unknown audio codecs map to audio/none instead of throwing.
                    switch (audioCodec) {
                        case MediaRecorder.AudioEncoder.AMR_NB:
                            audioMime = "audio/3gpp";
                            break;
                        case MediaRecorder.AudioEncoder.AMR_WB:
                            audioMime = "audio/amr-wb";
                            break;
                        case MediaRecorder.AudioEncoder.AAC:
                        case MediaRecorder.AudioEncoder.HE_AAC:
                        case MediaRecorder.AudioEncoder.AAC_ELD:
                            audioMime = MediaFormat.MIMETYPE_AUDIO_AAC;
                            break;
                        case MediaRecorder.AudioEncoder.VORBIS:
                            audioMime = MediaFormat.MIMETYPE_AUDIO_VORBIS;
                            break;
                        case MediaRecorder.AudioEncoder.OPUS:
                            audioMime = MediaFormat.MIMETYPE_AUDIO_OPUS;
                            break;
                        default:
                            audioMime = "audio/none";
                            break;
                    }
                    int audioBitRate = camcorderProfile.audioBitRate;
                    int audioSampleRate = camcorderProfile.audioSampleRate;
                    int audioChannels = camcorderProfile.audioChannels;
                    int profileId;
                    // AAC variants get their MPEG-4 audio object type number; every other codec
                    // gets -1.
                    switch (audioCodec) {
                        case MediaRecorder.AudioEncoder.AAC: profileId = 2; break;
                        case MediaRecorder.AudioEncoder.HE_AAC: profileId = 5; break;
                        case MediaRecorder.AudioEncoder.AAC_ELD: profileId = 39; break;
                        default: profileId = -1; break;
                    }

                    // Video
                    int videoCodec = camcorderProfile.videoCodec;
                    String videoMime;
                    switch (videoCodec) {
                        case MediaRecorder.VideoEncoder.H263:
                            videoMime = "video/3gpp"; break;
                        case MediaRecorder.VideoEncoder.H264:
                            videoMime = MediaFormat.MIMETYPE_VIDEO_AVC; break;
                        case MediaRecorder.VideoEncoder.MPEG_4_SP:
                            videoMime = "video/mp4v-es"; break;
                        case MediaRecorder.VideoEncoder.VP8:
                            videoMime = "video/x-vnd.on2.vp8"; break;
                        case MediaRecorder.VideoEncoder.HEVC:
                            videoMime = MediaFormat.MIMETYPE_VIDEO_HEVC; break;
                        case 6:
                            videoMime = "video/x-vnd.on2.vp9"; break;
                        case 7:
                            videoMime = "video/dolby-vision"; break;
                        case 8:
                            videoMime = "video/av01"; break;
                        // Any other video codec maps to video/none.
                        default:
                            videoMime = "video/none"; break;
                    }
                    int videoBitRate = camcorderProfile.videoBitRate;
                    int videoFrameRate = camcorderProfile.videoFrameRate;
                    int videoFrameWidth = camcorderProfile.videoFrameWidth;
                    int videoFrameHeight = camcorderProfile.videoFrameHeight;

                    // The CamcorderProfile path always produces exactly one audio entry and one
                    // video entry.
                    List<d_2> audio = new ArrayList<>();
                    audio.add(new d_2(audioCodec, audioMime, audioBitRate, audioSampleRate, audioChannels, profileId));
                    List<f_2> video = new ArrayList<>();
                    video.add(new f_2(videoCodec, videoMime, videoBitRate, videoFrameRate, videoFrameWidth, videoFrameHeight, -1, 8, 0, 0));
                    internalEncoderProfilesMaybe = e_2.e(durationSec, outputFormat, audio, video);
                } else {
                    internalEncoderProfilesMaybe = null;
                }
            }

            // Resolution check: without the quirk, or with no video entries, the result is
            // accepted; otherwise the width and height of the first video entry must appear in the
            // quirk's list of supported sizes.
            if (internalEncoderProfilesMaybe != null) {
                CamcorderProfileResolutionQuirk registry = (CamcorderProfileResolutionQuirk) ((PricingInfo)this.resultSet).getQuirk(CamcorderProfileResolutionQuirk.class);
                boolean contains;
                List videoProfiles;
                if (registry != null && !(videoProfiles = internalEncoderProfilesMaybe.d).isEmpty()) {
                    f_2 first = (f_2) videoProfiles.get(0);
                    // The size list is fetched once through registry.a.g(34) and kept in
                    // registry.b; a null array becomes an empty list, which rejects every size.
                    if (registry.b == null) {
                        Size[] sizes = registry.a.g(34);
                        List supportedResolutions;
                        if (sizes != null) {
                            supportedResolutions = Arrays.asList((Size[]) sizes.clone());
                        } else {
                            supportedResolutions = Collections.emptyList();
                        }
                        registry.b = supportedResolutions;
                        Objects.toString(supportedResolutions);
                        AppUtilsKt.isLoggable(3, "CamcorderProfileResolutionQuirk");
                    }
                    Size videoProfileSize = new Size(first.e, first.f);
                    contains = new ArrayList<>(registry.b).contains(videoProfileSize);
                } else {
                    contains = true;
                }
                // A rejected size is replaced only for quality 1 or 0. Quality 1 takes the first
                // a0_2.p0 entry, in order, that yields a non-null result, and 0 scans p0 from the
                // end. Example: p0 [a, b, c] with o(a) null and o(b) non-null gives o(b) for 1.
                // Any other quality stays null.
                if (!contains) {
                    if ((quality) == 1) {
                        Iterator iterator = a0_2.p0.iterator();
                        while (iterator.hasNext()) {
                            Integer qualityValue = (Integer)iterator.next();
                            // Recursive calls cache their own qualities, so repeated fallbacks
                            // reuse earlier lookups.
                            b0_2 internalProfiles = this.o(qualityValue);
                            if (internalProfiles != null) {
                                result = internalProfiles;
                                break;
                            }
                        }
                    } else if ((quality) == 0) {
                        int i = a0_2.p0.size() - 1;
                        while (i >= 0) {
                            b0_2 internalProfiles = this.o((Integer) a0_2.p0.get(i));
                            i += -1;
                            if (internalProfiles != null) {
                                result = internalProfiles;
                                break;
                            }
                        }
                    }
                } else {
                    result = internalEncoderProfilesMaybe;
                }
            }

            // Every outcome past the cache check is stored, null included, so the next call with
            // this quality returns it directly.
            HashMap cache = (HashMap)this.metadata;
            cache.put(quality, result);
            return result;
        }
    }

}
