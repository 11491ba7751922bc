package tr.gov.norverix.uekae.esya.asn.x509;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1GeneralizedTime;
import com.objsys.asn1j.runtime.Asn1Tag;
import com.objsys.asn1j.runtime.Asn1Time;
import com.objsys.asn1j.runtime.Asn1Type;
import com.objsys.asn1j.runtime.Asn1UTCTime;

import java.io.IOException;
import java.io.PrintStream;
import java.util.Calendar;
import java.util.Objects;

/** Stand-in for the library's Time ::= CHOICE { utcTime UTCTime, generalTime GeneralizedTime }. */
public class Time extends Asn1Type {

    /** The chosen element: an Asn1UTCTime or an Asn1GeneralizedTime. */
    public Asn1Time element;

    public Time() {
    }

    public Time(Asn1Time element) {
        this.element = element;
    }

    public Calendar getTime() {
        return element.getTime();
    }

    /** A CHOICE has no tag of its own: the chosen element is read whole, explicit or not. */
    @Override
    public void decode(Asn1BerDecodeBuffer buffer, boolean explicit, int implicitLength)
            throws Asn1Exception, IOException {
        Asn1Tag tag = buffer.peekTag();
        if (tag.equals(Asn1UTCTime.TAG)) {
            element = new Asn1UTCTime();
        } else if (tag.equals(Asn1GeneralizedTime.TAG)) {
            element = new Asn1GeneralizedTime(true);
        } else {
            throw new Asn1Exception("Time: no CHOICE element has tag " + tag + " at offset " + buffer.getByteCount());
        }
        element.decode(buffer, true, 0);
    }

    @Override
    public int encode(Asn1BerEncodeBuffer buffer, boolean explicit) throws Asn1Exception {
        if (element == null) {
            throw new Asn1Exception("Time: no CHOICE element set");
        }
        return element.encode(buffer, true);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Time && Objects.equals(element, ((Time) obj).element);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(element);
    }

    @Override
    public void print(PrintStream out, String name, int level) {
        if (element != null) {
            element.print(out, name, level);
        }
    }
}
