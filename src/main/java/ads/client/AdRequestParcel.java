/*
 * Carries all parameters of one ad request across a Binder boundary as a SafeParcelable. The
 * constructor fills in empty defaults for two Bundles and one list, equals compares every field
 * but mediationExtrasParcel, and writeToParcel emits the 26 fields under ids 1 through 26 in the
 * same order as the constructor's parameters. Reading back is left to the ParcelCreator held in
 * CREATOR.
 */
package ads.client;

import android.location.Location;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class AdRequestParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AdRequestParcel> CREATOR = new ParcelCreator(7);
    public final String adUnitId;
    /**
     * Never null once constructed: a null argument becomes a new empty ArrayList.
     */
    public final List additionalIds;
    public final AdSizeInfo adSizeInfo;
    public final String appName;
    /**
     * Unlike extras and mediationExtras, customExtras keeps a null argument as null.
     */
    public final Bundle customExtras;
    public final long deadlineMillis;
    public final Bundle extras;
    public final boolean testMode;
    public final String contentUrl;
    public final Bundle mediationExtras;
    /**
     * Written as field 19 but ignored by equals and hashCode.
     */
    public final MediationExtrasParcel mediationExtrasParcel;
    public final int maxAdCount;
    public final String mediationId;
    public final List testDeviceIds;
    public final int tagLevel;
    public final boolean childDirected;
    public final int version;
    public final int requestType;
    public final String publisherId;
    public final String locationProvider;
    public final Location location;
    public final int maxAdSize;
    public final boolean personalized;
    public final int requestFlags;
    public final List contentKeywords;
    public final long timestampMillis;

    /**
     * Parameters appear in the same order as the field ids written by writeToParcel: version is id
     * 1, timestampMillis id 2, through deadlineMillis at id 26. Apart from the three defaults
     * below, every argument is stored as given, including null.
     */
    public AdRequestParcel(int version, long timestampMillis, Bundle extras, int requestFlags, List contentKeywords, boolean childDirected, int tagLevel, boolean testMode, String contentUrl, AdSizeInfo adSizeInfo, Location location, String locationProvider, Bundle mediationExtras, Bundle customExtras, List testDeviceIds, String publisherId, String mediationId, boolean personalized, MediationExtrasParcel mediationExtrasParcel, int requestType, String adUnitId, List additionalIds, int maxAdSize, String appName, int maxAdCount, long deadlineMillis) {
        this.version = version;
        this.timestampMillis = timestampMillis;
        // Because null becomes an empty Bundle, requests built with null and with an empty Bundle
        // compare equal, and the field is always written rather than skipped.
        this.extras = extras == null ? new Bundle() : extras;
        this.requestFlags = requestFlags;
        this.contentKeywords = contentKeywords;
        this.childDirected = childDirected;
        this.tagLevel = tagLevel;
        this.testMode = testMode;
        this.contentUrl = contentUrl;
        this.adSizeInfo = adSizeInfo;
        this.location = location;
        this.locationProvider = locationProvider;
        this.mediationExtras = mediationExtras == null ? new Bundle() : mediationExtras;
        this.customExtras = customExtras;
        this.testDeviceIds = testDeviceIds;
        this.publisherId = publisherId;
        this.mediationId = mediationId;
        this.personalized = personalized;
        this.mediationExtrasParcel = mediationExtrasParcel;
        this.requestType = requestType;
        this.adUnitId = adUnitId;
        this.additionalIds = additionalIds == null ? new ArrayList() : additionalIds;
        this.maxAdSize = maxAdSize;
        this.appName = appName;
        this.maxAdCount = maxAdCount;
        this.deadlineMillis = deadlineMillis;
    }

    /**
     * Bundles are compared with Objects.checkBundlesEquality and other objects with Objects.equal.
     * mediationExtrasParcel takes no part, so two requests that differ only there compare equal.
     * Any object that is not an AdRequestParcel, including null, gives false.
     */
    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof AdRequestParcel)) {
            return false;
        }
        AdRequestParcel adRequestParcel = (AdRequestParcel) obj;
        // The && chain stops at the first differing field; Bundles need checkBundlesEquality
        // because Bundle does not override equals.
        return this.version == adRequestParcel.version && this.timestampMillis == adRequestParcel.timestampMillis && Objects.checkBundlesEquality(this.extras, adRequestParcel.extras) && this.requestFlags == adRequestParcel.requestFlags && Objects.equal(this.contentKeywords, adRequestParcel.contentKeywords) && this.childDirected == adRequestParcel.childDirected && this.tagLevel == adRequestParcel.tagLevel && this.testMode == adRequestParcel.testMode && Objects.equal(this.contentUrl, adRequestParcel.contentUrl) && Objects.equal(this.adSizeInfo, adRequestParcel.adSizeInfo) && Objects.equal(this.location, adRequestParcel.location) && Objects.equal(this.locationProvider, adRequestParcel.locationProvider) && Objects.checkBundlesEquality(this.mediationExtras, adRequestParcel.mediationExtras) && Objects.checkBundlesEquality(this.customExtras, adRequestParcel.customExtras) && Objects.equal(this.testDeviceIds, adRequestParcel.testDeviceIds) && Objects.equal(this.publisherId, adRequestParcel.publisherId) && Objects.equal(this.mediationId, adRequestParcel.mediationId) && this.personalized == adRequestParcel.personalized && this.requestType == adRequestParcel.requestType && Objects.equal(this.adUnitId, adRequestParcel.adUnitId) && Objects.equal(this.additionalIds, adRequestParcel.additionalIds) && this.maxAdSize == adRequestParcel.maxAdSize && Objects.equal(this.appName, adRequestParcel.appName) && this.maxAdCount == adRequestParcel.maxAdCount && this.deadlineMillis == adRequestParcel.deadlineMillis;
    }

    /**
     * Covers the fields of equals in the same order, except the Bundles, which hash by identity, and likewise leaves out
     * mediationExtrasParcel.
     */
    @Override
    public final int hashCode() {
        // Because the Bundles are absent from the array, two requests whose Bundles hold the same
        // content but are different objects still hash alike, as equals requires; null entries
        // such as a missing location count as 0 in Arrays.hashCode.
        return Arrays.hashCode(new Object[]{Integer.valueOf(this.version), Long.valueOf(this.timestampMillis), Integer.valueOf(this.requestFlags), this.contentKeywords, Boolean.valueOf(this.childDirected), Integer.valueOf(this.tagLevel), Boolean.valueOf(this.testMode), this.contentUrl, this.adSizeInfo, this.location, this.locationProvider, this.testDeviceIds, this.publisherId, this.mediationId, Boolean.valueOf(this.personalized), Integer.valueOf(this.requestType), this.adUnitId, this.additionalIds, Integer.valueOf(this.maxAdSize), this.appName, Integer.valueOf(this.maxAdCount), Long.valueOf(this.deadlineMillis)});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // beginObjectHeader returns the position where the object starts; finishObjectHeader at
        // the end uses it to back-fill the total length, so every field write has to sit between
        // the two calls.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // Each hand-written header packs the payload size in bytes into the upper 16 bits and the
        // field id into the lower 16: 4 << 16 | 1 = 262145 announces a 4-byte int for id 1, and 8
        // << 16 | 2 = 524290 an 8-byte long for id 2.
        parcel.writeInt(4 << 16 | 1);
        parcel.writeInt(this.version);
        parcel.writeInt(8 << 16 | 2);
        parcel.writeLong(this.timestampMillis);
        // The trailing false makes the SafeParcelWriter helpers skip a null value entirely, so a
        // null contentUrl or customExtras leaves its id absent from the parcel instead of writing
        // a null marker.
        SafeParcelWriter.writeBundle(parcel, 3, this.extras, false);
        parcel.writeInt(4 << 16 | 4);
        parcel.writeInt(this.requestFlags);
        // contentKeywords, testDeviceIds and additionalIds are raw Lists written as string lists,
        // so they are expected to hold Strings.
        SafeParcelWriter.writeStringList(parcel, 5, this.contentKeywords, false);
        parcel.writeInt(4 << 16 | 6);
        // Booleans travel as an int, 1 for true and 0 for false, each under its own 4-byte header.
        parcel.writeInt(this.childDirected ? 1 : 0);
        parcel.writeInt(4 << 16 | 7);
        parcel.writeInt(this.tagLevel);
        parcel.writeInt(4 << 16 | 8);
        parcel.writeInt(this.testMode ? 1 : 0);
        SafeParcelWriter.writeString(parcel, 9, this.contentUrl, false);
        SafeParcelWriter.writeParcelable(parcel, 10, this.adSizeInfo, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 11, this.location, flags, false);
        SafeParcelWriter.writeString(parcel, 12, this.locationProvider, false);
        SafeParcelWriter.writeBundle(parcel, 13, this.mediationExtras, false);
        SafeParcelWriter.writeBundle(parcel, 14, this.customExtras, false);
        SafeParcelWriter.writeStringList(parcel, 15, this.testDeviceIds, false);
        SafeParcelWriter.writeString(parcel, 16, this.publisherId, false);
        SafeParcelWriter.writeString(parcel, 17, this.mediationId, false);
        parcel.writeInt(4 << 16 | 18);
        parcel.writeInt(this.personalized ? 1 : 0);
        SafeParcelWriter.writeParcelable(parcel, 19, this.mediationExtrasParcel, flags, false);
        parcel.writeInt(4 << 16 | 20);
        parcel.writeInt(this.requestType);
        SafeParcelWriter.writeString(parcel, 21, this.adUnitId, false);
        SafeParcelWriter.writeStringList(parcel, 22, this.additionalIds, false);
        parcel.writeInt(4 << 16 | 23);
        parcel.writeInt(this.maxAdSize);
        SafeParcelWriter.writeString(parcel, 24, this.appName, false);
        parcel.writeInt(4 << 16 | 25);
        parcel.writeInt(this.maxAdCount);
        parcel.writeInt(8 << 16 | 26);
        parcel.writeLong(this.deadlineMillis);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
