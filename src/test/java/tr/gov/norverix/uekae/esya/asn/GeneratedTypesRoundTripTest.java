/*
 * Round-trips generated ASN.1 types from several families through BER: CMS, attribute
 * certificates, CMP, CVC, passport, PKCS#1, time stamping and signature policies. Each value is
 * encoded, decoded into a fresh empty instance, compared field by field, re-encoded to the same
 * bytes and printed. Values are built from small helpers. components fills a holder with two
 * copies of ATTRIBUTE, chosen puts raw bytes into an open-type holder, and algorithm, extensions,
 * directoryName and uri build common X.509 parts. Each family also decodes one malformed encoding
 * and expects a specific Asn1Exception subclass.
 */
package tr.gov.norverix.uekae.esya.asn;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.math.BigInteger;
import java.security.KeyPairGenerator;
import java.security.interfaces.RSAPrivateCrtKey;
import java.util.Arrays;
import java.util.HexFormat;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1BigInteger;
import com.objsys.asn1j.runtime.Asn1BitString;
import com.objsys.asn1j.runtime.Asn1Boolean;
import com.objsys.asn1j.runtime.Asn1ConsVioException;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1MissingRequiredException;
import com.objsys.asn1j.runtime.Asn1ObjectIdentifier;
import com.objsys.asn1j.runtime.Asn1OctetString;
import com.objsys.asn1j.runtime.Asn1OpenType;
import com.objsys.asn1j.runtime.Asn1Type;

import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.asn1.x500.X500Name;
import org.junit.jupiter.api.Test;

import tr.gov.norverix.uekae.esya.asn.attrcert.AttCertIssuer;
import tr.gov.norverix.uekae.esya.asn.attrcert.AttCertValidityPeriod;
import tr.gov.norverix.uekae.esya.asn.attrcert.AttCertVersion;
import tr.gov.norverix.uekae.esya.asn.attrcert.AttributeCertificateInfo;
import tr.gov.norverix.uekae.esya.asn.attrcert.Holder;
import tr.gov.norverix.uekae.esya.asn.attrcert.SvceAuthInfo;
import tr.gov.norverix.uekae.esya.asn.attrcert._SeqOfAttribute;
import tr.gov.norverix.uekae.esya.asn.cmp.PKIBody;
import tr.gov.norverix.uekae.esya.asn.cmp.PKIFreeText;
import tr.gov.norverix.uekae.esya.asn.cmp.PKIHeader;
import tr.gov.norverix.uekae.esya.asn.cmp.PKIHeader_generalInfo;
import tr.gov.norverix.uekae.esya.asn.cmp.PKIHeader_pvno;
import tr.gov.norverix.uekae.esya.asn.cmp.PKIMessage;
import tr.gov.norverix.uekae.esya.asn.cmp.PKIMessage_extraCerts;
import tr.gov.norverix.uekae.esya.asn.cmp.ProtectedPart;

import tr.gov.norverix.uekae.esya.asn.cms.AuthAttributes;
import tr.gov.norverix.uekae.esya.asn.cms.AuthenticatedData;
import tr.gov.norverix.uekae.esya.asn.cms.CMSVersion;
import tr.gov.norverix.uekae.esya.asn.cms.EncapsulatedContentInfo;
import tr.gov.norverix.uekae.esya.asn.cms.OriginatorInfo;
import tr.gov.norverix.uekae.esya.asn.cms.RecipientInfos;
import tr.gov.norverix.uekae.esya.asn.cms.SignedAttributes;
import tr.gov.norverix.uekae.esya.asn.cms.SignerIdentifier;
import tr.gov.norverix.uekae.esya.asn.cms.SignerInfo;
import tr.gov.norverix.uekae.esya.asn.cms.UnauthAttributes;
import tr.gov.norverix.uekae.esya.asn.cms.UnsignedAttributes;
import tr.gov.norverix.uekae.esya.asn.cvc.CertContentTemplate;
import tr.gov.norverix.uekae.esya.asn.passport.PassportCVCertificateBody;
import tr.gov.norverix.uekae.esya.asn.pkcs1pkcs8.RSAPrivateKey;
import tr.gov.norverix.uekae.esya.asn.pkixtsp.Accuracy;
import tr.gov.norverix.uekae.esya.asn.pkixtsp.MessageImprint;
import tr.gov.norverix.uekae.esya.asn.pkixtsp.TSTInfo;
import tr.gov.norverix.uekae.esya.asn.signaturepolicies.SignPolExtensions;
import tr.gov.norverix.uekae.esya.asn.signaturepolicies.SignPolicyInfo;
import tr.gov.norverix.uekae.esya.asn.signaturepolicies.SignatureValidationPolicy;
import tr.gov.norverix.uekae.esya.asn.x509.AlgorithmIdentifier;
import tr.gov.norverix.uekae.esya.asn.x509.DirectoryString;
import tr.gov.norverix.uekae.esya.asn.x509.EncodedComponents;
import tr.gov.norverix.uekae.esya.asn.x509.Extension;
import tr.gov.norverix.uekae.esya.asn.x509.Extensions;
import tr.gov.norverix.uekae.esya.asn.x509.GeneralName;
import tr.gov.norverix.uekae.esya.asn.x509.GeneralNames;
import tr.gov.norverix.uekae.esya.asn.x509.Name;

/** BER round trips, malformed input and print of the generated ASN.1 types beside x509, one group per family. */
class GeneratedTypesRoundTripTest {

    /** SEQUENCE { OBJECT IDENTIFIER 1.2.3, SET { NULL } }: an attribute, the component of every raw holder here. */
    static final byte[] ATTRIBUTE = hex("3008 06022a03 31020500");

    /**
     * The spaces only group the hex digits and are removed before parsing.
     */
    static byte[] hex(String encoding) {
        return HexFormat.of().parseHex(encoding.replace(" ", ""));
    }

    /**
     * Encodes with the explicit tag and returns the finished bytes of the buffer.
     */
    static byte[] encode(Asn1Type value) {
        Asn1BerEncodeBuffer buffer = new Asn1BerEncodeBuffer();
        value.encode(buffer, true);
        return buffer.getMsgCopy();
    }

    /**
     * Decodes into the object passed and returns that same object, so each call needs its own
     * fresh empty instance; the explicit tag is expected.
     */
    static <T extends Asn1Type> T decode(byte[] encoded, T empty) throws Exception {
        empty.decode(new Asn1BerDecodeBuffer(encoded), true, 0);
        return empty;
    }

    /** Encodes, decodes into the empty object, compares fields and the re-encoded bytes, and prints. */
    static <T extends Asn1Type> byte[] roundTrip(T value, T empty) throws Exception {
        // The first encoding is returned so callers can decode it again or compare part of it.
        byte[] encoded = encode(value);
        assertFieldsEqual(value, decode(encoded, empty));
        // Re-encoding the decoded object must give identical bytes, so a decode that drops, alters
        // or reorders a component fails here.
        assertArrayEquals(encoded, encode(empty));
        // Output goes to a discarding stream; print runs only to show it does not throw on a
        // decoded value.
        empty.print(new PrintStream(OutputStream.nullOutputStream()), "value", 0);
        return encoded;
    }

    /** Public fields equal; a field of a type without its own equals is compared field by field. */
    static void assertFieldsEqual(Object expected, Object actual) throws Exception {
        // Only public fields are compared, and static ones such as tag constants are skipped.
        for (Field field : expected.getClass().getFields()) {
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            Object value = field.get(expected);
            // When the field's class inherits equals from Object, equals would compare references
            // and fail between two objects, so that field's public fields are compared
            // recursively; otherwise equals decides, with the field name as the failure message.
            if (value != null && value.getClass().getMethod("equals", Object.class).getDeclaringClass() == Object.class) {
                assertFieldsEqual(value, field.get(actual));
            } else {
                assertEquals(value, field.get(actual), field.getName());
            }
        }
    }

    static <T extends EncodedComponents> T components(T holder) {
        // Replaces any existing elements with two equal attributes, so the element count must also
        // survive the round trip.
        holder.elements = new Asn1OpenType[] {new Asn1OpenType(ATTRIBUTE), new Asn1OpenType(ATTRIBUTE)};
        return holder;
    }

    static <T extends Asn1OpenType> T chosen(T holder, String encoding) {
        // The raw bytes stand as the holder's whole value, so the test picks the alternative and
        // its content through these bytes.
        holder.value = hex(encoding);
        return holder;
    }

    static AlgorithmIdentifier algorithm(int... arc) {
        // Only the OID is given, with no parameters.
        return new AlgorithmIdentifier(new Asn1ObjectIdentifier(arc), null);
    }

    static Extensions extensions() {
        return new Extensions(new Extension[] {new Extension(new Asn1ObjectIdentifier(new int[] {2, 5, 29, 19}),
                new Asn1Boolean(true), new Asn1OctetString(hex("3000")))});
    }

    static GeneralName directoryName(String name) throws Exception {
        // The X.500 name is DER-encoded by BouncyCastle and carried as an open type inside Name.
        return new GeneralName(GeneralName.DIRECTORY_NAME, new Name(new Asn1OpenType(new X500Name(name).getEncoded())));
    }

    static GeneralName uri(String uri) {
        // The URI is stored as the bytes of its text; the strings used here are plain ASCII.
        return new GeneralName(GeneralName.UNIFORM_RESOURCE_IDENTIFIER, new Asn1OctetString(uri.getBytes()));
    }

    static void assertMalformed(Class<? extends Asn1Exception> expected, Asn1Type empty, String encoding) {
        // The empty object is decoded in place, so each call is given a new instance.
        assertThrows(expected, () -> decode(hex(encoding), empty));
    }

    @Test
    void cms() throws Exception {
        // No constructor argument is null here, so each component the constructor takes is present
        // in the encoding.
        roundTrip(new AuthenticatedData(new CMSVersion(0), components(new OriginatorInfo()), components(new RecipientInfos()),
                algorithm(1, 2, 840, 113549, 2, 9), algorithm(2, 16, 840, 1, 101, 3, 4, 2, 1), components(new EncapsulatedContentInfo()),
                components(new AuthAttributes()), new Asn1OctetString(new byte[] {1, 2, 3}), components(new UnauthAttributes())),
                new AuthenticatedData());
        // The signer identifier gets raw bytes through chosen, and both attribute sets use the
        // two-attribute holder.
        SignerInfo signerInfo = new SignerInfo(new CMSVersion(3), chosen(new SignerIdentifier(), "80020102"),
                algorithm(2, 16, 840, 1, 101, 3, 4, 2, 1), components(new SignedAttributes()), algorithm(1, 2, 840, 113549, 1, 1, 11),
                new Asn1OctetString(new byte[] {4, 5}), components(new UnsignedAttributes()));
        byte[] encoded = roundTrip(signerInfo, new SignerInfo());
        // a second decode and encode: the first must leave the shared state as it was
        assertArrayEquals(encoded, encode(decode(encoded, new SignerInfo())));

        // SignerInfo without its signature
        assertMalformed(Asn1MissingRequiredException.class, new SignerInfo(),
                "3013 020103 80020102 3004 06022a03 3004 06022a04");
    }

    @Test
    void attrcert() throws Exception {
        // AttCertIssuer gets raw bytes, and the BIT STRING uses 4 bits of the byte given.
        roundTrip(new AttributeCertificateInfo(new AttCertVersion(1), components(new Holder()), chosen(new AttCertIssuer(), "a0023000"),
                algorithm(1, 2, 840, 113549, 1, 1, 11), new Asn1BigInteger(BigInteger.TEN), components(new AttCertValidityPeriod()),
                components(new _SeqOfAttribute()), new Asn1BitString(4, hex("f0")), extensions()), new AttributeCertificateInfo());
        // SvceAuthInfo takes a URI name, a directory name and raw bytes, one GeneralName choice
        // for each of the first two.
        roundTrip(new SvceAuthInfo(uri("http://service.example"), directoryName("CN=Ident"), hex("0102")), new SvceAuthInfo());

        // SvceAuthInfo whose ident is an OCTET STRING, not a GeneralName
        assertMalformed(Asn1MissingRequiredException.class, new SvceAuthInfo(), "3008 86026869 04020102");
    }

    @Test
    void cmp() throws Exception {
        // The header fills every constructor argument: version 2, two names of different
        // GeneralName choices, a time, an algorithm, five single-byte values and two component
        // holders.
        PKIHeader header = new PKIHeader(2L, directoryName("CN=Sender"), new GeneralName(GeneralName.RFC822_NAME,
                new Asn1OctetString("ca@example.org".getBytes())), "20240101120000Z", algorithm(1, 2, 840, 113533, 7, 66, 13),
                hex("01"), hex("02"), hex("03"), hex("04"), hex("05"), components(new PKIFreeText()), components(new PKIHeader_generalInfo()));
        // The body is given only as raw bytes in its chosen holder.
        PKIBody body = chosen(new PKIBody(), "b3020500");
        // extraCerts ends the encoding, so its bytes are the final 24 of the message: 2 for the
        // [1] header, 2 for the SEQUENCE header and 10 for each of the two attributes.
        byte[] message = roundTrip(new PKIMessage(header, body, new Asn1BitString(8, hex("aa")), components(new PKIMessage_extraCerts())),
                new PKIMessage());
        // extraCerts: the SEQUENCE of the two components under the explicit tag [1]
        assertArrayEquals(hex("a116 3014 3008 06022a03 31020500 3008 06022a03 31020500"),
                Arrays.copyOfRange(message, message.length - 24, message.length));
        // ProtectedPart reuses the header and body built above.
        roundTrip(new ProtectedPart(header, body), new ProtectedPart());

        // a PKIMessage without its body
        assertMalformed(Asn1MissingRequiredException.class, new PKIMessage(), "300e 300c 020102 a4023000 8103614062");
    }

    @Test
    void cvc() throws Exception {
        // The fully qualified names keep the CVC ElcPuK and Chat apart from the passport types of
        // the same simple names.
        tr.gov.norverix.uekae.esya.asn.cvc.ElcPuK key = new tr.gov.norverix.uekae.esya.asn.cvc.ElcPuK(hex("2a8648ce3d040302"),
                hex("01"), hex("11"), hex("12"), hex("13"), hex("0414"), hex("15"), hex("0416"), hex("01"));
        roundTrip(new CertContentTemplate(hex("00"), "TRCA00001".getBytes(), key, "TRCH00001".getBytes(),
                components(new tr.gov.norverix.uekae.esya.asn.cvc.Chat()), hex("020400010203"), hex("020500010203")),
                new CertContentTemplate());

        // a profile identifier of two octets
        assertMalformed(Asn1ConsVioException.class, new CertContentTemplate(), "7f4e05 5f29020001");
    }

    @Test
    void passport() throws Exception {
        // Unlike the CVC key, the passport key takes its object identifier as an int array rather
        // than as encoded bytes, and ends with a long.
        tr.gov.norverix.uekae.esya.asn.passport.ElcPuK key = new tr.gov.norverix.uekae.esya.asn.passport.ElcPuK(
                new int[] {0, 4, 0, 127, 0, 7, 2, 2, 2, 2, 3}, hex("11"), hex("12"), hex("13"), hex("0414"), hex("15"), hex("0416"), 1L);
        roundTrip(new PassportCVCertificateBody(0L, "TRCVCA00001".getBytes(), key, "TRDV00001".getBytes(),
                components(new tr.gov.norverix.uekae.esya.asn.passport.Chat()), hex("020400010203"), hex("020500010203")),
                new PassportCVCertificateBody());

        // a certification authority reference of three octets
        assertMalformed(Asn1ConsVioException.class, new PassportCVCertificateBody(), "7f4e09 5f290100 4203414243");
    }

    @Test
    void pkcs1pkcs8() throws Exception {
        // A real 1024-bit RSA CRT key supplies large integers for the eight numeric fields after
        // the version.
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        RSAPrivateCrtKey jdkKey = (RSAPrivateCrtKey) generator.generateKeyPair().getPrivate();
        RSAPrivateKey key = new RSAPrivateKey(0L, new Asn1BigInteger(jdkKey.getModulus()), new Asn1BigInteger(jdkKey.getPublicExponent()),
                new Asn1BigInteger(jdkKey.getPrivateExponent()), new Asn1BigInteger(jdkKey.getPrimeP()), new Asn1BigInteger(jdkKey.getPrimeQ()),
                new Asn1BigInteger(jdkKey.getPrimeExponentP()), new Asn1BigInteger(jdkKey.getPrimeExponentQ()),
                new Asn1BigInteger(jdkKey.getCrtCoefficient()));
        // the same DER as the key inside the JDK's PKCS#8 encoding
        assertArrayEquals(PrivateKeyInfo.getInstance(jdkKey.getEncoded()).getPrivateKey().getOctets(), roundTrip(key, new RSAPrivateKey()));

        // a key that ends after its version
        assertMalformed(Asn1MissingRequiredException.class, new RSAPrivateKey(), "3003 020100");
    }

    @Test
    void pkixtsp() throws Exception {
        // One integer is 10^20, more than a long can hold, and the time carries a fraction of a
        // second, so both forms are round-tripped.
        roundTrip(new TSTInfo(1L, new int[] {1, 2, 3, 4}, components(new MessageImprint()), new Asn1BigInteger(BigInteger.TWO),
                "20240101120000.5Z", components(new Accuracy()), true, new Asn1BigInteger(BigInteger.TEN.pow(20)),
                directoryName("CN=TSA, C=TR"), extensions()), new TSTInfo());

        // a TSTInfo that ends after its version
        assertMalformed(Asn1MissingRequiredException.class, new TSTInfo(), "3003 020101");
    }

    @Test
    void signaturepolicies() throws Exception {
        // The GeneralNames mix a directory name and a URI, so each element's choice must be kept;
        // the policy identifier is given as an int array.
        roundTrip(new SignPolicyInfo(new int[] {2, 16, 792, 1, 61, 0, 1}, "20240101000000Z",
                new GeneralNames(new GeneralName[] {directoryName("CN=Policy Issuer"), uri("http://policy.example")}),
                chosen(new DirectoryString(), "0c026162"), components(new SignatureValidationPolicy()), components(new SignPolExtensions())),
                new SignPolicyInfo());

        // a SignPolicyInfo that ends after its identifier
        assertMalformed(Asn1MissingRequiredException.class, new SignPolicyInfo(), "3003 06012a");
    }
}
