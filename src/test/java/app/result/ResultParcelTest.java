/*
 * Round-trips result Parcelables through an Android Parcel and checks their fields and derived
 * Status. roundTrip writes the value, appends a marker int, rewinds and reads through the type's
 * CREATOR, then checks that the marker comes next, so each reader consumes exactly what its writer
 * wrote. The tests cover ActivityResult, StringListResult and the nested MultiResult and
 * TypedResult, including null fields.
 */
package app.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.api.Status;
import common.Header;
import java.util.ArrayList;
import java.util.List;
import model.Body;
import model.Payload;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResultParcelTest {

    static <T extends Parcelable> T roundTrip(Parcelable value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        // 77 is a sentinel: if createFromParcel reads too few or too many bytes, the following
        // readInt returns something else.
        parcel.writeInt(77);
        // Rewinds to the start; without this the read would begin after the data just written.
        parcel.setDataPosition(0);
        T read = creator.createFromParcel(parcel);
        // Reading stops at the object's end, leaving what follows it.
        assertEquals(77, parcel.readInt());
        parcel.recycle();
        return read;
    }

    @Test
    public void resultsReadBackWithTheirStatus() {
        ActivityResult result = roundTrip(new ActivityResult(3, 5, new Intent("open")), ActivityResult.CREATOR);
        assertEquals(3, result.version);
        assertEquals(5, result.statusCode);
        assertEquals("open", result.data.getAction());
        // Read back with status code 5, the result reports RESULT_INTERNAL_ERROR, while one built
        // with the no-argument constructor reports RESULT_SUCCESS.
        assertSame(Status.RESULT_INTERNAL_ERROR, result.getStatus());
        assertSame(Status.RESULT_SUCCESS, roundTrip(new ActivityResult(), ActivityResult.CREATOR).getStatus());

        StringListResult names = roundTrip(new StringListResult(new ArrayList<>(List.of("a", "b")), "t"), StringListResult.CREATOR);
        assertEquals(List.of("a", "b"), names.names);
        assertSame(Status.RESULT_SUCCESS, names.getStatus());
        // With null names and a null token, names stays null after the trip and the status becomes
        // RESULT_INTERNAL_ERROR, unlike the list-and-token case above.
        StringListResult noToken = roundTrip(new StringListResult(null, null), StringListResult.CREATOR);
        assertNull(noToken.names);
        assertSame(Status.RESULT_INTERNAL_ERROR, noToken.getStatus());
    }

    @Test
    public void nestedParcelablesReadBack() {
        MultiResult multi = roundTrip(new MultiResult(4, new Header("h"), new Body("b")), MultiResult.CREATOR);
        assertEquals(4, multi.version);
        assertEquals("h", multi.header.value);
        assertEquals("b", multi.body.value);

        TypedResult typed = roundTrip(new TypedResult(9, new Payload("p")), TypedResult.CREATOR);
        assertEquals(9, typed.code);
        assertEquals("p", typed.payload.value);
        // A null payload must be written so that it reads back as null.
        assertNull(roundTrip(new TypedResult(1, null), TypedResult.CREATOR).payload);
    }
}
