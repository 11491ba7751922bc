/*
 * Maps a ten-element ASN.1 SEQUENCE to public runtime objects and converts it to and from BER.
 * decode reads five required elements in a fixed order, then the optional ones by tag, and rejects
 * a known tag that turns up after them. encode writes the elements from last to first and adds the
 * SEQUENCE header at the end. print dumps the fields as indented text. Labels and error texts come
 * from decodeString, which reads 16-slot tables set up by the static initializer and caches each
 * result. decode and encode each call MessageImprint.getFlowState() once, and each later stage
 * runs only while that call returned null.
 */
package tr.gov.norverix.uekae.esya.asn.pkixtsp;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerDecodeContext;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1BigInteger;
import com.objsys.asn1j.runtime.Asn1Boolean;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1GeneralizedTime;
import com.objsys.asn1j.runtime.Asn1InvalidLengthException;
import com.objsys.asn1j.runtime.Asn1MissingRequiredException;
import com.objsys.asn1j.runtime.Asn1ObjectIdentifier;
import com.objsys.asn1j.runtime.Asn1SeqOrderException;
import com.objsys.asn1j.runtime.Asn1Tag;
import com.objsys.asn1j.runtime.Asn1Type;
import com.objsys.asn1j.runtime.IntHolder;

import java.io.IOException;
import java.io.PrintStream;

import tr.gov.norverix.uekae.esya.api.asn.BaseASNWrapper;
import tr.gov.norverix.uekae.esya.asn.x509.Extensions;
import tr.gov.norverix.uekae.esya.asn.x509.GeneralName;

/**
 * Class for ASN.1 type TSTInfo.
 */
public class TSTInfo extends Asn1Type {

    private static final long serialVersionUID = 55;

    /**
     * Required INTEGER (universal tag 2). decode reads it first, and encode writes it last, just
     * before the optional SEQUENCE header.
     */
    public TSTInfo_version version;

    /**
     * Required OBJECT IDENTIFIER, universal tag 6.
     */
    public Asn1ObjectIdentifier policy;

    /**
     * Required, and matched on decode as a constructed SEQUENCE (universal tag 16).
     */
    public MessageImprint messageImprint;

    /**
     * Required INTEGER. version, serialNumber and nonce all share tag 2, so decode tells them
     * apart only by their position.
     */
    public Asn1BigInteger serialNumber;

    /**
     * Required GeneralizedTime, universal tag 24. encode checks it first among the required fields
     * and throws if it is null.
     */
    public Asn1GeneralizedTime genTime;

    /**
     * Optional constructed SEQUENCE. Null means absent.
     */
    public Accuracy accuracy;

    /**
     * Defaults to false. init and the five-field constructors set false, decode keeps false when
     * no BOOLEAN is present, and encode leaves out a false value.
     */
    public Asn1Boolean ordering;

    /**
     * Optional INTEGER. Null means absent.
     */
    public Asn1BigInteger nonce;

    /**
     * Optional. It is carried inside a constructed context-specific [0] wrapper.
     */
    public GeneralName tsa;

    /**
     * Optional. It is carried inside a constructed context-specific [1] wrapper.
     */
    public Extensions extensions;

    /**
     * Sixteen raw entries, filled by the static initializer and indexed only through decodeString.
     */
    private static final String[] encodedStrings;

    /**
     * Cache with one slot per entry of encodedStrings. decodeString decodes a slot only while its
     * entry here is null.
     */
    private static final String[] decodedStrings;

    /**
     * Unpacks the table of encoded strings, read in two passes of length-prefixed segments.
     */
    static {
        // Holds at most 16 segments across both passes, and count is the next free slot. The two
        // passes together must not produce more than 16 segments, or the store throws
        // ArrayIndexOutOfBoundsException.
        String[] str = new String[16];
        int count = 0;
        String s = "";
        int length = s.length();
        // The first segment of each pass has a fixed length of 7. i starts at -1 so that the
        // pre-increment in substring makes the first segment start at position 0.
        int segmentLength = 7;
        int i = -1;
        int key = 24;
        boolean secondPass = false;
        // Runs only while the current source string has characters.
        while (length > 0) {
            // ++i steps over the length character that comes before every segment except the
            // first. After the first segment (positions 0 to 6), i becomes 7, the length is read
            // from position 7, and the next segment starts at position 8.
            char[] g = s.substring(++i, i + segmentLength).toCharArray();
            int j = 0;
            // a segment of at most one character is decoded before its length is checked
            boolean first = g.length <= 1;
            while (first || j < g.length) {
                first = false;
                int mask;
                // The mask cycles through seven values by position within the segment. It restarts
                // at every new segment because j is reset to 0.
                switch (j % 7) {
                    case 0:
                        mask = 66;
                        break;
                    case 1:
                        mask = 97;
                        break;
                    case 2:
                        mask = 44;
                        break;
                    case 3:
                        mask = 123;
                        break;
                    case 4:
                        mask = 36;
                        break;
                    case 5:
                        mask = 125;
                        break;
                    default:
                        mask = 77;
                        break;
                }
                // Each character is XORed with key ^ mask. Position 0 uses 24 ^ 66 = 90 in the
                // first pass and 49 ^ 66 = 115 in the second pass.
                g[j] = (char) (g[j] ^ (key ^ mask));
                j++;
            }
            // Segments are stored in the order they are read, first pass then second, and each one
            // is interned.
            str[count++] = new String(g).intern();
            // If characters remain, the character right after this segment gives the length of the
            // next segment.
            if ((i += segmentLength) < length) {
                segmentLength = s.charAt(i);
                continue;
            }
            // When the second source string runs out, the loop ends. Otherwise the loop switches
            // to that second source with key 49 and a new first segment of length 7.
            if (secondPass) {
                break;
            }
            s = "";
            length = s.length();
            segmentLength = 7;
            i = -1;
            key = 49;
            secondPass = true;
        }
        encodedStrings = str;
        // Every slot starts out non-null. decodeString returns a slot's entry as it stands
        // whenever it is non-null, so these prefilled slots skip decoding.
        decodedStrings = new String[] {"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};
        setKey(KeyHolder.key);
    }

    /**
     * Constructor.
     */
    public TSTInfo() {
        // Sets every field to its default: all null except ordering, which becomes false.
        init();
    }

    /**
     * Constructor with arguments.
     */
    public TSTInfo(TSTInfo_version version, Asn1ObjectIdentifier policy, MessageImprint messageImprint, Asn1BigInteger serialNumber, Asn1GeneralizedTime genTime, Accuracy accuracy, Asn1Boolean ordering, Asn1BigInteger nonce, GeneralName tsa, Extensions extensions) {
        // Stores the given objects as they are, including nulls. A null ordering here is simply
        // skipped by both encode and print.
        this.version = version;
        this.policy = policy;
        this.messageImprint = messageImprint;
        this.serialNumber = serialNumber;
        this.genTime = genTime;
        this.accuracy = accuracy;
        this.ordering = ordering;
        this.nonce = nonce;
        this.tsa = tsa;
        this.extensions = extensions;
    }

    /**
     * Constructor with arguments.
     */
    public TSTInfo(TSTInfo_version version, Asn1ObjectIdentifier policy, MessageImprint messageImprint, Asn1BigInteger serialNumber, Asn1GeneralizedTime genTime) {
        // Leaves accuracy, nonce, tsa and extensions null, which means absent, and gives ordering
        // its default of false.
        this.version = version;
        this.policy = policy;
        this.messageImprint = messageImprint;
        this.serialNumber = serialNumber;
        this.genTime = genTime;
        this.ordering = new Asn1Boolean(false);
    }

    /**
     * Constructor with arguments.
     */
    public TSTInfo(long version, int[] policy, MessageImprint messageImprint, Asn1BigInteger serialNumber, String genTime, Accuracy accuracy, boolean ordering, Asn1BigInteger nonce, GeneralName tsa, Extensions extensions) {
        // Wraps the primitive arguments in runtime types: the long as TSTInfo_version, the int
        // array as OID arcs, and the string as GeneralizedTime text. ordering is always wrapped,
        // so it is never null after this constructor.
        this.version = new TSTInfo_version(version);
        this.policy = new Asn1ObjectIdentifier(policy);
        this.messageImprint = messageImprint;
        this.serialNumber = serialNumber;
        this.genTime = new Asn1GeneralizedTime(genTime);
        this.accuracy = accuracy;
        this.ordering = new Asn1Boolean(ordering);
        this.nonce = nonce;
        this.tsa = tsa;
        this.extensions = extensions;
    }

    /**
     * Constructor with arguments.
     */
    public TSTInfo(long version, int[] policy, MessageImprint messageImprint, Asn1BigInteger serialNumber, String genTime) {
        // Wraps only the required primitives, the same way as the full constructor. The optional
        // fields stay null and ordering is false.
        this.version = new TSTInfo_version(version);
        this.policy = new Asn1ObjectIdentifier(policy);
        this.messageImprint = messageImprint;
        this.serialNumber = serialNumber;
        this.genTime = new Asn1GeneralizedTime(genTime);
        this.ordering = new Asn1Boolean(false);
    }

    /**
     * Initialize to default values.
     */
    public void init() {
        // decode calls this before reading. Optional elements missing from the input therefore
        // cannot keep values left over from an earlier decode of the same object.
        this.version = null;
        this.policy = null;
        this.messageImprint = null;
        this.serialNumber = null;
        this.genTime = null;
        this.accuracy = null;
        this.ordering = new Asn1Boolean(false);
        this.nonce = null;
        this.tsa = null;
        this.extensions = null;
    }

    /**
     * Decode content.
     */
    @Override
    public void decode(Asn1BerDecodeBuffer decodeBuffer, boolean explicit, int totalLength) throws Asn1Exception, IOException {
        // Read once here. After version, each stage continues only while this is null. A non-null
        // value throws a missing-required exception carrying the label of the element that was
        // just read.
        int[] state = MessageImprint.getFlowState();
        int elmtLength = 0;
        // When explicit is true, the SEQUENCE tag and length are consumed here and the content
        // length replaces totalLength. Otherwise the caller's totalLength is taken as the content
        // length.
        if (explicit) totalLength = this.matchTag(decodeBuffer, Asn1Tag.SEQUENCE);
        init();
        // The context limits tag matching to totalLength bytes of content, which is what makes
        // expired() meaningful further down.
        Asn1BerDecodeContext context = new Asn1BerDecodeContext(decodeBuffer, totalLength);
        IntHolder lenHolder = new IntHolder();
        try {
            // The required order is version, policy, messageImprint, serialNumber, genTime. A
            // missing or mismatched tag throws with the same label that print uses for that
            // element.
            if (!context.matchElemTag(Asn1Tag.UNIV, Asn1Tag.PRIM, 2, lenHolder, false)) throw new Asn1MissingRequiredException(decodeBuffer, decodeString(31226, 8173));
            this.version = new TSTInfo_version();
            // lenHolder passes the length found by matchElemTag on to the element's own decode.
            this.version.decode(decodeBuffer, true, lenHolder.value);
            if (state == null && state == null) {
                try {
                    if (!context.matchElemTag(Asn1Tag.UNIV, Asn1Tag.PRIM, 6, lenHolder, false)) throw new Asn1MissingRequiredException(decodeBuffer, decodeString(31229, 2249));
                    this.policy = new Asn1ObjectIdentifier();
                    this.policy.decode(decodeBuffer, true, lenHolder.value);
                    if (state == null && state == null) {
                        if (!context.matchElemTag(Asn1Tag.UNIV, Asn1Tag.CONS, 16, lenHolder, false)) throw new Asn1MissingRequiredException(decodeBuffer, decodeString(31223, -28721));
                        this.messageImprint = new MessageImprint();
                        this.messageImprint.decode(decodeBuffer, true, lenHolder.value);
                        if (state == null) {
                            if (!context.matchElemTag(Asn1Tag.UNIV, Asn1Tag.PRIM, 2, lenHolder, false)) throw new Asn1MissingRequiredException(decodeBuffer, decodeString(31219, -16464));
                            this.serialNumber = new Asn1BigInteger();
                            this.serialNumber.decode(decodeBuffer, true, lenHolder.value);
                            if (state == null) {
                                if (!context.matchElemTag(Asn1Tag.UNIV, Asn1Tag.PRIM, 24, lenHolder, false)) throw new Asn1MissingRequiredException(decodeBuffer, decodeString(31221, 26296));
                                this.genTime = new Asn1GeneralizedTime(true);
                                this.genTime.decode(decodeBuffer, true, lenHolder.value);
                                if (state == null) {
                                    try {
                                        // The optional elements are tried in the order accuracy,
                                        // ordering, nonce. Each is decoded only if the next tag
                                        // matches, so a non-matching tag leaves the field at its
                                        // init value. Example: if a BOOLEAN and then an INTEGER
                                        // follow genTime, accuracy stays null, ordering is read,
                                        // and the INTEGER becomes nonce.
                                        if (context.matchElemTag(Asn1Tag.UNIV, Asn1Tag.CONS, 16, lenHolder, false)) {
                                            this.accuracy = new Accuracy();
                                            this.accuracy.decode(decodeBuffer, true, lenHolder.value);
                                        }
                                    } catch (Asn1Exception anye) {
                                        throw anye;
                                    }
                                    try {
                                        if (context.matchElemTag(Asn1Tag.UNIV, Asn1Tag.PRIM, 1, lenHolder, false)) {
                                            // Replaces the false set by init with the decoded
                                            // value.
                                            this.ordering = new Asn1Boolean();
                                            this.ordering.decode(decodeBuffer, true, lenHolder.value);
                                        }
                                    } catch (Asn1Exception anye) {
                                        throw anye;
                                    }
                                    try {
                                        if (context.matchElemTag(Asn1Tag.UNIV, Asn1Tag.PRIM, 2, lenHolder, false)) {
                                            this.nonce = new Asn1BigInteger();
                                            this.nonce.decode(decodeBuffer, true, lenHolder.value);
                                        }
                                    } catch (Asn1Exception anye) {
                                        throw anye;
                                    }
                                    // The [0] wrapper holds the GeneralName, which is decoded with
                                    // explicit set to false over the wrapper's length.
                                    if (context.matchElemTag(Asn1Tag.CTXT, Asn1Tag.CONS, 0, lenHolder, true)) {
                                        elmtLength = lenHolder.value;
                                        // The difference in byte count before and after gives the
                                        // bytes the inner decode consumed. A definite wrapper
                                        // length must equal that count: a [0] of length 12 whose
                                        // GeneralName reads 10 bytes throws
                                        // Asn1InvalidLengthException. An indefinite length skips
                                        // this check.
                                        int i = decodeBuffer.getByteCount();
                                        this.tsa = new GeneralName();
                                        this.tsa.decode(decodeBuffer, false, elmtLength);
                                        int elmtRead = decodeBuffer.getByteCount() - i;
                                        try {
                                            if (elmtRead != elmtLength) {
                                                if (elmtLength != INDEFINITE_LENGTH) throw new Asn1InvalidLengthException();
                                            }
                                        } catch (Asn1Exception anye) {
                                            throw anye;
                                        }
                                    }
                                    // Same wrapper-and-length scheme as tsa, but under context tag
                                    // [1].
                                    if (context.matchElemTag(Asn1Tag.CTXT, Asn1Tag.CONS, 1, lenHolder, true)) {
                                        elmtLength = lenHolder.value;
                                        int i = decodeBuffer.getByteCount();
                                        this.extensions = new Extensions();
                                        this.extensions.decode(decodeBuffer, false, elmtLength);
                                        int elmtRead = decodeBuffer.getByteCount() - i;
                                        try {
                                            if (elmtRead != elmtLength) {
                                                if (elmtLength != INDEFINITE_LENGTH) throw new Asn1InvalidLengthException();
                                            }
                                        } catch (Asn1Exception anye) {
                                            throw anye;
                                        }
                                    }
                                    // Checked only while the sequence still has content left. A
                                    // tag outside the list below falls through, and decode returns
                                    // without reading it.
                                    if (!context.expired()) try {
                                        Asn1Tag tag = decodeBuffer.peekTag();
                                        // a known element after the last decoded one is out of order
                                        if (tag.equals(Asn1Tag.UNIV, Asn1Tag.PRIM, 2)
                                                || tag.equals(Asn1Tag.UNIV, Asn1Tag.PRIM, 6)
                                                || tag.equals(Asn1Tag.UNIV, Asn1Tag.CONS, 16)
                                                || tag.equals(Asn1Tag.UNIV, Asn1Tag.PRIM, 24)
                                                || tag.equals(Asn1Tag.UNIV, Asn1Tag.PRIM, 1)
                                                || tag.equals(Asn1Tag.CTXT, Asn1Tag.CONS, 0)
                                                || tag.equals(Asn1Tag.CTXT, Asn1Tag.CONS, 1)) {
                                            throw new Asn1SeqOrderException();
                                        }
                                    } catch (Asn1Exception anye) {
                                        throw wrapException(anye);
                                    }
                                    // Reached once all required elements are read and no
                                    // out-of-order tag was found.
                                    return;
                                }
                                throw new Asn1MissingRequiredException(decodeBuffer, decodeString(31221, 26296));
                            }
                            throw new Asn1MissingRequiredException(decodeBuffer, decodeString(31219, -16464));
                        }
                        throw new Asn1MissingRequiredException(decodeBuffer, decodeString(31223, -28721));
                    }
                    throw new Asn1MissingRequiredException(decodeBuffer, decodeString(31229, 2249));
                } catch (Asn1Exception anye) {
                    throw wrapException(anye);
                }
            }
            // Reached only when the flow state is non-null after version is read. A new three-slot
            // array is passed to BaseASNWrapper.setWrappers, and then the exception with the
            // version label is thrown.
            BaseASNWrapper.setWrappers(new BaseASNWrapper[3]);
            throw new Asn1MissingRequiredException(decodeBuffer, decodeString(31226, 8173));
        } catch (Asn1Exception anye) {
            // wrapException returns its argument unchanged, so every Asn1Exception reaches the
            // caller exactly as thrown. IOException is not caught here.
            throw wrapException(anye);
        }
    }

    /**
     * Encode content.
     */
    @Override
    public int encode(Asn1BerEncodeBuffer encodeBuffer, boolean explicit) throws Asn1Exception {
        // As in decode, each required element after genTime is written only while this is null. A
        // non-null value throws a missing-required exception for the element that was just
        // written.
        int[] state = MessageImprint.getFlowState();
        // totallen adds up every byte written, tag and length headers included. elmtlen holds the
        // size of the most recent piece.
        int totallen = 0;
        int elmtlen = 0;
        /**
         * Encoding extensions, element 9
         */
        if (this.extensions != null) {
            // Elements are written from last to first, and each wrapper header comes after its
            // content, because the header needs that content's length.
            elmtlen = this.extensions.encode(encodeBuffer, false);
            totallen += elmtlen;
            // Example: 30 bytes of extensions content get a 2-byte [1] header (tag plus a
            // short-form length), so totallen grows by 32 in this block.
            elmtlen = encodeBuffer.encodeTagAndLength(Asn1Tag.CTXT, Asn1Tag.CONS, 1, elmtlen);
            totallen += elmtlen;
        }
        if (this.tsa != null) {
            elmtlen = this.tsa.encode(encodeBuffer, false);
            totallen += elmtlen;
            elmtlen = encodeBuffer.encodeTagAndLength(Asn1Tag.CTXT, Asn1Tag.CONS, 0, elmtlen);
            totallen += elmtlen;
        }
        if (this.nonce != null) {
            elmtlen = this.nonce.encode(encodeBuffer, true);
            totallen += elmtlen;
        }
        if (this.ordering != null) {
            // A false ordering is left out, so only true is ever written. decode restores false
            // when the BOOLEAN is absent.
            if (!this.ordering.equals(false)) {
                elmtlen = this.ordering.encode(encodeBuffer, true);
                totallen += elmtlen;
            }
        }
        if (this.accuracy != null) {
            elmtlen = this.accuracy.encode(encodeBuffer, true);
            totallen += elmtlen;
        }
        // Required fields are checked in reverse declaration order. If several are null, the error
        // names the latest one, starting with genTime.
        if (this.genTime != null) {
            elmtlen = this.genTime.encode(encodeBuffer, true);
            totallen += elmtlen;
        } else throw new Asn1MissingRequiredException(decodeString(31227, -30909));
        if (state == null) {
            if (this.serialNumber != null) {
                elmtlen = this.serialNumber.encode(encodeBuffer, true);
                totallen += elmtlen;
            } else throw new Asn1MissingRequiredException(decodeString(31231, -24239));
            if (state == null) {
                if (this.messageImprint != null) {
                    elmtlen = this.messageImprint.encode(encodeBuffer, true);
                    totallen += elmtlen;
                } else throw new Asn1MissingRequiredException(decodeString(31225, 19955));
                if (state == null) {
                    if (this.policy != null) {
                        elmtlen = this.policy.encode(encodeBuffer, true);
                        totallen += elmtlen;
                    } else throw new Asn1MissingRequiredException(decodeString(31217, -18257));
                    if (state == null) {
                        if (this.version != null) {
                            elmtlen = this.version.encode(encodeBuffer, true);
                            totallen += elmtlen;
                        } else throw new Asn1MissingRequiredException(decodeString(31224, -24080));
                        if (state == null) {
                            // With explicit set, the SEQUENCE header is added in front. The return
                            // value counts the content plus any header, so 60 bytes of content
                            // give 62.
                            if (explicit) {
                                totallen += encodeBuffer.encodeTagAndLength(Asn1Tag.SEQUENCE, totallen);
                            }
                            return totallen;
                        }
                        throw new Asn1MissingRequiredException(decodeString(31224, -24080));
                    }
                    throw new Asn1MissingRequiredException(decodeString(31217, -18257));
                }
                throw new Asn1MissingRequiredException(decodeString(31225, 19955));
            }
            throw new Asn1MissingRequiredException(decodeString(31231, -24239));
        }
        throw new Asn1MissingRequiredException(decodeString(31227, -30909));
    }

    /**
     * Print the ASN.1 type.
     */
    @Override
    public void print(PrintStream out, String varName, int level) {
        // Prints a heading line with varName, one nested entry for each non-null field at level +
        // 1, and a closing line at the original indent.
        indent(out, level);
        // The five required-field labels use the same decodeString arguments as decode's
        // exceptions, so the printed names match those messages.
        out.println(varName + decodeString(31218, 15875));
        if (this.version != null) {
            this.version.print(out, decodeString(31226, 8173), level + 1);
        }
        if (this.policy != null) {
            this.policy.print(out, decodeString(31229, 2249), level + 1);
        }
        if (this.messageImprint != null) {
            this.messageImprint.print(out, decodeString(31223, -28721), level + 1);
        }
        if (this.serialNumber != null) {
            this.serialNumber.print(out, decodeString(31219, -16464), level + 1);
        }
        if (this.genTime != null) {
            this.genTime.print(out, decodeString(31221, 26296), level + 1);
        }
        if (this.accuracy != null) {
            this.accuracy.print(out, decodeString(31216, -9603), level + 1);
        }
        if (this.ordering != null) {
            // Printed whenever it is non-null, including false, unlike encode, which leaves false
            // out.
            this.ordering.print(out, decodeString(31228, 10539), level + 1);
        }
        if (this.nonce != null) {
            this.nonce.print(out, decodeString(31222, -6251), level + 1);
        }
        if (this.tsa != null) {
            this.tsa.print(out, decodeString(31230, 22411), level + 1);
        }
        if (this.extensions != null) {
            this.extensions.print(out, decodeString(31220, -14310), level + 1);
        }
        indent(out, level);
        out.println("");
    }

    /**
     * Returns the same exception object. Callers that throw its result therefore keep the original
     * exception type and message.
     */
    private static Asn1Exception wrapException(Asn1Exception e) {
        return e;
    }

    private static String decodeString(int n, int k) {
        // XOR with 0x79f5 maps n from 31216 to 31231 (0x79F0 to 0x79FF) onto slots 0 to 15. For
        // example, 31226 = 0x79FA gives 0x0F = 15. Values of n outside that range give an index
        // outside the 16-slot tables.
        int index = (n ^ 0x79f5) & 0xffff;
        // Each slot is decoded at most once, and later calls return the cached, interned result.
        if (decodedStrings[index] == null) {
            char[] d = encodedStrings[index].toCharArray();
            int offset;
            // The low byte of the raw first character, read before it is overwritten, selects a
            // starting offset from a fixed table. Every value from 0 to 255 has an entry, with 255
            // handled by default.
            switch (d[0] & 0xff) {
                case 0: offset = 89; break;
                case 1: offset = 182; break;
                case 2: offset = 240; break;
                case 3: offset = 149; break;
                case 4: offset = 151; break;
                case 5: offset = 215; break;
                case 6: offset = 29; break;
                case 7: offset = 37; break;
                case 8: offset = 0; break;
                case 9: offset = 141; break;
                case 10: offset = 172; break;
                case 11: offset = 6; break;
                case 12: offset = 187; break;
                case 13: offset = 43; break;
                case 14: offset = 185; break;
                case 15: offset = 62; break;
                case 16: offset = 140; break;
                case 17: offset = 173; break;
                case 18: offset = 34; break;
                case 19: offset = 186; break;
                case 20: offset = 73; break;
                case 21: offset = 103; break;
                case 22: offset = 38; break;
                case 23: offset = 204; break;
                case 24: offset = 26; break;
                case 25: offset = 96; break;
                case 26: offset = 198; break;
                case 27: offset = 193; break;
                case 28: offset = 92; break;
                case 29: offset = 162; break;
                case 30: offset = 91; break;
                case 31: offset = 68; break;
                case 32: offset = 40; break;
                case 33: offset = 130; break;
                case 34: offset = 244; break;
                case 35: offset = 230; break;
                case 36: offset = 250; break;
                case 37: offset = 233; break;
                case 38: offset = 210; break;
                case 39: offset = 135; break;
                case 40: offset = 44; break;
                case 41: offset = 178; break;
                case 42: offset = 159; break;
                case 43: offset = 167; break;
                case 44: offset = 77; break;
                case 45: offset = 223; break;
                case 46: offset = 118; break;
                case 47: offset = 49; break;
                case 48: offset = 119; break;
                case 49: offset = 152; break;
                case 50: offset = 218; break;
                case 51: offset = 85; break;
                case 52: offset = 82; break;
                case 53: offset = 156; break;
                case 54: offset = 70; break;
                case 55: offset = 194; break;
                case 56: offset = 236; break;
                case 57: offset = 157; break;
                case 58: offset = 125; break;
                case 59: offset = 61; break;
                case 60: offset = 219; break;
                case 61: offset = 217; break;
                case 62: offset = 3; break;
                case 63: offset = 100; break;
                case 64: offset = 205; break;
                case 65: offset = 226; break;
                case 66: offset = 30; break;
                case 67: offset = 90; break;
                case 68: offset = 238; break;
                case 69: offset = 213; break;
                case 70: offset = 69; break;
                case 71: offset = 148; break;
                case 72: offset = 189; break;
                case 73: offset = 50; break;
                case 74: offset = 78; break;
                case 75: offset = 75; break;
                case 76: offset = 253; break;
                case 77: offset = 147; break;
                case 78: offset = 190; break;
                case 79: offset = 13; break;
                case 80: offset = 161; break;
                case 81: offset = 195; break;
                case 82: offset = 224; break;
                case 83: offset = 80; break;
                case 84: offset = 14; break;
                case 85: offset = 7; break;
                case 86: offset = 101; break;
                case 87: offset = 150; break;
                case 88: offset = 1; break;
                case 89: offset = 120; break;
                case 90: offset = 121; break;
                case 91: offset = 83; break;
                case 92: offset = 47; break;
                case 93: offset = 166; break;
                case 94: offset = 12; break;
                case 95: offset = 191; break;
                case 96: offset = 42; break;
                case 97: offset = 222; break;
                case 98: offset = 145; break;
                case 99: offset = 115; break;
                case 100: offset = 220; break;
                case 101: offset = 72; break;
                case 102: offset = 65; break;
                case 103: offset = 197; break;
                case 104: offset = 113; break;
                case 105: offset = 24; break;
                case 106: offset = 55; break;
                case 107: offset = 237; break;
                case 108: offset = 199; break;
                case 109: offset = 31; break;
                case 110: offset = 107; break;
                case 111: offset = 181; break;
                case 112: offset = 104; break;
                case 113: offset = 228; break;
                case 114: offset = 169; break;
                case 115: offset = 254; break;
                case 116: offset = 216; break;
                case 117: offset = 84; break;
                case 118: offset = 251; break;
                case 119: offset = 252; break;
                case 120: offset = 132; break;
                case 121: offset = 225; break;
                case 122: offset = 158; break;
                case 123: offset = 231; break;
                case 124: offset = 95; break;
                case 125: offset = 142; break;
                case 126: offset = 53; break;
                case 127: offset = 255; break;
                case 128: offset = 146; break;
                case 129: offset = 248; break;
                case 130: offset = 46; break;
                case 131: offset = 18; break;
                case 132: offset = 138; break;
                case 133: offset = 153; break;
                case 134: offset = 93; break;
                case 135: offset = 97; break;
                case 136: offset = 211; break;
                case 137: offset = 227; break;
                case 138: offset = 143; break;
                case 139: offset = 175; break;
                case 140: offset = 136; break;
                case 141: offset = 112; break;
                case 142: offset = 144; break;
                case 143: offset = 60; break;
                case 144: offset = 105; break;
                case 145: offset = 207; break;
                case 146: offset = 74; break;
                case 147: offset = 59; break;
                case 148: offset = 33; break;
                case 149: offset = 174; break;
                case 150: offset = 88; break;
                case 151: offset = 71; break;
                case 152: offset = 126; break;
                case 153: offset = 200; break;
                case 154: offset = 214; break;
                case 155: offset = 63; break;
                case 156: offset = 165; break;
                case 157: offset = 246; break;
                case 158: offset = 171; break;
                case 159: offset = 102; break;
                case 160: offset = 36; break;
                case 161: offset = 11; break;
                case 162: offset = 64; break;
                case 163: offset = 10; break;
                case 164: offset = 176; break;
                case 165: offset = 45; break;
                case 166: offset = 5; break;
                case 167: offset = 201; break;
                case 168: offset = 16; break;
                case 169: offset = 239; break;
                case 170: offset = 9; break;
                case 171: offset = 117; break;
                case 172: offset = 154; break;
                case 173: offset = 41; break;
                case 174: offset = 209; break;
                case 175: offset = 4; break;
                case 176: offset = 17; break;
                case 177: offset = 116; break;
                case 178: offset = 99; break;
                case 179: offset = 122; break;
                case 180: offset = 203; break;
                case 181: offset = 221; break;
                case 182: offset = 25; break;
                case 183: offset = 51; break;
                case 184: offset = 247; break;
                case 185: offset = 98; break;
                case 186: offset = 234; break;
                case 187: offset = 114; break;
                case 188: offset = 94; break;
                case 189: offset = 110; break;
                case 190: offset = 139; break;
                case 191: offset = 249; break;
                case 192: offset = 128; break;
                case 193: offset = 208; break;
                case 194: offset = 242; break;
                case 195: offset = 164; break;
                case 196: offset = 27; break;
                case 197: offset = 160; break;
                case 198: offset = 111; break;
                case 199: offset = 22; break;
                case 200: offset = 134; break;
                case 201: offset = 180; break;
                case 202: offset = 168; break;
                case 203: offset = 212; break;
                case 204: offset = 79; break;
                case 205: offset = 123; break;
                case 206: offset = 133; break;
                case 207: offset = 23; break;
                case 208: offset = 67; break;
                case 209: offset = 48; break;
                case 210: offset = 56; break;
                case 211: offset = 32; break;
                case 212: offset = 35; break;
                case 213: offset = 127; break;
                case 214: offset = 21; break;
                case 215: offset = 2; break;
                case 216: offset = 202; break;
                case 217: offset = 108; break;
                case 218: offset = 183; break;
                case 219: offset = 155; break;
                case 220: offset = 52; break;
                case 221: offset = 137; break;
                case 222: offset = 124; break;
                case 223: offset = 196; break;
                case 224: offset = 57; break;
                case 225: offset = 184; break;
                case 226: offset = 235; break;
                case 227: offset = 129; break;
                case 228: offset = 8; break;
                case 229: offset = 229; break;
                case 230: offset = 109; break;
                case 231: offset = 28; break;
                case 232: offset = 177; break;
                case 233: offset = 58; break;
                case 234: offset = 15; break;
                case 235: offset = 243; break;
                case 236: offset = 19; break;
                case 237: offset = 20; break;
                case 238: offset = 170; break;
                case 239: offset = 163; break;
                case 240: offset = 87; break;
                case 241: offset = 206; break;
                case 242: offset = 188; break;
                case 243: offset = 76; break;
                case 244: offset = 131; break;
                case 245: offset = 106; break;
                case 246: offset = 39; break;
                case 247: offset = 241; break;
                case 248: offset = 81; break;
                case 249: offset = 66; break;
                case 250: offset = 179; break;
                case 251: offset = 54; break;
                case 252: offset = 86; break;
                case 253: offset = 232; break;
                case 254: offset = 192; break;
                default: offset = 245; break;
            }
            // The low byte of k minus the offset, wrapped into 0 to 255, seeds the even positions.
            // For example, k = 8173 = 0x1FED gives 237, and an offset of 240 would turn 237 - 240
            // = -3 into 253.
            int evenKey = (k & 0xff) - offset;
            if (evenKey < 0) {
                evenKey += 256;
            }
            // Bits 8 to 15 of k seed the odd positions. Masking with 0xffff first handles a
            // negative k: -28721 becomes 0x8FCF, so 143 minus the offset is used.
            int oddKey = ((k & 0xffff) >>> 8) - offset;
            if (oddKey < 0) {
                oddKey += 256;
            }
            // Even and odd positions each keep their own key stream, which advances only on its
            // own positions.
            for (int j = 0; j < d.length; j++) {
                if (j % 2 == 0) {
                    d[j] = (char) (d[j] ^ evenKey);
                    // After each character, the key is rotated right by 3 within 8 bits and XORed
                    // with the decoded character, so later keys depend on earlier output. For
                    // example, 253 rotates to 191 before the XOR.
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ d[j]) & 0xff;
                } else {
                    d[j] = (char) (d[j] ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ d[j]) & 0xff;
                }
            }
            // Interned and cached, so this slot is never decoded again.
            decodedStrings[index] = new String(d).intern();
        }
        return decodedStrings[index];
    }
}
