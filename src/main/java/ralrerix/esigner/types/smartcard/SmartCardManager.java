package ralrerix.esigner.types.smartcard;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.cms.SignerInformation;
import org.bouncycastle.cms.SignerInformationStore;
import org.bouncycastle.util.CollectionStore;

import ralrerix.esigner.types.dtos.service.common.Session;

import tr.gov.norverix.uekae.esya.api.asn.x509.ECertificate;
import tr.gov.norverix.uekae.esya.api.common.crypto.BaseSigner;
import tr.gov.norverix.uekae.esya.api.signature.SignatureFormat;
import tr.gov.norverix.uekae.esya.api.smartcard.pkcs11.Pkcs12Card;
import tr.gov.norverix.uekae.esya.api.smartcard.pkcs11.SmartCardException;

/**
 * Reads the signing certificate from the smart card and signs with the card's key, as CAdES-BES.
 */
public class SmartCardManager {

    private final Pkcs12Card card;

    private SmartCardManager(Pkcs12Card card) {
        this.card = card;
    }

    /**
     * The manager of the card now in the reader; the card is looked for anew on each call, so a
     * card inserted after a failed attempt is found on the next one.
     */
    public static SmartCardManager getInstance() throws SmartCardException {
        return new SmartCardManager(Pkcs12Card.inserted());
    }

    /**
     * The result holds the card's signing certificate, or no certificate when there is no card.
     */
    public InitCertificateResult initCertificate() throws Exception {
        InitCertificateResult result = new InitCertificateResult();
        if (card != null) {
            result.seteCertificate(new ECertificate(card.getCertificate()));
        }
        return result;
    }

    /**
     * Logs in to the card with Session's PIN and makes a CAdES-BES over dataToSign, and over
     * pdfToBeSignedWithCades when there is one; for a second or later signature dataToSign is the
     * signature so far, and the card's signature is added to it. Failures, a wrong PIN among them,
     * end up in the result's exceptions.
     */
    public SignResult sign(SignRequest request) {
        SignResult result = new SignResult();
        try {
            if (card == null) {
                throw new SmartCardException("Akıllı Kart bulunamadı.");
            }
            BaseSigner signer = card.login(Session.getPin());
            ECertificate certificate = new ECertificate(card.getCertificate());
            result.setSignedData(request.isItIsSecondOrNextSignature() ? addSignature(request.getDataToSign(), certificate, signer)
                    : signCades(request.getDataToSign(), certificate, signer));
            if (request.getPdfToBeSignedWithCades() != null) {
                result.setPdfSignedWithCades(signCades(request.getPdfToBeSignedWithCades(), certificate, signer));
            }
            result.setBaseSigner(signer);
        } catch (Exception e) {
            result.addException(e);
        }
        return result;
    }

    /**
     * Signs the content of the signature so far and adds that signer and its certificate to it.
     */
    private static byte[] addSignature(byte[] signedData, ECertificate certificate, BaseSigner signer) throws Exception {
        CMSSignedData existing = new CMSSignedData(signedData);
        CMSSignedData added = new CMSSignedData(signCades((byte[]) existing.getSignedContent().getContent(), certificate, signer));
        List<SignerInformation> signers = new ArrayList<>(existing.getSignerInfos().getSigners());
        signers.addAll(added.getSignerInfos().getSigners());
        List<X509CertificateHolder> certificates = new ArrayList<>(existing.getCertificates().getMatches(null));
        certificates.addAll(added.getCertificates().getMatches(null));
        return CMSSignedData.replaceCertificatesAndCRLs(CMSSignedData.replaceSigners(existing, new SignerInformationStore(signers)),
                new CollectionStore<>(certificates), null, null).getEncoded();
    }

    private static byte[] signCades(byte[] data, ECertificate certificate, BaseSigner signer) throws SmartCardException {
        String signed = new ContainerOps(data, certificate, signer, SignatureFormat.CAdES).sign();
        if (signed.isEmpty()) {
            throw new SmartCardException("İmza oluşturulamadı.");
        }
        return Base64.getDecoder().decode(signed);
    }
}
