package tr.gov.norverix.uekae.esya.asn.x509;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerDecodeContext;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1BigInteger;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1MissingRequiredException;
import com.objsys.asn1j.runtime.Asn1Tag;
import com.objsys.asn1j.runtime.Asn1Type;
import com.objsys.asn1j.runtime.IntHolder;

import java.io.IOException;
import java.io.PrintStream;
import java.util.Objects;

/**
 * Stand-in for the library's entry of a CRL's revokedCertificates: SEQUENCE { userCertificate
 * CertificateSerialNumber, revocationDate Time, crlEntryExtensions Extensions OPTIONAL }.
 */
public class TBSCertList_revokedCertificates_element extends Asn1Type {

    public Asn1BigInteger userCertificate;
    public Time revocationDate;
    public Extensions crlEntryExtensions;

    public TBSCertList_revokedCertificates_element() {
    }

    public TBSCertList_revokedCertificates_element(Asn1BigInteger userCertificate, Time revocationDate,
                                                   Extensions crlEntryExtensions) {
        this.userCertificate = userCertificate;
        this.revocationDate = revocationDate;
        this.crlEntryExtensions = crlEntryExtensions;
    }

    @Override
    public void decode(Asn1BerDecodeBuffer buffer, boolean explicit, int implicitLength)
            throws Asn1Exception, IOException {
        int length = explicit ? matchTag(buffer, Asn1Tag.SEQUENCE) : implicitLength;
        Asn1BerDecodeContext context = new Asn1BerDecodeContext(buffer, length);
        IntHolder elemLength = new IntHolder();
        if (!context.matchElemTag(Asn1Tag.UNIV, Asn1Tag.PRIM, 2, elemLength, false)) {
            throw new Asn1MissingRequiredException(buffer, "userCertificate");
        }
        userCertificate = new Asn1BigInteger();
        userCertificate.decode(buffer, true, 0);
        if (context.expired()) {
            throw new Asn1MissingRequiredException(buffer, "revocationDate");
        }
        revocationDate = new Time();
        revocationDate.decode(buffer, true, 0);
        crlEntryExtensions = null;
        if (context.matchElemTag(Asn1Tag.UNIV, Asn1Tag.CONS, 16, elemLength, false)) {
            crlEntryExtensions = new Extensions();
            crlEntryExtensions.decode(buffer, true, 0);
        }
        if (explicit && length == INDEFINITE_LENGTH) {
            matchTag(buffer, Asn1Tag.EOC);
        }
    }

    @Override
    public int encode(Asn1BerEncodeBuffer buffer, boolean explicit) throws Asn1Exception {
        if (userCertificate == null || revocationDate == null) {
            throw new Asn1MissingRequiredException(userCertificate == null ? "userCertificate" : "revocationDate");
        }
        int length = crlEntryExtensions != null ? crlEntryExtensions.encode(buffer, true) : 0;
        length += revocationDate.encode(buffer, true);
        length += userCertificate.encode(buffer, true);
        return explicit ? length + buffer.encodeTagAndLength(Asn1Tag.SEQUENCE, length) : length;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof TBSCertList_revokedCertificates_element)) {
            return false;
        }
        TBSCertList_revokedCertificates_element other = (TBSCertList_revokedCertificates_element) obj;
        return Objects.equals(userCertificate, other.userCertificate) && Objects.equals(revocationDate, other.revocationDate)
                && Objects.equals(crlEntryExtensions, other.crlEntryExtensions);
    }

    @Override
    public int hashCode() {
        return Objects.hash(userCertificate, revocationDate, crlEntryExtensions);
    }

    @Override
    public void print(PrintStream out, String name, int level) {
        printComponents(out, name, level, new String[] {"userCertificate", "revocationDate", "crlEntryExtensions"},
                userCertificate, revocationDate, crlEntryExtensions);
    }
}
