package tr.gov.norverix.uekae.esya.api.asn;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1Type;

import java.io.IOException;

/**
 * Stand-in for the e-signature library's base of the wrappers around the ASN.1 types: holds the wrapped
 * object and encodes it. The static flag members are the ones the generated ASN.1 types call; the getters
 * give the non-null marker that keeps those types on their normal path, the setters change nothing.
 */
public class BaseASNWrapper<T extends Asn1Type> {

    private static final BaseASNWrapper<?>[] MARKER = new BaseASNWrapper<?>[0];

    protected T mObject;

    public BaseASNWrapper(T aObject) {
        mObject = aObject;
    }

    public T getObject() {
        return mObject;
    }

    /** The DER encoding of the wrapped object. */
    public byte[] getEncoded() {
        Asn1BerEncodeBuffer buffer = new Asn1BerEncodeBuffer();
        mObject.encode(buffer, true);
        return buffer.getMsgCopy();
    }

    /** Decodes aEncoded into aObject and returns it; malformed input raises an Asn1Exception. */
    protected static <T extends Asn1Type> T decode(byte[] aEncoded, T aObject) {
        try {
            aObject.decode(new Asn1BerDecodeBuffer(aEncoded), true, 0);
        } catch (IOException e) {
            throw new Asn1Exception(e.getMessage());
        }
        return aObject;
    }

    public static BaseASNWrapper<?>[] getFlag() {
        return MARKER;
    }

    public static BaseASNWrapper<?>[] getFlagHolder() {
        return MARKER;
    }

    public static BaseASNWrapper<?>[] getFlagMarker() {
        return MARKER;
    }

    public static BaseASNWrapper<?>[] getFlowMarker() {
        return MARKER;
    }

    public static void setFlag(BaseASNWrapper<?>[] aWrappers) {
    }

    public static void setWrappers(BaseASNWrapper<?>[] aWrappers) {
    }

    public static void setWrapperArray(BaseASNWrapper<?>[] aWrappers) {
    }

    public static void checkWrappers(BaseASNWrapper<?>[] aWrappers) {
    }
}
