/*
 * Holds one six-element ASN.1 SEQUENCE: an object identifier, a GeneralizedTime, GeneralNames, a
 * DirectoryString, a SignatureValidationPolicy and an optional SignPolExtensions. It converts that
 * SEQUENCE to and from BER. decode resets the fields and then fills them in order from the buffer.
 * encode works from the last element back to the first and adds the SEQUENCE header only after
 * that, once the content length is known. print writes an indented dump of the same fields. Error
 * messages and print labels come from decryptString, which reads a twelve-entry table built once
 * in the static initializer. Both decode and encode also read a flag from SignPolExtensions, and
 * that flag can end the work with a missing-element exception.
 */
package tr.gov.norverix.uekae.esya.asn.signaturepolicies;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerDecodeContext;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1GeneralizedTime;
import com.objsys.asn1j.runtime.Asn1MissingRequiredException;
import com.objsys.asn1j.runtime.Asn1ObjectIdentifier;
import com.objsys.asn1j.runtime.Asn1SeqOrderException;
import com.objsys.asn1j.runtime.Asn1Tag;
import com.objsys.asn1j.runtime.Asn1Type;
import com.objsys.asn1j.runtime.IntHolder;

import java.io.IOException;
import java.io.PrintStream;

import tr.gov.norverix.uekae.esya.api.asn.BaseASNWrapper;
import tr.gov.norverix.uekae.esya.asn.x509.DirectoryString;
import tr.gov.norverix.uekae.esya.asn.x509.GeneralNames;

/**
 * The public mutable fields are the whole state, and encode and decode work directly on them.
 * Every field except signPolExtensions must be non-null for encode to succeed.
 */
public class SignPolicyInfo extends Asn1Type 
{

	/**
	 * Fixed serialization id for Java serialization; changing it stops earlier serialized
	 * instances from being read back.
	 */
	private static final long serialVersionUID = 55L;
	/**
	 * First element of the SEQUENCE and required; decode accepts it only under universal primitive
	 * tag 6.
	 */
	public Asn1ObjectIdentifier signPolicyIdentifier ;
    /**
     * Second element and required; decode matches universal primitive tag 24.
     */
    public Asn1GeneralizedTime dateOfIssue ;
    /**
     * Third element and required; decode takes the first constructed SEQUENCE (tag 16) after the
     * time.
     */
    public GeneralNames policyIssuerName ;
    /**
     * Fourth element and required; it has no tag of its own, so decode recognises it by peeking at
     * the next tag.
     */
    public DirectoryString fieldOfApplication ;
    /**
     * Fifth element and required; it is the SEQUENCE that directly follows the DirectoryString.
     */
    public SignatureValidationPolicy signatureValidationPolicy ;
    /**
     * Optional last element; when it is null, encode leaves it out and print skips it.
     */
    public SignPolExtensions signPolExtensions ;

    /**
     * Leaves every field null through init, which is the state decode expects to overwrite.
     */
    public SignPolicyInfo () {
        init();
    }

    /**
     * Stores the six references as given, without checks; a null required argument is only
     * reported later, by encode.
     */
    public SignPolicyInfo (
        Asn1ObjectIdentifier signPolicyIdentifier,
        Asn1GeneralizedTime dateOfIssue,
        GeneralNames policyIssuerName,
        DirectoryString fieldOfApplication,
        SignatureValidationPolicy signatureValidationPolicy,
        SignPolExtensions signPolExtensions
    ) {
        this.signPolicyIdentifier = signPolicyIdentifier;
        this.dateOfIssue = dateOfIssue;
        this.policyIssuerName = policyIssuerName;
        this.fieldOfApplication = fieldOfApplication;
        this.signatureValidationPolicy = signatureValidationPolicy;
        this.signPolExtensions = signPolExtensions;
    }

    /**
     * Same as the full constructor but without extensions; signPolExtensions keeps its default
     * null, so encode omits it.
     */
    public SignPolicyInfo (
        Asn1ObjectIdentifier signPolicyIdentifier,
        Asn1GeneralizedTime dateOfIssue,
        GeneralNames policyIssuerName,
        DirectoryString fieldOfApplication,
        SignatureValidationPolicy signatureValidationPolicy
    ) {
        this.signPolicyIdentifier = signPolicyIdentifier;
        this.dateOfIssue = dateOfIssue;
        this.policyIssuerName = policyIssuerName;
        this.fieldOfApplication = fieldOfApplication;
        this.signatureValidationPolicy = signatureValidationPolicy;
    }

    /**
     * Builds the identifier from an arc array and the time from its string form; the library
     * constructors handle those values, and the other arguments are stored as given.
     */
    public SignPolicyInfo (
        int [] signPolicyIdentifier,
        String dateOfIssue,
        GeneralNames policyIssuerName,
        DirectoryString fieldOfApplication,
        SignatureValidationPolicy signatureValidationPolicy,
        SignPolExtensions signPolExtensions
    ) {
        this.signPolicyIdentifier = new Asn1ObjectIdentifier (signPolicyIdentifier);
        this.dateOfIssue = new Asn1GeneralizedTime (dateOfIssue);
        this.policyIssuerName = policyIssuerName;
        this.fieldOfApplication = fieldOfApplication;
        this.signatureValidationPolicy = signatureValidationPolicy;
        this.signPolExtensions = signPolExtensions;
    }

    /**
     * Convenience form of the arc-array constructor with no extensions, so signPolExtensions stays
     * null.
     */
    public SignPolicyInfo (
        int [] signPolicyIdentifier,
        String dateOfIssue,
        GeneralNames policyIssuerName,
        DirectoryString fieldOfApplication,
        SignatureValidationPolicy signatureValidationPolicy
    ) {
        this.signPolicyIdentifier = new Asn1ObjectIdentifier (signPolicyIdentifier);
        this.dateOfIssue = new Asn1GeneralizedTime (dateOfIssue);
        this.policyIssuerName = policyIssuerName;
        this.fieldOfApplication = fieldOfApplication;
        this.signatureValidationPolicy = signatureValidationPolicy;
    }


    /**
     * Clears all six fields. decode calls it after reading the header, so a decode that fails
     * partway leaves the elements read so far set and the rest null.
     */
    public void init () {
        signPolicyIdentifier = null;
        dateOfIssue = null;
        policyIssuerName = null;
        fieldOfApplication = null;
        signatureValidationPolicy = null;
        signPolExtensions = null;
    }

    /**
     * Reads the elements in their fixed order inside the length taken from the header. A required
     * element with the wrong tag, or too little content, raises Asn1MissingRequiredException, and
     * a leftover element tag raises Asn1SeqOrderException.
     */
    @Override
    public void decode (Asn1BerDecodeBuffer		decBuf,
                        boolean				explicit,
                        int					implicitLen) throws Asn1Exception, IOException
    {
        Asn1BerDecodeContext	dContext = null;
        Asn1Tag					asn1Tag = null;
        int						tmpLen = 0;

            try {
                // The flag is read once per call. While it is true, every required element that
                // decodes still ends the call with the same missing-element exception as an absent
                // one, so decode only completes when it is false.
                boolean guard = SignPolExtensions.decodeGuard();
                // In explicit mode the outer SEQUENCE tag is matched here and its length returned;
                // in implicit mode the caller has already consumed the tag and passes the content
                // length in.
                if (explicit)
                    tmpLen = matchTag (decBuf, Asn1Tag.SEQUENCE);
                else
                    tmpLen = implicitLen;

                // Reset happens after the header so the fields from any earlier decode are not
                // mixed with the new ones.
                init ();

                // The context limits element reads to tmpLen bytes, which lets expired() report
                // when the SEQUENCE contents run out.
                dContext = new Asn1BerDecodeContext (decBuf, tmpLen);
                IntHolder lenHolder = new IntHolder();

                // OBJECT IDENTIFIER
                boolean success = dContext.matchElemTag (Asn1Tag.UNIV, Asn1Tag.PRIM, 6, lenHolder, false);
                // On a tag match the element decodes itself in explicit mode with the length
                // placed in lenHolder; no match means the required identifier is missing.
                if (success) {
                    signPolicyIdentifier = new Asn1ObjectIdentifier();
                    signPolicyIdentifier.decode (decBuf, true, lenHolder.value);
                    // With the flag set, decoding stops here even though the identifier was read.
                    if (guard) {
                        BaseASNWrapper.checkWrappers(new BaseASNWrapper[1]);
                        throw new Asn1MissingRequiredException (decBuf, decryptString(-26217, 7094));
                    }
                } else {
                    // The message comes from table entry 11: a0 = -26217 is 0xFFFF9997, and XOR
                    // with 0xFFFF999C masked to 16 bits gives 0x000B.
                    throw new Asn1MissingRequiredException (decBuf, decryptString(-26217, 7094));
                }

                // GeneralizedTime
                success = dContext.matchElemTag (Asn1Tag.UNIV, Asn1Tag.PRIM, 24, lenHolder, false);
                // Tag 24 is the universal GeneralizedTime tag; a different tag in this position
                // raises the missing-element exception.
                if (success) {
                    dateOfIssue = new Asn1GeneralizedTime (true);
                    dateOfIssue.decode (decBuf, true, lenHolder.value);
                    if (guard) {
                        throw new Asn1MissingRequiredException (decBuf, decryptString(-26219, -1581));
                    }
                } else {
                    throw new Asn1MissingRequiredException (decBuf, decryptString(-26219, -1581));
                }

                // constructed SEQUENCE
                success = dContext.matchElemTag (Asn1Tag.UNIV, Asn1Tag.CONS, 16, lenHolder, false);
                // GeneralNames is matched only by the generic constructed SEQUENCE tag, so any
                // SEQUENCE in third place is decoded as issuer names.
                if (success) {
                    policyIssuerName = new GeneralNames();
                    policyIssuerName.decode (decBuf, true, lenHolder.value);
                    if (guard) {
                        throw new Asn1MissingRequiredException (decBuf, decryptString(-26218, 14750));
                    }
                } else {
                    throw new Asn1MissingRequiredException (decBuf, decryptString(-26218, 14750));
                }

                // The DirectoryString is a CHOICE, so its tag is peeked without being consumed and
                // checked against the five string tags. Running out of content here is also
                // reported as a missing element.
                if (!dContext.expired ()) {
                    asn1Tag = decBuf.peekTag ();

                    // DirectoryString alternatives: UTF8String, PrintableString, TeletexString,
                    // UniversalString, BMPString
                    if (asn1Tag.equals (Asn1Tag.UNIV, Asn1Tag.PRIM, 12) ||
                        asn1Tag.equals (Asn1Tag.UNIV, Asn1Tag.PRIM, 19) ||
                        asn1Tag.equals (Asn1Tag.UNIV, Asn1Tag.PRIM, 20) ||
                        asn1Tag.equals (Asn1Tag.UNIV, Asn1Tag.PRIM, 28) ||
                        asn1Tag.equals (Asn1Tag.UNIV, Asn1Tag.PRIM, 30))
                    {
                        // The DirectoryString decodes its own chosen alternative from the current
                        // buffer position.
                        fieldOfApplication = new DirectoryString();
                        fieldOfApplication.decode (decBuf, true, lenHolder.value);
                        if (guard) {
                            throw new Asn1MissingRequiredException (decBuf, decryptString(-26214, -20257));
                        }
                    }
                    else {
                        throw new Asn1MissingRequiredException (decBuf, decryptString(-26214, -20257));
                    }
                } else {
                    throw new Asn1MissingRequiredException (decBuf, decryptString(-26214, -20257));
                }

                // Because the policy and the extensions share tag 16, the first SEQUENCE after the
                // DirectoryString is always taken as the policy; extensions can only be the one
                // after it.
                success = dContext.matchElemTag (Asn1Tag.UNIV, Asn1Tag.CONS, 16, lenHolder, false);
                if (success) {
                    signatureValidationPolicy = new SignatureValidationPolicy();
                    signatureValidationPolicy.decode (decBuf, true, lenHolder.value);
                    if (guard) {
                        throw new Asn1MissingRequiredException (decBuf, decryptString(-26209, -5528));
                    }
                } else {
                    throw new Asn1MissingRequiredException (decBuf, decryptString(-26209, -5528));
                }

                // No match here is not an error, and signPolExtensions stays null from init.
                success = dContext.matchElemTag (Asn1Tag.UNIV, Asn1Tag.CONS, 16, lenHolder, false);
                if (success) {
                    signPolExtensions = new SignPolExtensions();
                    signPolExtensions.decode (decBuf, true, lenHolder.value);
                }

                // If a tag belonging to one of this SEQUENCE's own elements is still left, an
                // element is repeated or out of place, which raises Asn1SeqOrderException. Any
                // other remaining tag is left unread.
                if (!dContext.expired ()) {
                    asn1Tag = decBuf.peekTag ();

                    if (asn1Tag.equals (Asn1Tag.UNIV, Asn1Tag.PRIM, 6) ||
                        asn1Tag.equals (Asn1Tag.UNIV, Asn1Tag.PRIM, 24) ||
                        asn1Tag.equals (Asn1Tag.UNIV, Asn1Tag.CONS, 16))
                    {
                        throw new Asn1SeqOrderException ();
                    }
                }
            }
            catch (Asn1Exception ex)
            {
                // passThrough returns the same exception, so its type and stack trace reach the
                // caller unchanged; IOException is not caught and propagates directly.
                throw passThrough(ex);
            }

        return;
    }

    /**
     * Writes the elements from last to first and returns the byte count. With an identifier of 11
     * bytes, a time of 17, names of 30, a field of 8, a policy of 200 and no extensions, totalLen
     * is 266 before the header.
     */
    @Override
    public int encode (Asn1BerEncodeBuffer	encBuf,
                       boolean				explicit) throws Asn1Exception
    {
        int		totalLen = 0;
        int		tmpLen;
        // This flag has the opposite sense to the one in decode: encode throws when it is false.
        boolean guard = SignPolExtensions.encodeGuard();
        tmpLen = 0;

        // Extensions are optional and skipped when null; they are written first because they come
        // last in the SEQUENCE.
        if (signPolExtensions != null) {
            tmpLen = signPolExtensions.encode (encBuf, true);
            totalLen += tmpLen;
        }

        // The policy is required; a null policy raises the missing-element exception before
        // anything else is added to totalLen.
        if (signatureValidationPolicy != null) {
            tmpLen = signatureValidationPolicy.encode (encBuf, true);
            totalLen += tmpLen;
        }
        else
            throw new Asn1MissingRequiredException (decryptString(-26215, -28383));

        // After each required element the flag is checked again with that element's message, so a
        // false flag stops encode after the policy.
        if (!guard)
            throw new Asn1MissingRequiredException (decryptString(-26215, -28383));
        // Required DirectoryString, written in its chosen alternative.
        if (fieldOfApplication != null) {
            tmpLen = fieldOfApplication.encode (encBuf, true);
            totalLen += tmpLen;
        }
        else
            throw new Asn1MissingRequiredException (decryptString(-26212, 23857));

        if (!guard)
            throw new Asn1MissingRequiredException (decryptString(-26212, 23857));
        // Required issuer names; a null value fails before the time and identifier are written.
        if (policyIssuerName != null) {
            tmpLen = policyIssuerName.encode (encBuf, true);
            totalLen += tmpLen;
        }
        else
            throw new Asn1MissingRequiredException (decryptString(-26216, -17332));

        if (!guard) {
            throw new Asn1MissingRequiredException (decryptString(-26216, -17332));
        }

        // Required time element, written just before the identifier.
        if (dateOfIssue != null) {
            tmpLen = dateOfIssue.encode (encBuf, true);
            totalLen += tmpLen;
        }
        else
            throw new Asn1MissingRequiredException (decryptString(-26210, -1516));

        if (!guard) {
            throw new Asn1MissingRequiredException (decryptString(-26210, -1516));
        }

        // The identifier is written last here because it is the first element of the SEQUENCE.
        if (signPolicyIdentifier != null) {
            tmpLen = signPolicyIdentifier.encode (encBuf, true);
            totalLen += tmpLen;
        }
        else
            throw new Asn1MissingRequiredException (decryptString(-26213, 11936));

        if (!guard) {
            throw new Asn1MissingRequiredException (decryptString(-26213, 11936));
        }

        // For the 266-byte example, the SEQUENCE tag takes 1 byte and the long-form length takes 3
        // (0x82 and two length bytes), so 4 is added and 270 is returned.
        if (explicit)
            totalLen += encBuf.encodeTagAndLength (Asn1Tag.SEQUENCE, totalLen);

        // In implicit mode the returned count covers the contents only, and the caller supplies
        // the tag and length.
        return totalLen;
    }

    /**
     * Prints the identifier and a label on the current indent level, then each non-null field one
     * level deeper, in SEQUENCE order.
     */
    public void print (PrintStream	outStrm,
                       String		identifier,
                       int			level)
    {
        indent (outStrm, level);
        // Each field label uses the same table entry as that field's missing-element message in
        // decode.
        outStrm.println (identifier + decryptString(-26211, 16393));
            if ( signPolicyIdentifier != null)
                signPolicyIdentifier.print (outStrm, decryptString(-26217, 7094), level + 1);
            if ( dateOfIssue != null)
                dateOfIssue.print (outStrm, decryptString(-26219, -1581), level + 1);
            if ( policyIssuerName != null)
                policyIssuerName.print (outStrm, decryptString(-26218, 14750), level + 1);
            if ( fieldOfApplication != null)
                fieldOfApplication.print (outStrm, decryptString(-26214, -20257), level + 1);
            if ( signatureValidationPolicy != null)
                signatureValidationPolicy.print (outStrm, decryptString(-26209, -5528), level + 1);
            // Entry 8 (a0 = -26220) is used only here, since a missing extension is never an
            // error.
            if ( signPolExtensions != null)
                signPolExtensions.print (outStrm, decryptString(-26220, -25833), level + 1);


        // Ends the block with an indented blank line.
        indent (outStrm, level);
        outStrm.println ("");
    }

    /**
     * Returns its argument unchanged; decode uses it in its rethrow.
     */
    private static Asn1Exception passThrough(Asn1Exception ex) {
        return ex;
    }

    /**
     * Twelve scrambled entries filled by the static initializer and indexed by decryptString.
     */
    private static final String[] encryptedStrings;

    /**
     * One slot per table entry; decryptString stores each result in its slot and returns it from
     * there on later calls.
     */
    private static final String[] decryptedCache;

    // Splits the packed string data into chunks and unscrambles each one
    static {
        // Cuts each segment into chunks. The first chunk's length is fixed, and each later chunk's
        // length is the character that follows the previous chunk. Every chunk is unscrambled into
        // the next table slot.
        String[] arr = new String[12];
        int count = 0;
        String s = "";
        int n = s.length();
        // tail holds the current chunk length, which is 18 for the first chunk of the first
        // segment.
        char tail = 18;
        int start = -1;
        int key = 88;
        int stage = -1;
        while (n > 0) {
            // start begins at -1, so the first chunk starts at 0; later, the pre-increment steps
            // past the length character read at the end of the previous round.
            String str = s.substring(++start, start + tail);
            char[] cArray = str.toCharArray();
            int pos = 0;
            do {
                // Each character is XORed with the segment key and a value that repeats every 7
                // positions; at position 8 (8 % 7 = 1) with key 88, the mask is 88 ^ 91 = 3.
                cArray[pos] ^= key
                        ^ (pos % 7 == 0 ? 63
                        : pos % 7 == 1 ? 91
                        : pos % 7 == 2 ? 71
                        : pos % 7 == 3 ? 125
                        : pos % 7 == 4 ? 55
                        : pos % 7 == 5 ? 26
                        : 51);
                pos++;
            } while (cArray.length > pos);
            // The unscrambled chunk is interned and stored in the next free slot.
            arr[count++] = new String(cArray).intern();
            // If more characters remain, the character at the new start gives the next chunk
            // length.
            if ((start += tail) < n) {
                tail = s.charAt(start);
                continue;
            }
            // Stage 0 marks the second segment, so finishing it ends the loop.
            if (stage == 0) {
                break;
            }
            // Switches to the second segment with chunk length 16 and key 20, and sets stage 0 so
            // the loop stops after it.
            s = "";
            n = s.length();
            tail = 16;
            start = -1;
            key = 20;
            stage = 0;
        }
        encryptedStrings = arr;
        decryptedCache = new String[] {"", "", "", "", "", "", "", "", "", "", "", ""};
        setKey(KeyHolder.KEY);
    }

    // Unscrambles the table entry selected by the first argument, using the second as seed
    private static String decryptString(int a0, int a1) {
        // Maps a0 to a table slot; for example a0 = -26209 (0xFFFF999F) gives 0x999F ^ 0x999C = 3.
        int j = (a0 ^ 0xffff999c) & 0xFFFF;
        // Each slot is worked out on its first request, and the result is reused afterwards.
        if (decryptedCache[j] == null) {
            char[] cArray = encryptedStrings[j].toCharArray();
            // The low byte of the entry's first character selects x through a fixed 256-case
            // substitution.
            int tmp = cArray[0] & 0xFF;
            int x = tmp == 0 ? 13
                       : tmp == 1 ? 151
                       : tmp == 2 ? 152
                       : tmp == 3 ? 80
                       : tmp == 4 ? 41
                       : tmp == 5 ? 163
                       : tmp == 6 ? 117
                       : tmp == 7 ? 43
                       : tmp == 8 ? 153
                       : tmp == 9 ? 7
                       : tmp == 10 ? 196
                       : tmp == 11 ? 208
                       : tmp == 12 ? 100
                       : tmp == 13 ? 177
                       : tmp == 14 ? 30
                       : tmp == 15 ? 169
                       : tmp == 16 ? 46
                       : tmp == 17 ? 105
                       : tmp == 18 ? 226
                       : tmp == 19 ? 237
                       : tmp == 20 ? 145
                       : tmp == 21 ? 63
                       : tmp == 22 ? 233
                       : tmp == 23 ? 170
                       : tmp == 24 ? 77
                       : tmp == 25 ? 231
                       : tmp == 26 ? 120
                       : tmp == 27 ? 183
                       : tmp == 28 ? 44
                       : tmp == 29 ? 216
                       : tmp == 30 ? 139
                       : tmp == 31 ? 0
                       : tmp == 32 ? 17
                       : tmp == 33 ? 147
                       : tmp == 34 ? 79
                       : tmp == 35 ? 236
                       : tmp == 36 ? 213
                       : tmp == 37 ? 47
                       : tmp == 38 ? 129
                       : tmp == 39 ? 15
                       : tmp == 40 ? 187
                       : tmp == 41 ? 135
                       : tmp == 42 ? 25
                       : tmp == 43 ? 45
                       : tmp == 44 ? 182
                       : tmp == 45 ? 157
                       : tmp == 46 ? 130
                       : tmp == 47 ? 81
                       : tmp == 48 ? 14
                       : tmp == 49 ? 194
                       : tmp == 50 ? 188
                       : tmp == 51 ? 124
                       : tmp == 52 ? 20
                       : tmp == 53 ? 148
                       : tmp == 54 ? 127
                       : tmp == 55 ? 56
                       : tmp == 56 ? 175
                       : tmp == 57 ? 205
                       : tmp == 58 ? 239
                       : tmp == 59 ? 65
                       : tmp == 60 ? 134
                       : tmp == 61 ? 172
                       : tmp == 62 ? 37
                       : tmp == 63 ? 210
                       : tmp == 64 ? 122
                       : tmp == 65 ? 219
                       : tmp == 66 ? 143
                       : tmp == 67 ? 99
                       : tmp == 68 ? 121
                       : tmp == 69 ? 181
                       : tmp == 70 ? 211
                       : tmp == 71 ? 48
                       : tmp == 72 ? 171
                       : tmp == 73 ? 86
                       : tmp == 74 ? 5
                       : tmp == 75 ? 111
                       : tmp == 76 ? 193
                       : tmp == 77 ? 235
                       : tmp == 78 ? 26
                       : tmp == 79 ? 108
                       : tmp == 80 ? 94
                       : tmp == 81 ? 128
                       : tmp == 82 ? 159
                       : tmp == 83 ? 12
                       : tmp == 84 ? 179
                       : tmp == 85 ? 173
                       : tmp == 86 ? 192
                       : tmp == 87 ? 221
                       : tmp == 88 ? 241
                       : tmp == 89 ? 11
                       : tmp == 90 ? 125
                       : tmp == 91 ? 69
                       : tmp == 92 ? 114
                       : tmp == 93 ? 248
                       : tmp == 94 ? 85
                       : tmp == 95 ? 36
                       : tmp == 96 ? 195
                       : tmp == 97 ? 154
                       : tmp == 98 ? 87
                       : tmp == 99 ? 104
                       : tmp == 100 ? 150
                       : tmp == 101 ? 184
                       : tmp == 102 ? 207
                       : tmp == 103 ? 240
                       : tmp == 104 ? 54
                       : tmp == 105 ? 109
                       : tmp == 106 ? 75
                       : tmp == 107 ? 126
                       : tmp == 108 ? 137
                       : tmp == 109 ? 242
                       : tmp == 110 ? 1
                       : tmp == 111 ? 73
                       : tmp == 112 ? 245
                       : tmp == 113 ? 158
                       : tmp == 114 ? 3
                       : tmp == 115 ? 212
                       : tmp == 116 ? 22
                       : tmp == 117 ? 132
                       : tmp == 118 ? 162
                       : tmp == 119 ? 42
                       : tmp == 120 ? 91
                       : tmp == 121 ? 244
                       : tmp == 122 ? 66
                       : tmp == 123 ? 19
                       : tmp == 124 ? 49
                       : tmp == 125 ? 220
                       : tmp == 126 ? 131
                       : tmp == 127 ? 4
                       : tmp == 128 ? 250
                       : tmp == 129 ? 218
                       : tmp == 130 ? 70
                       : tmp == 131 ? 232
                       : tmp == 132 ? 10
                       : tmp == 133 ? 136
                       : tmp == 134 ? 251
                       : tmp == 135 ? 21
                       : tmp == 136 ? 200
                       : tmp == 137 ? 32
                       : tmp == 138 ? 156
                       : tmp == 139 ? 35
                       : tmp == 140 ? 31
                       : tmp == 141 ? 234
                       : tmp == 142 ? 203
                       : tmp == 143 ? 40
                       : tmp == 144 ? 2
                       : tmp == 145 ? 18
                       : tmp == 146 ? 155
                       : tmp == 147 ? 116
                       : tmp == 148 ? 246
                       : tmp == 149 ? 84
                       : tmp == 150 ? 176
                       : tmp == 151 ? 118
                       : tmp == 152 ? 29
                       : tmp == 153 ? 229
                       : tmp == 154 ? 67
                       : tmp == 155 ? 238
                       : tmp == 156 ? 189
                       : tmp == 157 ? 88
                       : tmp == 158 ? 225
                       : tmp == 159 ? 230
                       : tmp == 160 ? 174
                       : tmp == 161 ? 209
                       : tmp == 162 ? 201
                       : tmp == 163 ? 142
                       : tmp == 164 ? 23
                       : tmp == 165 ? 60
                       : tmp == 166 ? 57
                       : tmp == 167 ? 61
                       : tmp == 168 ? 166
                       : tmp == 169 ? 93
                       : tmp == 170 ? 140
                       : tmp == 171 ? 160
                       : tmp == 172 ? 217
                       : tmp == 173 ? 165
                       : tmp == 174 ? 72
                       : tmp == 175 ? 52
                       : tmp == 176 ? 204
                       : tmp == 177 ? 27
                       : tmp == 178 ? 82
                       : tmp == 179 ? 103
                       : tmp == 180 ? 190
                       : tmp == 181 ? 247
                       : tmp == 182 ? 214
                       : tmp == 183 ? 24
                       : tmp == 184 ? 74
                       : tmp == 185 ? 215
                       : tmp == 186 ? 95
                       : tmp == 187 ? 255
                       : tmp == 188 ? 224
                       : tmp == 189 ? 39
                       : tmp == 190 ? 161
                       : tmp == 191 ? 164
                       : tmp == 192 ? 98
                       : tmp == 193 ? 28
                       : tmp == 194 ? 97
                       : tmp == 195 ? 138
                       : tmp == 196 ? 6
                       : tmp == 197 ? 115
                       : tmp == 198 ? 8
                       : tmp == 199 ? 107
                       : tmp == 200 ? 16
                       : tmp == 201 ? 106
                       : tmp == 202 ? 180
                       : tmp == 203 ? 197
                       : tmp == 204 ? 59
                       : tmp == 205 ? 178
                       : tmp == 206 ? 249
                       : tmp == 207 ? 102
                       : tmp == 208 ? 185
                       : tmp == 209 ? 9
                       : tmp == 210 ? 186
                       : tmp == 211 ? 110
                       : tmp == 212 ? 141
                       : tmp == 213 ? 113
                       : tmp == 214 ? 78
                       : tmp == 215 ? 64
                       : tmp == 216 ? 222
                       : tmp == 217 ? 119
                       : tmp == 218 ? 198
                       : tmp == 219 ? 199
                       : tmp == 220 ? 243
                       : tmp == 221 ? 149
                       : tmp == 222 ? 53
                       : tmp == 223 ? 168
                       : tmp == 224 ? 89
                       : tmp == 225 ? 92
                       : tmp == 226 ? 62
                       : tmp == 227 ? 33
                       : tmp == 228 ? 76
                       : tmp == 229 ? 191
                       : tmp == 230 ? 112
                       : tmp == 231 ? 83
                       : tmp == 232 ? 58
                       : tmp == 233 ? 223
                       : tmp == 234 ? 71
                       : tmp == 235 ? 228
                       : tmp == 236 ? 55
                       : tmp == 237 ? 202
                       : tmp == 238 ? 101
                       : tmp == 239 ? 227
                       : tmp == 240 ? 51
                       : tmp == 241 ? 253
                       : tmp == 242 ? 167
                       : tmp == 243 ? 254
                       : tmp == 244 ? 252
                       : tmp == 245 ? 123
                       : tmp == 246 ? 206
                       : tmp == 247 ? 146
                       : tmp == 248 ? 34
                       : tmp == 249 ? 68
                       : tmp == 250 ? 96
                       : tmp == 251 ? 50
                       : tmp == 252 ? 90
                       : tmp == 253 ? 133
                       : tmp == 254 ? 38
                       : 144;
            // a1 supplies two key bytes; 7094 is 0x1BB6, which gives a low byte of 182 for the
            // even positions and a high byte of 27 for the odd ones, before x is taken away.
            int c0 = a1 & 0xFF;
            int c1 = (a1 & 0xFFFF) >>> 8;
            // Subtraction is kept in 0..255 by adding 256 on a negative result; 27 - 80 gives -53
            // and then 203.
            c0 = c0 - x;
            if (c0 < 0) {
                c0 += 256;
            }
            c1 = c1 - x;
            if (c1 < 0) {
                c1 += 256;
            }
            // Even and odd positions use separate running keys, and each key changes after every
            // character it unscrambles.
            for (int i = 0; i < cArray.length; i++) {
                if (i % 2 == 0) {
                    cArray[i] ^= c0;
                    // The new key is the unscrambled character XORed with the old key rotated
                    // right by 3 within 8 bits; for instance c0 = 1 rotates to 32.
                    c0 = cArray[i] ^ ((c0 >>> 3) | (c0 << 5));
                    c0 &= 0xFF;
                } else {
                    cArray[i] ^= c1;
                    // This gives the same update as on the even side, rotation first and then XOR
                    // with the unscrambled character, written in two steps.
                    c1 = (c1 >>> 3) | (c1 << 5);
                    c1 ^= cArray[i];
                    c1 &= 0xFF;
                }
            }
            // The result is interned and cached in slot j, and every later call for j returns this
            // same string.
            decryptedCache[j] = new String(cArray).intern();
        }
        return decryptedCache[j];
    }

}
