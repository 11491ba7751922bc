/*
 * Wraps an ASN.1 RSASSA_PSS_params object and can build one from a JDK PSSParameterSpec. The spec
 * constructor fills the wrapped object (mObject, held by BaseASNWrapper) field by field: first the
 * hash and mask-generation algorithm identifiers, built from AlgorithmId encodings wrapped in
 * EAlgorithmIdentifier, then the salt length and trailer field as ASN.1 integers. Any failure
 * becomes an ESYAException carrying errorMessage, which decode builds once when the class loads.
 */
package tr.gov.norverix.uekae.esya.api.asn.algorithms;

import com.objsys.asn1j.runtime.Asn1Integer;

import java.security.spec.MGF1ParameterSpec;
import java.security.spec.PSSParameterSpec;

import tr.gov.norverix.uekae.esya.api.asn.BaseASNWrapper;
import tr.gov.norverix.uekae.esya.api.asn.sun.security.x509.AlgorithmId;
import tr.gov.norverix.uekae.esya.api.asn.x509.EAlgorithmIdentifier;
import tr.gov.norverix.uekae.esya.api.common.ESYAException;
import tr.gov.norverix.uekae.esya.asn.algorithms.RSASSA_PSS_params;
import tr.gov.norverix.uekae.esya.asn.algorithms._algorithmsValues;

/**
 * Bu sınıf <code>RSASSA_PSS_params</code> nesnesinin bir sarmallayıcısıdır.
 */
public class ERSASSA_PSS_params extends BaseASNWrapper<RSASSA_PSS_params> {

    /**
     * Built once at class initialisation; the same interned text is used for every wrapped
     * failure.
     */
    private static final String errorMessage = decode("");

    public ERSASSA_PSS_params(RSASSA_PSS_params aObject) {
        super(aObject);
    }


    /**
     * Java Standart API sindeki PSSParameterSpec nesnesinden oluşturulmuş
     * <code>RSASSA_PSS_params</code> sarmallayıcısı üretir.
     *
     * @param aSpec sarmallanacak PSS parametreleri
     * @throws ESYAException PSSParameterSpec i sarmallarken oluşan hatalar bu exception
     *                       a sarılarak aktarılır.
     */
    public ERSASSA_PSS_params(PSSParameterSpec aSpec)
            throws ESYAException {
        // Starts from a new RSASSA_PSS_params; any field skipped below keeps whatever that object
        // holds after construction.
        super(new RSASSA_PSS_params());
        try {
            // The digest name becomes an AlgorithmId, which is encoded and then parsed back
            // through EAlgorithmIdentifier to get the ASN.1 type the field expects.
            if (aSpec.getDigestAlgorithm() != null) {
                mObject.hashAlgorithm =
                        new EAlgorithmIdentifier(AlgorithmId.get(aSpec.getDigestAlgorithm()).encode()).getObject();
            }
            // Only MGF1 parameters are handled, and any other type leaves maskGenAlgorithm unset.
            // The identifier pairs id_mgf1 with the encoded identifier of MGF1's own digest. The
            // instanceof test alone would also reject null.
            if (aSpec.getMGFParameters() != null
                    && aSpec.getMGFParameters() instanceof MGF1ParameterSpec ){
                mObject.maskGenAlgorithm =
                        new EAlgorithmIdentifier(_algorithmsValues.id_mgf1,
                                AlgorithmId.get(((MGF1ParameterSpec) aSpec.getMGFParameters()).getDigestAlgorithm()).encode()).getObject();
            }
            // Salt length and trailer field are always copied; a spec with salt length 32 and
            // trailer 1 yields ASN.1 integers 32 and 1.
            mObject.saltLength = new Asn1Integer(aSpec.getSaltLength());
            mObject.trailerField = new Asn1Integer(aSpec.getTrailerField());
        } catch (Exception e) {
            // Every exception from the steps above, checked or runtime, is wrapped with the
            // original kept as the cause.
            throw new ESYAException(errorMessage, e);
        }
    }

    // XOR-decodes an obfuscated string constant
    private static String decode(String encoded) {
        // Each character is XORed with 106 combined by XOR with a position key. The key comes from
        // seven cases chosen by i % 7, so the pattern repeats every seven characters; index 9, for
        // example, uses case 2.
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 7) {
                case 0:
                    key = 50;
                    break;
                case 1:
                    key = 26;
                    break;
                case 2:
                    key = 80;
                    break;
                case 3:
                    key = 123;
                    break;
                case 4:
                    key = 127;
                    break;
                case 5:
                    key = 49;
                    break;
                default:
                    key = 28;
                    break;
            }
            chars[i] = (char) (chars[i] ^ (106 ^ key));
        }
        // Interned, so equal results share one String instance.
        return new String(chars).intern();
    }

}
