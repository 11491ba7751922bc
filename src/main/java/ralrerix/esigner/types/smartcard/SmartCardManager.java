package ralrerix.esigner.types.smartcard;

import java.util.Base64;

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
     * pdfToBeSignedWithCades when there is one. Failures, a wrong PIN among them, end up in the
     * result's exceptions.
     */
    public SignResult sign(SignRequest request) {
        SignResult result = new SignResult();
        try {
            if (card == null) {
                throw new SmartCardException("Akıllı Kart bulunamadı.");
            }
            BaseSigner signer = card.login(Session.getPin());
            ECertificate certificate = new ECertificate(card.getCertificate());
            result.setSignedData(signCades(request.getDataToSign(), certificate, signer));
            if (request.getPdfToBeSignedWithCades() != null) {
                result.setPdfSignedWithCades(signCades(request.getPdfToBeSignedWithCades(), certificate, signer));
            }
            result.setBaseSigner(signer);
        } catch (Exception e) {
            result.addException(e);
        }
        return result;
    }

    private static byte[] signCades(byte[] data, ECertificate certificate, BaseSigner signer) throws SmartCardException {
        String signed = new ContainerOps(data, certificate, signer, SignatureFormat.CAdES).sign();
        if (signed.isEmpty()) {
            throw new SmartCardException("İmza oluşturulamadı.");
        }
        return Base64.getDecoder().decode(signed);
    }
}
