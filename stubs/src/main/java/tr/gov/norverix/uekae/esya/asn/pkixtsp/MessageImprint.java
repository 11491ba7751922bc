package tr.gov.norverix.uekae.esya.asn.pkixtsp;

import com.objsys.asn1j.runtime.Asn1Tag;

import tr.gov.norverix.uekae.esya.asn.x509.EncodedComponents;

/**
 * Stand-in for the library's MessageImprint ::= SEQUENCE { hashAlgorithm AlgorithmIdentifier, hashedMessage OCTET
 * STRING }, held as its encoded components; getFlowState is the flag static TSTInfo calls (null keeps it on its
 * normal path).
 */
public class MessageImprint extends EncodedComponents {

    public static int[] getFlowState() {
        return null;
    }

    public MessageImprint() {
        super(Asn1Tag.SEQUENCE);
    }
}
