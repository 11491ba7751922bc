package tr.gov.norverix.uekae.esya.asn.x509;

import com.objsys.asn1j.runtime.Asn1BitString;

/**
 * Stand-in for the library's ReasonFlags ::= BIT STRING { unused(0), keyCompromise(1), cACompromise(2),
 * affiliationChanged(3), superseded(4), cessationOfOperation(5), certificateHold(6), privilegeWithdrawn(7),
 * aACompromise(8) }.
 */
public class ReasonFlags extends Asn1BitString {

    public ReasonFlags() {
    }

    public ReasonFlags(int numbits, byte[] value) {
        super(numbits, value);
    }

    /** Number of bits. */
    public int getLength() {
        return numbits;
    }

    /** Whether the given bit is set; bits past the length are not. */
    public boolean isSet(int bit) {
        return bit >= 0 && bit < numbits && (value[bit / 8] & (0x80 >> (bit % 8))) != 0;
    }
}
