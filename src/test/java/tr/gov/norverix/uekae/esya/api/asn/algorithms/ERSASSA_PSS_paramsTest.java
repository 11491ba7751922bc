/*
 * Checks that the ASN.1 encoding of RSASSA-PSS parameters built from a PSSParameterSpec parses
 * back to the same values in the JDK's RSASSA-PSS AlgorithmParameters, and that it matches byte
 * for byte the JDK's own encoding of that spec.
 */
package tr.gov.norverix.uekae.esya.api.asn.algorithms;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.security.AlgorithmParameters;
import java.security.spec.MGF1ParameterSpec;
import java.security.spec.PSSParameterSpec;

import org.junit.jupiter.api.Test;

class ERSASSA_PSS_paramsTest {

    @Test
    void pssParametersParseWithTheJdk() throws Exception {
        // The MGF1 digest, SHA-384, differs from the message digest, SHA-256, so a swap of the two
        // shows up as a mismatch.
        PSSParameterSpec spec = new PSSParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA384, 32, 1);
        byte[] encoded = new ERSASSA_PSS_params(spec).getEncoded();

        AlgorithmParameters parsed = AlgorithmParameters.getInstance("RSASSA-PSS");
        parsed.init(encoded);
        PSSParameterSpec back = parsed.getParameterSpec(PSSParameterSpec.class);
        assertEquals("SHA-256", back.getDigestAlgorithm());
        assertEquals("MGF1", back.getMGFAlgorithm());
        assertEquals("SHA-384", ((MGF1ParameterSpec) back.getMGFParameters()).getDigestAlgorithm());
        assertEquals(32, back.getSaltLength());
        assertEquals(1, back.getTrailerField());

        // The JDK encodes the same spec itself, so the bytes must match exactly and not only
        // parse.
        AlgorithmParameters oracle = AlgorithmParameters.getInstance("RSASSA-PSS");
        oracle.init(spec);
        assertArrayEquals(oracle.getEncoded(), encoded);
    }
}
