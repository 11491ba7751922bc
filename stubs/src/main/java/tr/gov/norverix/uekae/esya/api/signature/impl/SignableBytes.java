package tr.gov.norverix.uekae.esya.api.signature.impl;

import tr.gov.norverix.uekae.esya.api.signature.Signable;

/**
 * Stand-in for the e-signature library's in-memory signable document, with its file name and
 * MIME type.
 */
public class SignableBytes implements Signable {

    private final byte[] content;
    private final String name;
    private final String mimeType;

    public SignableBytes(byte[] content, String name, String mimeType) {
        this.content = content;
        this.name = name;
        this.mimeType = mimeType;
    }

    @Override
    public byte[] getContent() {
        return content;
    }
}
