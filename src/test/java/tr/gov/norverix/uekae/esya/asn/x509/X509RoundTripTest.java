/*
 * Round-trips generated certificate, CRL and name-attribute types through BER encoding. Tests
 * build values from small factories and hand each one, with a fresh instance, to roundTrip.
 * roundTrip decodes into that instance and compares values, hash codes and re-encoded bytes. The
 * last test feeds hand-built malformed encodings and expects specific runtime exceptions.
 */
package tr.gov.norverix.uekae.esya.asn.x509;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.OutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1BigInteger;
import com.objsys.asn1j.runtime.Asn1BitString;
import com.objsys.asn1j.runtime.Asn1Boolean;
import com.objsys.asn1j.runtime.Asn1GeneralizedTime;
import com.objsys.asn1j.runtime.Asn1MissingRequiredException;
import com.objsys.asn1j.runtime.Asn1NumericString;
import com.objsys.asn1j.runtime.Asn1ObjectIdentifier;
import com.objsys.asn1j.runtime.Asn1OctetString;
import com.objsys.asn1j.runtime.Asn1OpenType;
import com.objsys.asn1j.runtime.Asn1PrintableString;
import com.objsys.asn1j.runtime.Asn1SetDuplicateException;
import com.objsys.asn1j.runtime.Asn1Type;
import com.objsys.asn1j.runtime.Asn1UTCTime;

import org.bouncycastle.asn1.x500.X500Name;
import org.junit.jupiter.api.Test;

class X509RoundTripTest {

    static byte[] encode(Asn1Type value) {
        Asn1BerEncodeBuffer buffer = new Asn1BerEncodeBuffer();
        // Explicit true writes the outer tag and length too, so the bytes form a complete element
        // that decode(..., true, 0) can read back.
        value.encode(buffer, true);
        return buffer.getMsgCopy();
    }

    /** Encodes, decodes into a new object, compares fields and re-encoded bytes, and prints. */
    static <T extends Asn1Type> byte[] roundTrip(T value, T empty) throws Exception {
        byte[] encoded = encode(value);
        empty.decode(new Asn1BerDecodeBuffer(encoded), true, 0);
        assertEquals(value, empty);
        assertEquals(value.hashCode(), empty.hashCode());
        // Comparing the re-encoding catches a decoded value that is equal yet encodes differently.
        assertArrayEquals(encoded, encode(empty));
        // Output goes to a discarding stream, so this only checks that print completes without
        // throwing.
        empty.print(new PrintStream(OutputStream.nullOutputStream()), "value", 0);
        return encoded;
    }

    static Name name(String name) throws Exception {
        // The name's content is the DER encoding of the X500Name carried as raw bytes, so decoded
        // names compare by those bytes.
        return new Name(new Asn1OpenType(new X500Name(name).getEncoded()));
    }

    static AlgorithmIdentifier sha256WithRsa() {
        // The parameters {5, 0} are a DER NULL: tag 5 with zero length.
        return new AlgorithmIdentifier(new Asn1ObjectIdentifier(new int[] {1, 2, 840, 113549, 1, 1, 11}),
                new Asn1OpenType(new byte[] {5, 0}));
    }

    static Extensions extensions(int... arc) {
        return new Extensions(new Extension[] {new Extension(new Asn1ObjectIdentifier(arc), new Asn1Boolean(true),
                new Asn1OctetString(new byte[] {2, 1, 9}))});
    }

    @Test
    void tbsCertificate() throws Exception {
        Validity validity = new Validity(new Time(new Asn1UTCTime("240101000000Z")),
                new Time(new Asn1GeneralizedTime("20550101000000Z")));
        // 12 bits in two octets: encoding writes 2*8-12 = 4 as the count of unused bits.
        SubjectPublicKeyInfo key = new SubjectPublicKeyInfo(sha256WithRsa(), new Asn1BitString(12, new byte[] {1, 2 << 4}));
        // The serial 10^30 does not fit a long, hence Asn1BigInteger. The null leaves one optional
        // element out while the next bit string (3 bits, 8-3 = 5 unused) is present.
        TBSCertificate v3 = new TBSCertificate(2L, new Asn1BigInteger(BigInteger.TEN.pow(30)), sha256WithRsa(),
                name("CN=CA, C=TR"), validity, name("SERIALNUMBER=1, CN=User"), key, null, new Asn1BitString(3, new byte[] {(byte) 0xA0}),
                extensions(2, 5, 29, 19));
        roundTrip(v3, new TBSCertificate());

        // version v1 is the DEFAULT: DER leaves it out
        TBSCertificate v1 = new TBSCertificate(new Asn1BigInteger(BigInteger.ONE), sha256WithRsa(), name("CN=CA"), validity,
                name("CN=User"), key);
        byte[] encoded = roundTrip(v1, new TBSCertificate());
        // Finds the first byte inside the outer SEQUENCE. encoded[1] is its length octet; when its
        // high bit is set, the low 7 bits count further length octets, so 0x81 puts the body at
        // index 3. An INTEGER tag 0x02 there means the serial comes first and no version was
        // written.
        assertEquals(0x02, encoded[encoded[1] < 0 ? 2 + (encoded[1] & 0x7F) : 2]);
    }

    @Test
    void tbsCertList() throws Exception {
        TBSCertList_revokedCertificates_element revoked = new TBSCertList_revokedCertificates_element(
                new Asn1BigInteger(BigInteger.valueOf(7)), new Time(new Asn1UTCTime("240102030405Z")), extensions(2, 5, 29, 21));
        roundTrip(new TBSCertList(1L, sha256WithRsa(), name("CN=CA"), new Time(new Asn1UTCTime("240101000000Z")),
                new Time(new Asn1GeneralizedTime("20550101000000Z")),
                new _SeqOfTBSCertList_revokedCertificates_element(new TBSCertList_revokedCertificates_element[] {revoked}),
                extensions(2, 5, 29, 20)), new TBSCertList());
    }

    @Test
    void builtInStandardAttributes() throws Exception {
        roundTrip(new BuiltInStandardAttributes(new CountryName(new Asn1PrintableString("TR")),
                new AdministrationDomainName(new Asn1NumericString("123")), "4567", "terminal",
                new PrivateDomainName(new Asn1PrintableString("private")), "Organization", "89",
                new PersonalName("Surname", "Given", "GS", "III"),
                new OrganizationalUnitNames(new Asn1PrintableString[] {new Asn1PrintableString("Unit1"), new Asn1PrintableString("Unit2")})),
                new BuiltInStandardAttributes());
    }

    @Test
    void personalNames() throws Exception {
        roundTrip(new TeletexPersonalName("Surname", "Given", "GS", "III"), new TeletexPersonalName());
    }

    @Test
    void malformedInputRaisesAsn1Exceptions() throws Exception {
        // a TBSCertificate without its serial number
        byte[] algorithm = encode(sha256WithRsa());
        byte[] noSerial = new byte[algorithm.length + 2];
        noSerial[0] = 0x30;
        noSerial[1] = (byte) algorithm.length;
        // This is a SEQUENCE whose body holds only the algorithm identifier. Its length is written
        // in one byte, which holds only while that encoding stays under 128 bytes.
        System.arraycopy(algorithm, 0, noSerial, 2, algorithm.length);
        assertThrows(Asn1MissingRequiredException.class,
                () -> new TBSCertificate().decode(new Asn1BerDecodeBuffer(noSerial), true, 0));

        // a SET member twice: SET { [0] "A", [0] "B" }
        byte[] twice = {0x31, 6, (byte) 0x80, 1, 'A', (byte) 0x80, 1, 'B'};
        // The SET has length 6 and carries context tag [0] (0x80) twice, so decoding meets the
        // same member tag a second time.
        assertThrows(Asn1SetDuplicateException.class,
                () -> new PersonalName().decode(new Asn1BerDecodeBuffer(twice), true, 0));
    }
}
