/*
 * Rebuilds a zzo object from a SafeParcel-formatted Parcel. createFromParcel reads the object
 * header to find where this object ends, then loops over tagged fields, storing each one in a
 * local chosen by its field id, and finally passes all locals to the zzo constructor by position.
 * Any field that never appears keeps its initial value, so those initial values act as the
 * format's defaults. newArray supplies the typed array that the Parcelable machinery asks for.
 */
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.measurement.internal.zzo;

import java.util.ArrayList;

import safeparcel.SafeParcelReader;

public final class AppMetadataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Each local is named after the parcel field id it is read from
        String field2 = null;
        // The returned value is the end offset that dataPosition is compared against below, so
        // reading stops at the end of this object rather than at the end of the parcel.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String field3 = null;
        String field4 = null;
        String field5 = null;
        String field8 = null;
        String field12 = null;
        String field19 = null;
        String field24 = null;
        Boolean field21 = null;
        ArrayList field23 = null;
        String field27 = null;
        String field35 = null;
        long field6 = 0;
        long field7 = 0;
        long field13 = 0;
        long field14 = 0;
        long field22 = 0;
        long field29 = 0;
        long field34 = 0;
        // Fields 9 and 16 default to true when absent, unlike the other booleans here, which
        // default to false.
        boolean field9 = true;
        boolean field10 = false;
        boolean field16 = true;
        int field15 = 0;
        boolean field18 = false;
        boolean field28 = false;
        int field32 = 0;
        // Field 11 defaults to -2147483648, the minimum int value widened to long, rather than to
        // zero when the parcel omits it.
        long field11 = -2147483648L;
        String field25 = "";
        // Fields 26, 31 and 36 start from the same empty-string default as field 25; strings are
        // immutable, so reassigning field25 in the loop does not change them.
        String field26 = field25;
        String field31 = field25;
        String field36 = field25;
        // Field 30 defaults to 100 when absent.
        int field30 = 100;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Casting to char keeps only the low 16 bits of the header as the field id; for
            // example, a header of 0x00040015 selects case 21. Ids with no case here, such as 1,
            // 17, 20 and 33, fall through to the default branch.
            switch ((char) header) {
                case 2:
                    field2 = SafeParcelReader.createString(header, parcel);
                    break;
                case 3:
                    field3 = SafeParcelReader.createString(header, parcel);
                    break;
                case 4:
                    field4 = SafeParcelReader.createString(header, parcel);
                    break;
                case 5:
                    field5 = SafeParcelReader.createString(header, parcel);
                    break;
                case 6:
                    field6 = SafeParcelReader.readLong(header, parcel);
                    break;
                case 7:
                    field7 = SafeParcelReader.readLong(header, parcel);
                    break;
                case 8:
                    field8 = SafeParcelReader.createString(header, parcel);
                    break;
                case 9:
                    field9 = SafeParcelReader.readBoolean(header, parcel);
                    break;
                case 10:
                    field10 = SafeParcelReader.readBoolean(header, parcel);
                    break;
                case 11:
                    field11 = SafeParcelReader.readLong(header, parcel);
                    break;
                case 12:
                    field12 = SafeParcelReader.createString(header, parcel);
                    break;
                case 13:
                    field13 = SafeParcelReader.readLong(header, parcel);
                    break;
                case 14:
                    field14 = SafeParcelReader.readLong(header, parcel);
                    break;
                case 15:
                    field15 = SafeParcelReader.readInt(header, parcel);
                    break;
                case 16:
                    field16 = SafeParcelReader.readBoolean(header, parcel);
                    break;
                case 18:
                    field18 = SafeParcelReader.readBoolean(header, parcel);
                    break;
                case 19:
                    field19 = SafeParcelReader.createString(header, parcel);
                    break;
                case 21:
                    // Field 21 is a nullable Boolean: a zero size leaves it null, otherwise
                    // checkSize is given an expected size of 4 before the int is read, and any
                    // nonzero int becomes TRUE.
                    int size = SafeParcelReader.readSize(header, parcel);
                    if (size != 0) {
                        SafeParcelReader.checkSize(parcel, size, 4);
                        field21 = Boolean.valueOf(parcel.readInt() != 0);
                        break;
                    }
                    field21 = null;
                    break;
                case 22:
                    field22 = SafeParcelReader.readLong(header, parcel);
                    break;
                case 23:
                    field23 = SafeParcelReader.createStringList(header, parcel);
                    break;
                case 24:
                    field24 = SafeParcelReader.createString(header, parcel);
                    break;
                case 25:
                    field25 = SafeParcelReader.createString(header, parcel);
                    break;
                case 26:
                    field26 = SafeParcelReader.createString(header, parcel);
                    break;
                case 27:
                    field27 = SafeParcelReader.createString(header, parcel);
                    break;
                case 28:
                    field28 = SafeParcelReader.readBoolean(header, parcel);
                    break;
                case 29:
                    field29 = SafeParcelReader.readLong(header, parcel);
                    break;
                case 30:
                    field30 = SafeParcelReader.readInt(header, parcel);
                    break;
                case 31:
                    field31 = SafeParcelReader.createString(header, parcel);
                    break;
                case 32:
                    field32 = SafeParcelReader.readInt(header, parcel);
                    break;
                case 34:
                    field34 = SafeParcelReader.readLong(header, parcel);
                    break;
                case 35:
                    field35 = SafeParcelReader.createString(header, parcel);
                    break;
                case 36:
                    field36 = SafeParcelReader.createString(header, parcel);
                    break;
                default:
                    // Unknown ids are skipped rather than rejected, so a parcel carrying extra
                    // fields still decodes; the header is passed so that field can be stepped
                    // over.
                    SafeParcelReader.skipUnknownField(header, parcel);
                    break;
            }
        }
        // Checks the final position against end after the loop and before the object is built.
        SafeParcelReader.ensureAtEnd(end, parcel);
        // Arguments go in ascending field-id order, which has to match the zzo constructor's
        // parameter order; ids 17, 20 and 33 have no slot.
        return new zzo(field2, field3, field4, field5, field6, field7, field8, field9, field10, field11, field12, field13, field14, field15, field16, field18, field19, field21, field22, field23, field24, field25, field26, field27, field28, field29, field30, field31, field32, field34, field35, field36);
    }

    @Override
    public final Object[] newArray(int size) {
        // Returns a zzo array of the requested length whose slots start as null.
        return new zzo[size];
    }
}
