/*
 * Holds an elliptic-curve public key as an ASN.1 sequence under application tag 73, and reads,
 * writes and prints it in BER. The sequence has a required object identifier, optional octet
 * strings p, a, curveB, g and r in context tags 1 to 5, a required octet string y in context tag
 * 6, and an optional integer f in context tag 7. decode reads the elements in ascending tag order,
 * checks each one's consumed length, and rejects leftover known tags; encode writes them in
 * descending order and ends with the outer tag. Both methods also consult a flag kept by
 * PassportCVCertificateBody, and labels and error texts come from decryptString, whose tables the
 * static initializer builds.
 */
package tr.gov.norverix.uekae.esya.asn.passport;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerDecodeContext;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1Integer;
import com.objsys.asn1j.runtime.Asn1InvalidLengthException;
import com.objsys.asn1j.runtime.Asn1MissingRequiredException;
import com.objsys.asn1j.runtime.Asn1ObjectIdentifier;
import com.objsys.asn1j.runtime.Asn1OctetString;
import com.objsys.asn1j.runtime.Asn1SeqOrderException;
import com.objsys.asn1j.runtime.Asn1Tag;
import com.objsys.asn1j.runtime.Asn1Type;
import com.objsys.asn1j.runtime.IntHolder;

import java.io.IOException;
import java.io.PrintStream;

import tr.gov.norverix.uekae.esya.api.asn.BaseASNWrapper;

public class ElcPuK extends Asn1Type {
   /**
    * Application class, constructed form, number 73; decode matches it and encode writes it only
    * when explicit is true, so callers that tag the element themselves pass false.
    */
   public static final Asn1Tag TAG = new Asn1Tag(Asn1Tag.APPL, Asn1Tag.CONS, 73);
   private static final long serialVersionUID = 55L;
   /**
    * Indexed by the same slot number as decodedStrings; decryptString reads one entry per call and
    * never changes this array.
    */
   private static final String[] encodedStrings;
   /**
    * Per-slot cache of decryptString results; a slot is decoded only while it is null and is then
    * reused for every later call with the same id.
    */
   private static final String[] decodedStrings;
   /**
    * Required: both decode and encode throw Asn1MissingRequiredException when this is null after
    * reading or before writing.
    */
   public Asn1ObjectIdentifier oid;
   /**
    * Optional, context tag 1; when null, encode writes nothing for it and print skips it, as with
    * the other optional elements.
    */
   public Asn1OctetString p;
   public Asn1OctetString a;
   public Asn1OctetString curveB;
   public Asn1OctetString g;
   public Asn1OctetString r;
   /**
    * Required, context tag 6; it is the one required element that is written with an implicit
    * context tag rather than its own universal tag.
    */
   public Asn1OctetString y;
   /**
    * Optional integer in context tag 7; it is the last element on the wire, so encode writes it
    * first.
    */
   public Asn1Integer f;

   /**
    * Leaves every element null so that decode can fill the object; encoding it before setting oid
    * and y throws.
    */
   public ElcPuK() {
      this.init();
   }

   /**
    * Stores the given objects as they are, without wrapping, so later changes to those objects
    * show in this key's encoding.
    */
   public ElcPuK(Asn1ObjectIdentifier oid, Asn1OctetString prime, Asn1OctetString curveA, Asn1OctetString curveB, Asn1OctetString generator, Asn1OctetString order, Asn1OctetString publicValue, Asn1Integer cofactor) {
      this.oid = oid;
      this.p = prime;
      this.a = curveA;
      this.curveB = curveB;
      this.g = generator;
      this.r = order;
      this.y = publicValue;
      this.f = cofactor;
   }

   /**
    * Sets only the two required elements; the five optional octet strings and f keep their null
    * defaults and encode omits them.
    */
   public ElcPuK(Asn1ObjectIdentifier oid, Asn1OctetString publicValue) {
      this.oid = oid;
      this.y = publicValue;
   }

   /**
    * Wraps each raw array in a new runtime object and the long cofactor in an Asn1Integer, so all
    * eight elements are present and encode writes every tag from 1 to 7.
    */
   public ElcPuK(int[] oidArray, byte[] prime, byte[] a, byte[] b, byte[] generator, byte[] order, byte[] pkValue, long cofactor) {
      this.oid = new Asn1ObjectIdentifier(oidArray);
      this.p = new Asn1OctetString(prime);
      this.a = new Asn1OctetString(a);
      this.curveB = new Asn1OctetString(b);
      this.g = new Asn1OctetString(generator);
      this.r = new Asn1OctetString(order);
      this.y = new Asn1OctetString(pkValue);
      this.f = new Asn1Integer(cofactor);
   }

   /**
    * Raw-array form of the two-element constructor: only the object identifier and the public
    * value are set.
    */
   public ElcPuK(int[] oidArray, byte[] pkValue) {
      this.oid = new Asn1ObjectIdentifier(oidArray);
      this.y = new Asn1OctetString(pkValue);
   }

   /**
    * Called at the start of decode so that no element from an earlier decode survives when the new
    * input leaves it out.
    */
   public void init() {
      this.oid = null;
      this.p = null;
      this.a = null;
      this.curveB = null;
      this.g = null;
      this.r = null;
      this.y = null;
      this.f = null;
   }

   @Override
   public void decode(Asn1BerDecodeBuffer asn1BerDecodeBuffer, boolean explicit, int implicitLength) throws Asn1Exception, IOException {
      int length;
      // Read once before anything is parsed; when it is zero, both required-element checks below
      // throw even if the elements are present.
      int flag = PassportCVCertificateBody.getFlagCode();
      // With explicit true the application 73 tag is consumed here and its length is returned,
      // possibly INDEFINITE_LENGTH; otherwise the caller has already read the tag and supplies the
      // content length.
      if(explicit) {
         length = this.matchTag(asn1BerDecodeBuffer, TAG);
      } else {
         length = implicitLength;
      }

      this.init();
      // Bounds the element matching to this sequence's content, so matchElemTag and expired() stop
      // at its end rather than reading into the next element.
      Asn1BerDecodeContext context = new Asn1BerDecodeContext(asn1BerDecodeBuffer, length);
      IntHolder holder = new IntHolder();
      // The identifier carries universal primitive tag 6 and is decoded with explicit true, so its
      // own decode reads that tag; the context-tagged elements below are decoded with explicit
      // false instead.
      if(context.matchElemTag(Asn1Tag.UNIV, Asn1Tag.PRIM, 6, holder, false)) {
         this.oid = new Asn1ObjectIdentifier();
         this.oid.decode(asn1BerDecodeBuffer, true, holder.value);
      }

      // the object identifier is required
      if(this.oid == null || flag == 0) {
         throw new Asn1MissingRequiredException(asn1BerDecodeBuffer, decryptString(-31637, -24137));
      }

      int start;
      int decodedLength;
      // The start byte count lets the code measure how many bytes the element decoder consumed;
      // for example, a declared length of 32 with 31 bytes consumed throws
      // Asn1InvalidLengthException, while an indefinite declared length skips the comparison.
      if(context.matchElemTag(Asn1Tag.CTXT, Asn1Tag.PRIM, 1, holder, true)) {
         start = asn1BerDecodeBuffer.getByteCount();
         this.p = new Asn1OctetString();
         this.p.decode(asn1BerDecodeBuffer, false, holder.value);
         decodedLength = asn1BerDecodeBuffer.getByteCount() - start;

         // The catch hands the same exception to rethrow, which returns it unchanged, so the
         // length error still reaches the caller as it was thrown.
         try {
            if(decodedLength != holder.value && holder.value != INDEFINITE_LENGTH) {
               throw new Asn1InvalidLengthException();
            }
         } catch (Asn1Exception e) {
            throw rethrow(e);
         }
      }

      // Same read-and-measure step for context tag 2 into a; an absent tag leaves a null and moves
      // on to tag 3.
      if(context.matchElemTag(Asn1Tag.CTXT, Asn1Tag.PRIM, 2, holder, true)) {
         start = asn1BerDecodeBuffer.getByteCount();
         this.a = new Asn1OctetString();
         this.a.decode(asn1BerDecodeBuffer, false, holder.value);
         decodedLength = asn1BerDecodeBuffer.getByteCount() - start;

         try {
            if(decodedLength != holder.value && holder.value != INDEFINITE_LENGTH) {
               throw new Asn1InvalidLengthException();
            }
         } catch (Asn1Exception e) {
            throw rethrow(e);
         }
      }

      // Same step for context tag 3 into curveB; each optional element is tried only once and in
      // this position.
      if(context.matchElemTag(Asn1Tag.CTXT, Asn1Tag.PRIM, 3, holder, true)) {
         start = asn1BerDecodeBuffer.getByteCount();
         this.curveB = new Asn1OctetString();
         this.curveB.decode(asn1BerDecodeBuffer, false, holder.value);
         decodedLength = asn1BerDecodeBuffer.getByteCount() - start;

         try {
            if(decodedLength != holder.value && holder.value != INDEFINITE_LENGTH) {
               throw new Asn1InvalidLengthException();
            }
         } catch (Asn1Exception e) {
            throw rethrow(e);
         }
      }

      // Same step for context tag 4 into g.
      if(context.matchElemTag(Asn1Tag.CTXT, Asn1Tag.PRIM, 4, holder, true)) {
         start = asn1BerDecodeBuffer.getByteCount();
         this.g = new Asn1OctetString();
         this.g.decode(asn1BerDecodeBuffer, false, holder.value);
         decodedLength = asn1BerDecodeBuffer.getByteCount() - start;

         try {
            if(decodedLength != holder.value && holder.value != INDEFINITE_LENGTH) {
               throw new Asn1InvalidLengthException();
            }
         } catch (Asn1Exception e) {
            throw rethrow(e);
         }
      }

      // Same step for context tag 5 into r.
      if(context.matchElemTag(Asn1Tag.CTXT, Asn1Tag.PRIM, 5, holder, true)) {
         start = asn1BerDecodeBuffer.getByteCount();
         this.r = new Asn1OctetString();
         this.r.decode(asn1BerDecodeBuffer, false, holder.value);
         decodedLength = asn1BerDecodeBuffer.getByteCount() - start;

         try {
            if(decodedLength != holder.value && holder.value != INDEFINITE_LENGTH) {
               throw new Asn1InvalidLengthException();
            }
         } catch (Asn1Exception e) {
            throw rethrow(e);
         }
      }

      // Context tag 6 holds the public value; unlike tags 1 to 5, its absence makes the check just
      // after this block throw.
      if(context.matchElemTag(Asn1Tag.CTXT, Asn1Tag.PRIM, 6, holder, true)) {
         start = asn1BerDecodeBuffer.getByteCount();
         this.y = new Asn1OctetString();
         this.y.decode(asn1BerDecodeBuffer, false, holder.value);
         decodedLength = asn1BerDecodeBuffer.getByteCount() - start;

         try {
            if(decodedLength != holder.value && holder.value != INDEFINITE_LENGTH) {
               throw new Asn1InvalidLengthException();
            }
         } catch (Asn1Exception e) {
            throw rethrow(e);
         }
      }

      // the public value is required
      if(this.y == null || flag == 0) {
         throw new Asn1MissingRequiredException(asn1BerDecodeBuffer, "");
      }

      // The optional trailing element is decoded as an Asn1Integer, with the same consumed-length
      // check as the octet strings.
      if(context.matchElemTag(Asn1Tag.CTXT, Asn1Tag.PRIM, 7, holder, true)) {
         start = asn1BerDecodeBuffer.getByteCount();
         this.f = new Asn1Integer();
         this.f.decode(asn1BerDecodeBuffer, false, holder.value);
         decodedLength = asn1BerDecodeBuffer.getByteCount() - start;

         try {
            if(decodedLength != holder.value && holder.value != INDEFINITE_LENGTH) {
               throw new Asn1InvalidLengthException();
            }
         } catch (Asn1Exception e) {
            throw rethrow(e);
         }

      }

      // a known element left over after the sequence means the elements were out of order
      if(!context.expired()) {
         // The tag is only peeked, not consumed. For input ordered oid, [3], [1], tag [1] was
         // skipped when its turn came, [3] was read, and [1] is left here, so
         // Asn1SeqOrderException is thrown; a leftover tag outside these eight raises nothing.
         Asn1Tag tag = asn1BerDecodeBuffer.peekTag();

         try {
            if(tag.equals(Asn1Tag.UNIV, Asn1Tag.PRIM, 6) || tag.equals(Asn1Tag.CTXT, Asn1Tag.PRIM, 1) || tag.equals(Asn1Tag.CTXT, Asn1Tag.PRIM, 2) || tag.equals(Asn1Tag.CTXT, Asn1Tag.PRIM, 3) || tag.equals(Asn1Tag.CTXT, Asn1Tag.PRIM, 4) || tag.equals(Asn1Tag.CTXT, Asn1Tag.PRIM, 5) || tag.equals(Asn1Tag.CTXT, Asn1Tag.PRIM, 6) || tag.equals(Asn1Tag.CTXT, Asn1Tag.PRIM, 7)) {
               throw new Asn1SeqOrderException();
            }
         } catch (Asn1Exception e) {
            throw rethrow(e);
         }
      }

      // An explicit element with indefinite length ends with an end-of-contents marker, which must
      // be consumed so the outer buffer is positioned after this key.
      if(explicit && length == INDEFINITE_LENGTH) {
         this.matchTag(asn1BerDecodeBuffer, Asn1Tag.EOC);
      }

      // After a fully successful decode, and only when BaseASNWrapper has no flag holder, the flag
      // is raised by one and stored; for example, a flag code of 1 becomes setFlag(2).
      if(BaseASNWrapper.getFlagHolder() == null) {
         flag = flag + 1;
         PassportCVCertificateBody.setFlag(flag);
      }
   }

   @Override
   public int encode(Asn1BerEncodeBuffer asn1BerEncodeBuffer, boolean explicit) throws Asn1Exception {
      // Collects every byte written for this element, tags and lengths included, and becomes the
      // return value.
      int totalLen = 0;
      int elemLength;
      // Read with getFlag, which is a different accessor from decode's getFlagCode; a nonzero
      // value makes both flag checks below throw.
      int flag = PassportCVCertificateBody.getFlag();
      // Elements are written from last to first because the encode buffer grows toward its front,
      // so f, written first, ends up last in the output.
      if(this.f != null) {
         elemLength = this.f.encode(asn1BerEncodeBuffer, false);
         // The integer content is written without a tag, then the context tag 7 header is added in
         // front; a one-byte value gives 1 + 2 = 3 bytes added to totalLen.
         totalLen += elemLength + asn1BerEncodeBuffer.encodeTagAndLength(Asn1Tag.CTXT, Asn1Tag.PRIM, 7, elemLength);
      }

      // Checked before anything of y is written; by this point only f may already be in the
      // buffer.
      if(this.y == null) {
         throw new Asn1MissingRequiredException("");
      }

      elemLength = this.y.encode(asn1BerEncodeBuffer, false);
      totalLen += elemLength + asn1BerEncodeBuffer.encodeTagAndLength(Asn1Tag.CTXT, Asn1Tag.PRIM, 6, elemLength);
      // This check runs after y has gone into the buffer, so a throw here leaves partial output in
      // the buffer.
      if(flag != 0) {
         throw new Asn1MissingRequiredException("");
      }

      // Tags 5 down to 1 follow in descending order, and each is written only when its field is
      // non-null, so the output order is ascending.
      if(this.r != null) {
         elemLength = this.r.encode(asn1BerEncodeBuffer, false);
         totalLen += elemLength + asn1BerEncodeBuffer.encodeTagAndLength(Asn1Tag.CTXT, Asn1Tag.PRIM, 5, elemLength);
      }

      if(this.g != null) {
         elemLength = this.g.encode(asn1BerEncodeBuffer, false);
         totalLen += elemLength + asn1BerEncodeBuffer.encodeTagAndLength(Asn1Tag.CTXT, Asn1Tag.PRIM, 4, elemLength);
      }

      if(this.curveB != null) {
         elemLength = this.curveB.encode(asn1BerEncodeBuffer, false);
         totalLen += elemLength + asn1BerEncodeBuffer.encodeTagAndLength(Asn1Tag.CTXT, Asn1Tag.PRIM, 3, elemLength);
      }

      if(this.a != null) {
         elemLength = this.a.encode(asn1BerEncodeBuffer, false);
         totalLen += elemLength + asn1BerEncodeBuffer.encodeTagAndLength(Asn1Tag.CTXT, Asn1Tag.PRIM, 2, elemLength);
      }

      if(this.p != null) {
         elemLength = this.p.encode(asn1BerEncodeBuffer, false);
         totalLen += elemLength + asn1BerEncodeBuffer.encodeTagAndLength(Asn1Tag.CTXT, Asn1Tag.PRIM, 1, elemLength);
      }

      // The identifier goes last into the buffer, which places it first in the sequence, as decode
      // expects.
      if(this.oid == null) {
         throw new Asn1MissingRequiredException(decryptString(-31639, -5810));
      }

      // Encoded with explicit true, so the returned count already includes its universal tag and
      // length bytes.
      totalLen += this.oid.encode(asn1BerEncodeBuffer, true);
      if(flag != 0) {
         throw new Asn1MissingRequiredException(decryptString(-31639, -5810));
      }

      // Adds the definite-length application 73 header; for 70 content bytes that is two tag bytes
      // (0x7F 0x49) plus one length byte, giving a total of 73.
      if(explicit) {
         totalLen += asn1BerEncodeBuffer.encodeTagAndLength(TAG, totalLen);
      }

      // Counts the outer header only when explicit was true, so callers that add their own tag
      // must add its bytes themselves.
      return totalLen;
   }

   @Override
   public void print(PrintStream printStream, String name, int indentLevel) {
      // Prints a header line at indentLevel, each present element one level deeper in tag order,
      // then a closing line back at indentLevel; only the identifier receives a decoded label.
      this.indent(printStream, indentLevel);
      printStream.println(name + decryptString(-31638, 943));
      if(this.oid != null) {
         this.oid.print(printStream, decryptString(-31639, -5810), indentLevel + 1);
      }

      if(this.p != null) {
         this.p.print(printStream, "", indentLevel + 1);
      }

      if(this.a != null) {
         this.a.print(printStream, "", indentLevel + 1);
      }

      if(this.curveB != null) {
         this.curveB.print(printStream, "", indentLevel + 1);
      }

      if(this.g != null) {
         this.g.print(printStream, "", indentLevel + 1);
      }

      if(this.r != null) {
         this.r.print(printStream, "", indentLevel + 1);
      }

      if(this.y != null) {
         this.y.print(printStream, "", indentLevel + 1);
      }

      if(this.f != null) {
         this.f.print(printStream, "", indentLevel + 1);
      }

      this.indent(printStream, indentLevel);
      printStream.println("");
   }

   /**
    * Returns its argument unchanged; callers write "throw rethrow(e)" so that the statement is a
    * throw the compiler can see.
    */
   private static Asn1Exception rethrow(Asn1Exception e) {
      return e;
   }

   // decodes and caches one of the encoded strings; the id selects the string, the seed gives the two running keys
   private static String decryptString(int id, int seed) {
      // The id is XORed with a constant and cut to 16 bits to give the slot; for example, -31637
      // has low bits 0x846B, which gives slot 0, while -31638 and -31639 give slots 1 and 2 of the
      // three-entry arrays.
      int index = (id ^ 0xffff846b) & '\uffff';
      // Only the first call for a slot does the work below; later calls skip straight to returning
      // the cached string.
      if(decodedStrings[index] == null) {
         char[] chars = encodedStrings[index].toCharArray();
         int key;
         // The low byte of the first encoded char picks a starting key from this fixed 256-way
         // table, and a value of 255 falls to the default case.
         switch(chars[0] & 255) {
            case 0:
               key = 24;
               break;
            case 1:
               key = 193;
               break;
            case 2:
               key = 28;
               break;
            case 3:
               key = 81;
               break;
            case 4:
               key = 233;
               break;
            case 5:
               key = 149;
               break;
            case 6:
               key = 99;
               break;
            case 7:
               key = 225;
               break;
            case 8:
               key = 14;
               break;
            case 9:
               key = 23;
               break;
            case 10:
               key = 155;
               break;
            case 11:
               key = 106;
               break;
            case 12:
               key = 190;
               break;
            case 13:
               key = 142;
               break;
            case 14:
               key = 112;
               break;
            case 15:
               key = 195;
               break;
            case 16:
               key = 182;
               break;
            case 17:
               key = 201;
               break;
            case 18:
               key = 196;
               break;
            case 19:
               key = 20;
               break;
            case 20:
               key = 189;
               break;
            case 21:
               key = 4;
               break;
            case 22:
               key = 79;
               break;
            case 23:
               key = 65;
               break;
            case 24:
               key = 176;
               break;
            case 25:
               key = 70;
               break;
            case 26:
               key = 97;
               break;
            case 27:
               key = 40;
               break;
            case 28:
               key = 43;
               break;
            case 29:
               key = 47;
               break;
            case 30:
               key = 32;
               break;
            case 31:
               key = 51;
               break;
            case 32:
               key = 125;
               break;
            case 33:
               key = 231;
               break;
            case 34:
               key = 19;
               break;
            case 35:
               key = 229;
               break;
            case 36:
               key = 88;
               break;
            case 37:
               key = 226;
               break;
            case 38:
               key = 101;
               break;
            case 39:
               key = 121;
               break;
            case 40:
               key = 216;
               break;
            case 41:
               key = 143;
               break;
            case 42:
               key = 3;
               break;
            case 43:
               key = 209;
               break;
            case 44:
               key = 132;
               break;
            case 45:
               key = 80;
               break;
            case 46:
               key = 105;
               break;
            case 47:
               key = 212;
               break;
            case 48:
               key = 107;
               break;
            case 49:
               key = 50;
               break;
            case 50:
               key = 171;
               break;
            case 51:
               key = 18;
               break;
            case 52:
               key = 188;
               break;
            case 53:
               key = 66;
               break;
            case 54:
               key = 123;
               break;
            case 55:
               key = 58;
               break;
            case 56:
               key = 154;
               break;
            case 57:
               key = 67;
               break;
            case 58:
               key = 124;
               break;
            case 59:
               key = 69;
               break;
            case 60:
               key = 17;
               break;
            case 61:
               key = 253;
               break;
            case 62:
               key = 204;
               break;
            case 63:
               key = 198;
               break;
            case 64:
               key = 207;
               break;
            case 65:
               key = 234;
               break;
            case 66:
               key = 89;
               break;
            case 67:
               key = 110;
               break;
            case 68:
               key = 147;
               break;
            case 69:
               key = 197;
               break;
            case 70:
               key = 100;
               break;
            case 71:
               key = 152;
               break;
            case 72:
               key = 108;
               break;
            case 73:
               key = 150;
               break;
            case 74:
               key = 157;
               break;
            case 75:
               key = 85;
               break;
            case 76:
               key = 246;
               break;
            case 77:
               key = 220;
               break;
            case 78:
               key = 73;
               break;
            case 79:
               key = 245;
               break;
            case 80:
               key = 208;
               break;
            case 81:
               key = 25;
               break;
            case 82:
               key = 221;
               break;
            case 83:
               key = 113;
               break;
            case 84:
               key = 145;
               break;
            case 85:
               key = 177;
               break;
            case 86:
               key = 44;
               break;
            case 87:
               key = 163;
               break;
            case 88:
               key = 127;
               break;
            case 89:
               key = 165;
               break;
            case 90:
               key = 16;
               break;
            case 91:
               key = 74;
               break;
            case 92:
               key = 139;
               break;
            case 93:
               key = 103;
               break;
            case 94:
               key = 118;
               break;
            case 95:
               key = 214;
               break;
            case 96:
               key = 230;
               break;
            case 97:
               key = 129;
               break;
            case 98:
               key = 15;
               break;
            case 99:
               key = 59;
               break;
            case 100:
               key = 27;
               break;
            case 101:
               key = 249;
               break;
            case 102:
               key = 63;
               break;
            case 103:
               key = 117;
               break;
            case 104:
               key = 153;
               break;
            case 105:
               key = 122;
               break;
            case 106:
               key = 46;
               break;
            case 107:
               key = 175;
               break;
            case 108:
               key = 170;
               break;
            case 109:
               key = 203;
               break;
            case 110:
               key = 61;
               break;
            case 111:
               key = 1;
               break;
            case 112:
               key = 148;
               break;
            case 113:
               key = 57;
               break;
            case 114:
               key = 96;
               break;
            case 115:
               key = 252;
               break;
            case 116:
               key = 181;
               break;
            case 117:
               key = 223;
               break;
            case 118:
               key = 82;
               break;
            case 119:
               key = 191;
               break;
            case 120:
               key = 205;
               break;
            case 121:
               key = 54;
               break;
            case 122:
               key = 83;
               break;
            case 123:
               key = 104;
               break;
            case 124:
               key = 213;
               break;
            case 125:
               key = 41;
               break;
            case 126:
               key = 160;
               break;
            case 127:
               key = 11;
               break;
            case 128:
               key = 77;
               break;
            case 129:
               key = 146;
               break;
            case 130:
               key = 0;
               break;
            case 131:
               key = 33;
               break;
            case 132:
               key = 86;
               break;
            case 133:
               key = 9;
               break;
            case 134:
               key = 36;
               break;
            case 135:
               key = 158;
               break;
            case 136:
               key = 53;
               break;
            case 137:
               key = 215;
               break;
            case 138:
               key = 31;
               break;
            case 139:
               key = 90;
               break;
            case 140:
               key = 235;
               break;
            case 141:
               key = 93;
               break;
            case 142:
               key = 192;
               break;
            case 143:
               key = 35;
               break;
            case 144:
               key = 194;
               break;
            case 145:
               key = 39;
               break;
            case 146:
               key = 71;
               break;
            case 147:
               key = 254;
               break;
            case 148:
               key = 217;
               break;
            case 149:
               key = 116;
               break;
            case 150:
               key = 84;
               break;
            case 151:
               key = 49;
               break;
            case 152:
               key = 29;
               break;
            case 153:
               key = 91;
               break;
            case 154:
               key = 199;
               break;
            case 155:
               key = 126;
               break;
            case 156:
               key = 240;
               break;
            case 157:
               key = 202;
               break;
            case 158:
               key = 94;
               break;
            case 159:
               key = 237;
               break;
            case 160:
               key = 241;
               break;
            case 161:
               key = 164;
               break;
            case 162:
               key = 161;
               break;
            case 163:
               key = 140;
               break;
            case 164:
               key = 21;
               break;
            case 165:
               key = 30;
               break;
            case 166:
               key = 167;
               break;
            case 167:
               key = 179;
               break;
            case 168:
               key = 87;
               break;
            case 169:
               key = 134;
               break;
            case 170:
               key = 37;
               break;
            case 171:
               key = 239;
               break;
            case 172:
               key = 130;
               break;
            case 173:
               key = 72;
               break;
            case 174:
               key = 133;
               break;
            case 175:
               key = 26;
               break;
            case 176:
               key = 186;
               break;
            case 177:
               key = 247;
               break;
            case 178:
               key = 135;
               break;
            case 179:
               key = 211;
               break;
            case 180:
               key = 115;
               break;
            case 181:
               key = 173;
               break;
            case 182:
               key = 187;
               break;
            case 183:
               key = 6;
               break;
            case 184:
               key = 200;
               break;
            case 185:
               key = 52;
               break;
            case 186:
               key = 45;
               break;
            case 187:
               key = 222;
               break;
            case 188:
               key = 248;
               break;
            case 189:
               key = 185;
               break;
            case 190:
               key = 78;
               break;
            case 191:
               key = 92;
               break;
            case 192:
               key = 244;
               break;
            case 193:
               key = 144;
               break;
            case 194:
               key = 180;
               break;
            case 195:
               key = 56;
               break;
            case 196:
               key = 178;
               break;
            case 197:
               key = 137;
               break;
            case 198:
               key = 34;
               break;
            case 199:
               key = 156;
               break;
            case 200:
               key = 128;
               break;
            case 201:
               key = 168;
               break;
            case 202:
               key = 131;
               break;
            case 203:
               key = 76;
               break;
            case 204:
               key = 64;
               break;
            case 205:
               key = 174;
               break;
            case 206:
               key = 218;
               break;
            case 207:
               key = 22;
               break;
            case 208:
               key = 232;
               break;
            case 209:
               key = 98;
               break;
            case 210:
               key = 243;
               break;
            case 211:
               key = 60;
               break;
            case 212:
               key = 250;
               break;
            case 213:
               key = 8;
               break;
            case 214:
               key = 95;
               break;
            case 215:
               key = 48;
               break;
            case 216:
               key = 183;
               break;
            case 217:
               key = 68;
               break;
            case 218:
               key = 120;
               break;
            case 219:
               key = 166;
               break;
            case 220:
               key = 242;
               break;
            case 221:
               key = 62;
               break;
            case 222:
               key = 206;
               break;
            case 223:
               key = 7;
               break;
            case 224:
               key = 224;
               break;
            case 225:
               key = 251;
               break;
            case 226:
               key = 138;
               break;
            case 227:
               key = 172;
               break;
            case 228:
               key = 55;
               break;
            case 229:
               key = 2;
               break;
            case 230:
               key = 169;
               break;
            case 231:
               key = 141;
               break;
            case 232:
               key = 5;
               break;
            case 233:
               key = 227;
               break;
            case 234:
               key = 119;
               break;
            case 235:
               key = 136;
               break;
            case 236:
               key = 159;
               break;
            case 237:
               key = 75;
               break;
            case 238:
               key = 219;
               break;
            case 239:
               key = 162;
               break;
            case 240:
               key = 10;
               break;
            case 241:
               key = 111;
               break;
            case 242:
               key = 151;
               break;
            case 243:
               key = 238;
               break;
            case 244:
               key = 114;
               break;
            case 245:
               key = 102;
               break;
            case 246:
               key = 210;
               break;
            case 247:
               key = 109;
               break;
            case 248:
               key = 184;
               break;
            case 249:
               key = 255;
               break;
            case 250:
               key = 42;
               break;
            case 251:
               key = 12;
               break;
            case 252:
               key = 228;
               break;
            case 253:
               key = 236;
               break;
            case 254:
               key = 38;
               break;
            default:
               key = 13;
         }

         // The seed's low byte minus the table key, wrapped into 0 to 255; for seed -24137 (low 16
         // bits 0xA1B7) the low byte is 183, and subtracting a key of 190 gives -7, which becomes
         // 249.
         int evenKey = (seed & 255) - key;
         if(evenKey < 0) {
            evenKey += 256;
         }

         // The seed's second byte, which is 161 for the seed above, is reduced by the same key and
         // wrapped the same way to start the key for odd positions.
         int oddKey = ((seed & '\uffff') >>> 8) - key;
         if(oddKey < 0) {
            oddKey += 256;
         }

         // Even and odd positions use separate running keys. After each char is XORed, its key is
         // rotated right by 3 within 8 bits and mixed with the decoded char, so each output
         // depends on every earlier char at the same parity, including the selector char at
         // position 0.
         for(int i = 0; i < chars.length; ++i) {
            if(i % 2 == 0) {
               chars[i] = (char)(chars[i] ^ evenKey);
               evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 255;
            } else {
               chars[i] = (char)(chars[i] ^ oddKey);
               oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 255;
            }
         }

         // Interned and stored in the slot, so repeated ids return the same String instance.
         decodedStrings[index] = (new String(chars)).intern();
      }

      return decodedStrings[index];
   }

   // unpacks the length-prefixed encoded strings; the first part has a fixed length of three
   static {
      // Sized for three parts, matching the three slots decryptString can address.
      String[] strings = new String[3];
      int count = 0;
      String packed = "";
      int packedLength = "".length();
      // The first part's length is fixed at three; each later part's length is the char that
      // follows the previous part.
      char partLength = 3;
      int position = -1;

      while(packedLength > 0) {
         // Advances past the length char (or, on the first pass, from -1 to 0) to the part's first
         // char.
         ++position;
         char[] chars = packed.substring(position, position + partLength).toCharArray();
         int index = 0;

         do {
            int mask;
            // The mask cycles through seven values by position within the part, and each char is
            // XORed with 85 XOR that mask.
            switch(index % 7) {
               case 0:
                  mask = 68;
                  break;
               case 1:
                  mask = 46;
                  break;
               case 2:
                  mask = 28;
                  break;
               case 3:
                  mask = 47;
                  break;
               case 4:
                  mask = 103;
                  break;
               case 5:
                  mask = 100;
                  break;
               default:
                  mask = 126;
                  break;
            }

            chars[index] = (char)(chars[index] ^ (85 ^ mask));
            ++index;
         } while(index < chars.length);

         strings[count++] = (new String(chars)).intern();
         // Moves to the char after the part; reaching or passing the packed length ends the loop
         // before any further length is read.
         if((position += partLength) >= packedLength) {
            break;
         }

         // The next part's length is taken from a char, so each part is limited to the range of a
         // single char.
         partLength = packed.charAt(position);
      }

      // Published only after the loop ends, so decryptString sees the complete array.
      encodedStrings = strings;
      // One slot per encoded string; decryptString fills a slot only when it holds null.
      decodedStrings = new String[] {"", "", ""};
      // Runs once when the class loads, after both string tables have been assigned.
      setKey(RuntimeKey.KEY);
   }
}
