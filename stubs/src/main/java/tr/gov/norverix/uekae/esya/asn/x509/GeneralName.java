package tr.gov.norverix.uekae.esya.asn.x509;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1OctetString;
import com.objsys.asn1j.runtime.Asn1Tag;
import com.objsys.asn1j.runtime.Asn1Type;

import java.io.IOException;
import java.io.PrintStream;
import java.util.Objects;

/**
 * Stand-in for the library's GeneralName ::= CHOICE { otherName [0], rfc822Name [1] IA5String, dNSName [2]
 * IA5String, x400Address [3], directoryName [4] Name, ediPartyName [5], uniformResourceIdentifier [6] IA5String,
 * iPAddress [7] OCTET STRING, registeredID [8] OBJECT IDENTIFIER }. choiceId is the chosen alternative (its
 * context tag number); element is a Name for directoryName, else an Asn1OctetString with the contents octets of
 * the implicitly tagged alternative (the text, the address, the identifier's octets or the encoded components).
 */
public class GeneralName extends Asn1Type {

    public static final int OTHER_NAME = 0;
    public static final int RFC822_NAME = 1;
    public static final int DNS_NAME = 2;
    public static final int X400_ADDRESS = 3;
    public static final int DIRECTORY_NAME = 4;
    public static final int EDI_PARTY_NAME = 5;
    public static final int UNIFORM_RESOURCE_IDENTIFIER = 6;
    public static final int IP_ADDRESS = 7;
    public static final int REGISTERED_ID = 8;

    public int choiceId;
    public Asn1Type element;

    public GeneralName() {
    }

    public GeneralName(int choiceId, Asn1Type element) {
        this.choiceId = choiceId;
        this.element = element;
    }

    private static short form(int choiceId) {
        return choiceId == OTHER_NAME || choiceId == X400_ADDRESS || choiceId == DIRECTORY_NAME
                || choiceId == EDI_PARTY_NAME ? Asn1Tag.CONS : Asn1Tag.PRIM;
    }

    /** A CHOICE has no tag of its own: the chosen element is read whole, explicit or not. */
    @Override
    public void decode(Asn1BerDecodeBuffer buffer, boolean explicit, int implicitLength)
            throws Asn1Exception, IOException {
        Asn1Tag tag = buffer.peekTag();
        if (tag.tagClass != Asn1Tag.CTXT || tag.number > REGISTERED_ID || tag.form != form(tag.number)) {
            throw new Asn1Exception("GeneralName: no CHOICE element has tag " + tag + " at offset " + buffer.getByteCount());
        }
        int length = matchTag(buffer, tag);
        choiceId = tag.number;
        if (choiceId == DIRECTORY_NAME) {
            element = new Name();
            element.decode(buffer, true, 0);
            if (length == INDEFINITE_LENGTH) {
                matchTag(buffer, Asn1Tag.EOC);
            }
        } else {
            element = new Asn1OctetString();
            element.decode(buffer, false, length);
        }
    }

    @Override
    public int encode(Asn1BerEncodeBuffer buffer, boolean explicit) throws Asn1Exception {
        if (element == null) {
            throw new Asn1Exception("GeneralName: no CHOICE element set");
        }
        int length = element.encode(buffer, false);
        return length + buffer.encodeTagAndLength(Asn1Tag.CTXT, form(choiceId), choiceId, length);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof GeneralName && choiceId == ((GeneralName) obj).choiceId
                && Objects.equals(element, ((GeneralName) obj).element);
    }

    @Override
    public int hashCode() {
        return 31 * choiceId + Objects.hashCode(element);
    }

    @Override
    public void print(PrintStream out, String name, int level) {
        if (element != null) {
            element.print(out, name + " [" + choiceId + "]", level);
        }
    }
}
