package tr.gov.norverix.uekae.esya.api.signature;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.security.MessageDigest;

import org.bouncycastle.asn1.DERSet;
import org.bouncycastle.asn1.cms.Attribute;
import org.bouncycastle.asn1.cms.AttributeTable;
import org.bouncycastle.asn1.ess.ESSCertIDv2;
import org.bouncycastle.asn1.ess.SigningCertificateV2;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.CMSSignedDataGenerator;
import org.bouncycastle.cms.DefaultSignedAttributeTableGenerator;
import org.bouncycastle.cms.SignerInfoGeneratorBuilder;
import org.bouncycastle.cms.SignerInformation;
import org.bouncycastle.operator.ContentSigner;
import org.bouncycastle.operator.DefaultSignatureAlgorithmIdentifierFinder;
import org.bouncycastle.operator.RuntimeOperatorException;
import org.bouncycastle.operator.jcajce.JcaDigestCalculatorProviderBuilder;

import tr.gov.norverix.uekae.esya.api.asn.x509.ECertificate;
import tr.gov.norverix.uekae.esya.api.common.ESYAException;
import tr.gov.norverix.uekae.esya.api.common.crypto.BaseSigner;

/**
 * Stand-in for the e-signature library's signature: one CAdES-BES signer (signed attributes
 * content-type, message-digest, signing-time and signing-certificate-v2) made with BouncyCastle,
 * whose signature value comes from the BaseSigner.
 */
public class Signature {

    final X509CertificateHolder certificateHolder;
    Signable content;
    boolean includeContent;
    SignerInformation signerInformation;

    Signature(ECertificate certificate) {
        try {
            this.certificateHolder = new X509CertificateHolder(certificate.getEncoded());
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }

    public void addContent(Signable content, boolean includeContent) {
        this.content = content;
        this.includeContent = includeContent;
    }

    public void sign(BaseSigner signer) throws ESYAException {
        try {
            ESSCertIDv2 certId = new ESSCertIDv2(MessageDigest.getInstance("SHA-256").digest(certificateHolder.getEncoded()));
            AttributeTable signedAttributes = new AttributeTable(new Attribute(PKCSObjectIdentifiers.id_aa_signingCertificateV2,
                    new DERSet(new SigningCertificateV2(certId))));
            CMSSignedDataGenerator generator = new CMSSignedDataGenerator();
            generator.addSignerInfoGenerator(new SignerInfoGeneratorBuilder(new JcaDigestCalculatorProviderBuilder().build())
                    .setSignedAttributeGenerator(new DefaultSignedAttributeTableGenerator(signedAttributes))
                    .build(new BaseSignerContentSigner(signer), certificateHolder));
            signerInformation = generator.generate(new CMSProcessableByteArray(content.getContent()), false)
                    .getSignerInfos().iterator().next();
        } catch (Exception e) {
            throw new ESYAException(e);
        }
    }

    /**
     * Collects the signed attributes that BouncyCastle writes and has the BaseSigner sign them.
     */
    private static class BaseSignerContentSigner implements ContentSigner {
        private final BaseSigner signer;
        private final ByteArrayOutputStream toBeSigned = new ByteArrayOutputStream();

        BaseSignerContentSigner(BaseSigner signer) {
            this.signer = signer;
        }

        @Override
        public AlgorithmIdentifier getAlgorithmIdentifier() {
            return new DefaultSignatureAlgorithmIdentifierFinder().find(signer.getAlgorithmName());
        }

        @Override
        public OutputStream getOutputStream() {
            return toBeSigned;
        }

        @Override
        public byte[] getSignature() {
            try {
                return signer.sign(toBeSigned.toByteArray());
            } catch (ESYAException e) {
                throw new RuntimeOperatorException(e.getMessage(), e);
            }
        }
    }
}
