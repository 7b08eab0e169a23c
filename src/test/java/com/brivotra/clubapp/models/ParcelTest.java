/*
 * Checks that MemberData and ProfileData survive being passed between screens as Intent extras.
 * numberedFields gives a parcel of 55 numbered strings for each CREATOR to read. handOn sends the
 * record through a marshalled Bundle and then writes what comes back to a fresh parcel. Any
 * mismatch between the order of reading and writing shows up as the wrong number at some position.
 */
package com.brivotra.clubapp.models;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelTest {

    /** A parcel holding "field 0" to "field 54", in the order that the classes write them. */
    private static Parcel numberedFields() {
        Parcel parcel = Parcel.obtain();
        for (int i = 0; i < 55; i++) {
            parcel.writeString("field " + i);
        }
        parcel.setDataPosition(0);
        return parcel;
    }

    /** Hands the record on as an Intent extra, marshalled to bytes and back as between screens. */
    private static <T extends Parcelable> T handOn(T record, Class<T> type) {
        Parcel parcel = Parcel.obtain();
        parcel.writeBundle(new Intent().putExtra("record", record).getExtras());
        byte[] bytes = parcel.marshall();
        parcel = Parcel.obtain();
        parcel.unmarshall(bytes, 0, bytes.length);
        parcel.setDataPosition(0);
        // The class loader lets the Bundle find the record's CREATOR when it is read back from
        // bytes.
        T received = new Intent().putExtras(parcel.readBundle(type.getClassLoader())).getParcelableExtra("record", type);
        Parcel fields = Parcel.obtain();
        received.writeToParcel(fields, 0);
        fields.setDataPosition(0);
        for (int i = 0; i < 55; i++) {
            assertEquals("field " + i, fields.readString());
        }
        return received;
    }

    @Test
    public void memberAndProfileComeBackFieldForField() {
        MemberData member = handOn(MemberData.CREATOR.createFromParcel(numberedFields()), MemberData.class);
        assertEquals("field 0", member.getFamilyId());
        // MemberData holds the catalogue URL at field 53 and extra3 at 54; ProfileData holds them
        // the other way round.
        assertEquals("field 53", member.getCatalogueUrl());
        assertEquals("field 54", member.getExtra3());

        ProfileData profile = handOn(ProfileData.CREATOR.createFromParcel(numberedFields()), ProfileData.class);
        assertEquals("field 0", profile.getFamilyId());
        assertEquals("field 53", profile.getExtra3());
        assertEquals("field 54", profile.getCatalogueUrl());
    }
}
