/*
 * Represents the to-be-signed part of an X.509 certificate revocation list and converts it to and
 * from BER with the ASN1J runtime. decode reads the fields in SEQUENCE order and matches each one
 * by its tag. encode writes the fields back to front into an encode buffer, and equals, hashCode
 * and print walk the same seven fields. Both codecs read a shared flag array from
 * AlgorithmIdentifier and treat a null array as a missing required element. decode sets that array
 * at its end when BaseASNWrapper reports no flow marker. Error and print labels come from
 * decodeString, which decodes and caches entries of a table built once in the static initializer.
 */
package tr.gov.norverix.uekae.esya.asn.x509;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerDecodeContext;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1InvalidLengthException;
import com.objsys.asn1j.runtime.Asn1MissingRequiredException;
import com.objsys.asn1j.runtime.Asn1SeqOrderException;
import com.objsys.asn1j.runtime.Asn1Tag;
import com.objsys.asn1j.runtime.Asn1Type;
import com.objsys.asn1j.runtime.IntHolder;

import java.io.IOException;
import java.io.PrintStream;

import tr.gov.norverix.uekae.esya.api.asn.BaseASNWrapper;

/**
 * All fields are public and mutable, and no constructor validates them. Whether a field is
 * required is enforced only when encoding or decoding.
 */
public class TBSCertList extends Asn1Type {
   /**
    * Starts with every field null through init, ready to be filled by decode or by direct
    * assignment.
    */
   public TBSCertList() {
      this.init();
   }

   /**
    * Stores each reference as given. Optional fields may be null, but encode rejects a null
    * signature, issuer or thisUpdate.
    */
   public TBSCertList(Version version_, AlgorithmIdentifier signature_, Name issuer_, Time thisUpdate_, Time nextUpdate_, _SeqOfTBSCertList_revokedCertificates_element revokedCertificates_, Extensions crlExtensions_) {
      this.version = version_;
      this.signature = signature_;
      this.issuer = issuer_;
      this.thisUpdate = thisUpdate_;
      this.nextUpdate = nextUpdate_;
      this.revokedCertificates = revokedCertificates_;
      this.crlExtensions = crlExtensions_;
   }

   /**
    * Sets only the three fields that encode requires, so version, nextUpdate, revokedCertificates
    * and crlExtensions stay null and are left out of the encoding.
    */
   public TBSCertList(AlgorithmIdentifier signature_, Name issuer_, Time thisUpdate_) {
      this.signature = signature_;
      this.issuer = issuer_;
      this.thisUpdate = thisUpdate_;
   }

   /**
    * Same as the full constructor, except that the plain number is wrapped in a new Version.
    */
   public TBSCertList(long version_, AlgorithmIdentifier signature_, Name issuer_, Time thisUpdate_, Time nextUpdate_, _SeqOfTBSCertList_revokedCertificates_element revokedCertificates_, Extensions crlExtensions_) {
      this.version = new Version(version_);
      this.signature = signature_;
      this.issuer = issuer_;
      this.thisUpdate = thisUpdate_;
      this.nextUpdate = nextUpdate_;
      this.revokedCertificates = revokedCertificates_;
      this.crlExtensions = crlExtensions_;
   }

   /**
    * decode calls this after reading the outer tag. Without it, optional fields missing from new
    * input would keep values from an earlier decode of the same instance.
    */
   public void init() {
      this.version = null;
      this.signature = null;
      this.issuer = null;
      this.thisUpdate = null;
      this.nextUpdate = null;
      this.revokedCertificates = null;
      this.crlExtensions = null;
   }

   /**
    * Compares field by field in declaration order. A null field matches only a null field, and a
    * non-null field is compared with that field type's own equals.
    */
   @Override
   public boolean equals(Object obj) {
      if (this == obj) {
         return true;
      }

      if (!(obj instanceof TBSCertList)) {
         return false;
      }

      TBSCertList list = (TBSCertList)obj;

      // Each of the seven blocks below follows the same null-safe pattern and returns false at the
      // first mismatch.
      if (this.version == null) {
         if (list.version != null) {
            return false;
         }
      } else if (!this.version.equals(list.version)) {
         return false;
      }

      if (this.signature == null) {
         if (list.signature != null) {
            return false;
         }
      } else if (!this.signature.equals(list.signature)) {
         return false;
      }

      if (this.issuer == null) {
         if (list.issuer != null) {
            return false;
         }
      } else if (!this.issuer.equals(list.issuer)) {
         return false;
      }

      if (this.thisUpdate == null) {
         if (list.thisUpdate != null) {
            return false;
         }
      } else if (!this.thisUpdate.equals(list.thisUpdate)) {
         return false;
      }

      if (this.nextUpdate == null) {
         if (list.nextUpdate != null) {
            return false;
         }
      } else if (!this.nextUpdate.equals(list.nextUpdate)) {
         return false;
      }

      if (this.revokedCertificates == null) {
         if (list.revokedCertificates != null) {
            return false;
         }
      } else if (!this.revokedCertificates.equals(list.revokedCertificates)) {
         return false;
      }

      if (this.crlExtensions == null) {
         if (list.crlExtensions != null) {
            return false;
         }
      } else if (!this.crlExtensions.equals(list.crlExtensions)) {
         return false;
      }

      return true;
   }

   /**
    * Starts at 1 and folds in each non-null field as 31 * hash + fieldHash, in declaration order.
    * Null fields are skipped rather than counted as zero. For example, with only signature set and
    * its hash 7 the result is 38, and adding an issuer with hash 2 gives 31 * 38 + 2 = 1180. Equal
    * objects have the same null pattern and equal field hashes, so the result agrees with equals,
    * and int overflow simply wraps.
    */
   @Override
   public int hashCode() {
      int hash = 1;
      if (this.version != null) {
         hash = 31 * hash + this.version.hashCode();
      }
      if (this.signature != null) {
         hash = 31 * hash + this.signature.hashCode();
      }
      if (this.issuer != null) {
         hash = 31 * hash + this.issuer.hashCode();
      }
      if (this.thisUpdate != null) {
         hash = 31 * hash + this.thisUpdate.hashCode();
      }
      if (this.nextUpdate != null) {
         hash = 31 * hash + this.nextUpdate.hashCode();
      }
      if (this.revokedCertificates != null) {
         hash = 31 * hash + this.revokedCertificates.hashCode();
      }
      if (this.crlExtensions != null) {
         hash = 31 * hash + this.crlExtensions.hashCode();
      }
      return hash;
   }

   /**
    * When explicit is true, the outer SEQUENCE tag is read first and its length replaces
    * implicitLength. The decode context then limits every element match to that many content
    * bytes.
    */
   @Override
   public void decode(Asn1BerDecodeBuffer buffer, boolean explicit, int implicitLength) throws Asn1Exception, IOException {
      // The shared flag array is read once, at the start. The later checks test this snapshot, not
      // a fresh read.
      String[] flowFlags = AlgorithmIdentifier.getFlowFlags();
      if (explicit) {
         implicitLength = this.matchTag(buffer, Asn1Tag.SEQUENCE);
      }

      this.init();
      boolean flagsSet = flowFlags != null;
      Asn1BerDecodeContext context = new Asn1BerDecodeContext(buffer, implicitLength);
      IntHolder holder = new IntHolder();
      // Universal tag 2 is INTEGER, which marks the optional version. If the next element has
      // another tag, version stays null and decoding moves on to the signature.
      if (context.matchElemTag(Asn1Tag.UNIV, Asn1Tag.PRIM, 2, holder, false)) {
         this.version = new Version();
         this.version.decode(buffer, true, holder.value);
      }

      // Universal constructed tag 16 is SEQUENCE. The signature algorithm must come next, or
      // decoding stops with a missing-element exception.
      if (!context.matchElemTag(Asn1Tag.UNIV, Asn1Tag.CONS, 16, holder, false)) {
         throw new Asn1MissingRequiredException(buffer, decodeString(14964, 31269));
      }
      this.signature = new AlgorithmIdentifier();
      this.signature.decode(buffer, true, holder.value);
      // an unset shared flag makes the element count as missing
      if (!flagsSet) {
         throw new Asn1MissingRequiredException(buffer, decodeString(14964, 31269));
      }

      // The issuer is also recognised only by a SEQUENCE tag. Its position right after the
      // signature is what tells the two apart.
      if (!context.matchElemTag(Asn1Tag.UNIV, Asn1Tag.CONS, 16, holder, false)) {
         throw new Asn1MissingRequiredException(buffer, decodeString(14962, 5973));
      }
      this.issuer = new Name();
      this.issuer.decode(buffer, true, holder.value);
      if (!flagsSet) {
         throw new Asn1MissingRequiredException(buffer, decodeString(14962, 5973));
      }

      // thisUpdate is required, so content that has already ended here counts as missing.
      if (context.expired()) {
         throw new Asn1MissingRequiredException(buffer, decodeString(14961, -28012));
      } else {
         // The tag is only peeked so that Time.decode can read it itself. Only UTCTime (23) and
         // GeneralizedTime (24) are accepted as a time.
         Asn1Tag tag = buffer.peekTag();
         if (!tag.equals(Asn1Tag.UNIV, Asn1Tag.PRIM, 23) && !tag.equals(Asn1Tag.UNIV, Asn1Tag.PRIM, 24)) {
            throw new Asn1MissingRequiredException(buffer, decodeString(14961, -28012));
         }
         this.thisUpdate = new Time();
         this.thisUpdate.decode(buffer, true, holder.value);
         if (!flagsSet) {
            throw new Asn1MissingRequiredException(buffer, decodeString(14961, -28012));
         }

         // nextUpdate is optional and uses the same two time tags. It stays null when the content
         // has ended or the next tag is not a time.
         if (!context.expired()) {
            tag = buffer.peekTag();
            if (tag.equals(Asn1Tag.UNIV, Asn1Tag.PRIM, 23) || tag.equals(Asn1Tag.UNIV, Asn1Tag.PRIM, 24)) {
               this.nextUpdate = new Time();
               this.nextUpdate.decode(buffer, true, holder.value);
            }
         }

         // A SEQUENCE at this point can only be the revoked-certificate list, since signature and
         // issuer have already been consumed. If there is none, the field stays null.
         if (context.matchElemTag(Asn1Tag.UNIV, Asn1Tag.CONS, 16, holder, false)) {
            this.revokedCertificates = new _SeqOfTBSCertList_revokedCertificates_element();
            this.revokedCertificates.decode(buffer, true, holder.value);
         }

         // The extensions sit inside a constructed context tag [0], whose content length is left
         // in holder.value. Counting bytes before and after checks that Extensions consumed
         // exactly that content. For example, a wrapper of length 40 whose inner decode reads 38
         // bytes throws Asn1InvalidLengthException. An indefinite-length wrapper skips the check
         // because it declares no length.
         if (context.matchElemTag(Asn1Tag.CTXT, Asn1Tag.CONS, 0, holder, true)) {
            int startCount = buffer.getByteCount();
            this.crlExtensions = new Extensions();
            this.crlExtensions.decode(buffer, true, holder.value);
            int endCount = buffer.getByteCount();
            if (endCount - startCount != holder.value && holder.value != INDEFINITE_LENGTH) {
               throw new Asn1InvalidLengthException();
            }
         }

         // Leftover content that starts with an INTEGER, SEQUENCE or [0] tag means an element
         // appeared out of order. Trailing elements with other tags are not rejected here.
         if (!context.expired()) {
            tag = buffer.peekTag();
            if (tag.equals(Asn1Tag.UNIV, Asn1Tag.PRIM, 2) || tag.equals(Asn1Tag.UNIV, Asn1Tag.CONS, 16) || tag.equals(Asn1Tag.CTXT, Asn1Tag.CONS, 0)) {
               throw new Asn1SeqOrderException();
            }
         }

         // Reached only when decoding succeeds. It installs a two-slot array, so later
         // getFlowFlags calls return non-null.
         if (BaseASNWrapper.getFlowMarker() == null) {
            AlgorithmIdentifier.setFlowFlags(new String[2]);
         }

      }
   }

   /**
    * The encode buffer is filled from its end, so fields are written last to first and come out in
    * SEQUENCE order. The return value is the number of bytes this call added, including the outer
    * header when explicit is true.
    */
   @Override
   public int encode(Asn1BerEncodeBuffer buffer, boolean explicit) throws Asn1Exception {
      String[] flowFlags = AlgorithmIdentifier.getFlowFlags();
      int length = 0;
      // The inner Extensions encoding is written first. The [0] tag and its length are then placed
      // in front of it, and both lengths are added to the total.
      if (this.crlExtensions != null) {
         int extensionsLength = this.crlExtensions.encode(buffer, true);
         length += extensionsLength;
         length += buffer.encodeTagAndLength(Asn1Tag.CTXT, Asn1Tag.CONS, 0, extensionsLength);
      }

      if (this.revokedCertificates != null) {
         length += this.revokedCertificates.encode(buffer, true);
      }

      if (this.nextUpdate != null) {
         length += this.nextUpdate.encode(buffer, true);
      }

      // Each required field is checked for null before it is written, and the same message is
      // raised after encoding if the shared flag snapshot is null.
      if (this.thisUpdate == null) {
         throw new Asn1MissingRequiredException(decodeString(14963, -19984));
      }
      length += this.thisUpdate.encode(buffer, true);
      if (flowFlags == null) {
         throw new Asn1MissingRequiredException(decodeString(14963, -19984));
      }

      if (this.issuer == null) {
         throw new Asn1MissingRequiredException(decodeString(14960, 6485));
      }
      length += this.issuer.encode(buffer, true);
      if (flowFlags == null) {
         throw new Asn1MissingRequiredException(decodeString(14960, 6485));
      }

      if (this.signature == null) {
         throw new Asn1MissingRequiredException(decodeString(14969, -15858));
      }
      length += this.signature.encode(buffer, true);
      if (flowFlags == null) {
         throw new Asn1MissingRequiredException(decodeString(14969, -15858));
      }

      // version is optional and written last, which puts it at the front of the SEQUENCE contents.
      if (this.version != null) {
         length += this.version.encode(buffer, true);
      }

      // Wraps the whole content in a SEQUENCE header. For example, 120 content bytes take a
      // two-byte header (0x30, 0x78) because BER short-form length covers values up to 127, so the
      // call returns 122.
      if (explicit) {
         length += buffer.encodeTagAndLength(Asn1Tag.SEQUENCE, length);
      }

      return length;
   }

   @Override
   public void print(PrintStream _out, String _varName, int _level) {
      // Prints a header line, then each non-null field one indent level deeper, skipping nulls. A
      // blank line at the caller's level closes the block.
      indent(_out, _level);
      _out.println(_varName + decodeString(14971, 11428));
      if (this.version != null) {
         this.version.print(_out, decodeString(14965, 3069), _level + 1);
      }

      if (this.signature != null) {
         this.signature.print(_out, decodeString(14964, 31269), _level + 1);
      }

      if (this.issuer != null) {
         this.issuer.print(_out, decodeString(14962, 5973), _level + 1);
      }

      if (this.thisUpdate != null) {
         this.thisUpdate.print(_out, decodeString(14961, -28012), _level + 1);
      }

      if (this.nextUpdate != null) {
         this.nextUpdate.print(_out, decodeString(14966, 22935), _level + 1);
      }

      if (this.revokedCertificates != null) {
         this.revokedCertificates.print(_out, decodeString(14970, 4502), _level + 1);
      }

      if (this.crlExtensions != null) {
         this.crlExtensions.print(_out, decodeString(14967, 17631), _level + 1);
      }

      indent(_out, _level);
      _out.println("");
   }

   // Decodes an entry of the obfuscated string table on first use and caches it.
   private static String decodeString(int id, int seed) {
      // The table index is the id XORed with a constant, masked to 16 bits. For example, 14964 ^
      // 14963 = 7 and 14960 ^ 14963 = 3, and the ids used in this class map onto indices 0 to 10
      // of the 11-entry tables.
      int masked = id ^ 14963;
      int index = masked & '\uffff';
      // A slot is decoded only while it holds null. The result is stored back, so each entry is
      // computed at most once.
      if (decodedStrings[index] == null) {
         String encoded = stringTable[index];
         char[] chars = encoded.toCharArray();
         int key;
         // The key is chosen by the low byte of the first encoded char through a fixed lookup.
         // That byte is always in 0 to 255, and the default branch covers 255.
         switch(chars[0] & 255) {
         case 0:
            key = 232;
            break;
         case 1:
            key = 206;
            break;
         case 2:
            key = 196;
            break;
         case 3:
            key = 64;
            break;
         case 4:
            key = 103;
            break;
         case 5:
            key = 230;
            break;
         case 6:
            key = 184;
            break;
         case 7:
            key = 208;
            break;
         case 8:
            key = 5;
            break;
         case 9:
            key = 148;
            break;
         case 10:
            key = 125;
            break;
         case 11:
            key = 187;
            break;
         case 12:
            key = 108;
            break;
         case 13:
            key = 134;
            break;
         case 14:
            key = 26;
            break;
         case 15:
            key = 162;
            break;
         case 16:
            key = 180;
            break;
         case 17:
            key = 76;
            break;
         case 18:
            key = 248;
            break;
         case 19:
            key = 121;
            break;
         case 20:
            key = 52;
            break;
         case 21:
            key = 21;
            break;
         case 22:
            key = 63;
            break;
         case 23:
            key = 28;
            break;
         case 24:
            key = 61;
            break;
         case 25:
            key = 53;
            break;
         case 26:
            key = 102;
            break;
         case 27:
            key = 83;
            break;
         case 28:
            key = 120;
            break;
         case 29:
            key = 25;
            break;
         case 30:
            key = 177;
            break;
         case 31:
            key = 197;
            break;
         case 32:
            key = 78;
            break;
         case 33:
            key = 245;
            break;
         case 34:
            key = 75;
            break;
         case 35:
            key = 149;
            break;
         case 36:
            key = 216;
            break;
         case 37:
            key = 176;
            break;
         case 38:
            key = 152;
            break;
         case 39:
            key = 140;
            break;
         case 40:
            key = 89;
            break;
         case 41:
            key = 142;
            break;
         case 42:
            key = 115;
            break;
         case 43:
            key = 255;
            break;
         case 44:
            key = 221;
            break;
         case 45:
            key = 88;
            break;
         case 46:
            key = 2;
            break;
         case 47:
            key = 6;
            break;
         case 48:
            key = 31;
            break;
         case 49:
            key = 223;
            break;
         case 50:
            key = 151;
            break;
         case 51:
            key = 173;
            break;
         case 52:
            key = 209;
            break;
         case 53:
            key = 145;
            break;
         case 54:
            key = 0;
            break;
         case 55:
            key = 168;
            break;
         case 56:
            key = 4;
            break;
         case 57:
            key = 59;
            break;
         case 58:
            key = 231;
            break;
         case 59:
            key = 62;
            break;
         case 60:
            key = 19;
            break;
         case 61:
            key = 82;
            break;
         case 62:
            key = 97;
            break;
         case 63:
            key = 203;
            break;
         case 64:
            key = 119;
            break;
         case 65:
            key = 126;
            break;
         case 66:
            key = 116;
            break;
         case 67:
            key = 183;
            break;
         case 68:
            key = 198;
            break;
         case 69:
            key = 154;
            break;
         case 70:
            key = 7;
            break;
         case 71:
            key = 213;
            break;
         case 72:
            key = 220;
            break;
         case 73:
            key = 106;
            break;
         case 74:
            key = 8;
            break;
         case 75:
            key = 204;
            break;
         case 76:
            key = 94;
            break;
         case 77:
            key = 233;
            break;
         case 78:
            key = 179;
            break;
         case 79:
            key = 99;
            break;
         case 80:
            key = 110;
            break;
         case 81:
            key = 74;
            break;
         case 82:
            key = 86;
            break;
         case 83:
            key = 215;
            break;
         case 84:
            key = 163;
            break;
         case 85:
            key = 228;
            break;
         case 86:
            key = 132;
            break;
         case 87:
            key = 227;
            break;
         case 88:
            key = 253;
            break;
         case 89:
            key = 51;
            break;
         case 90:
            key = 112;
            break;
         case 91:
            key = 212;
            break;
         case 92:
            key = 34;
            break;
         case 93:
            key = 247;
            break;
         case 94:
            key = 222;
            break;
         case 95:
            key = 200;
            break;
         case 96:
            key = 40;
            break;
         case 97:
            key = 30;
            break;
         case 98:
            key = 45;
            break;
         case 99:
            key = 113;
            break;
         case 100:
            key = 100;
            break;
         case 101:
            key = 249;
            break;
         case 102:
            key = 50;
            break;
         case 103:
            key = 178;
            break;
         case 104:
            key = 101;
            break;
         case 105:
            key = 192;
            break;
         case 106:
            key = 156;
            break;
         case 107:
            key = 135;
            break;
         case 108:
            key = 199;
            break;
         case 109:
            key = 161;
            break;
         case 110:
            key = 67;
            break;
         case 111:
            key = 229;
            break;
         case 112:
            key = 130;
            break;
         case 113:
            key = 164;
            break;
         case 114:
            key = 207;
            break;
         case 115:
            key = 246;
            break;
         case 116:
            key = 186;
            break;
         case 117:
            key = 79;
            break;
         case 118:
            key = 201;
            break;
         case 119:
            key = 241;
            break;
         case 120:
            key = 81;
            break;
         case 121:
            key = 185;
            break;
         case 122:
            key = 65;
            break;
         case 123:
            key = 39;
            break;
         case 124:
            key = 16;
            break;
         case 125:
            key = 150;
            break;
         case 126:
            key = 172;
            break;
         case 127:
            key = 14;
            break;
         case 128:
            key = 167;
            break;
         case 129:
            key = 146;
            break;
         case 130:
            key = 171;
            break;
         case 131:
            key = 117;
            break;
         case 132:
            key = 46;
            break;
         case 133:
            key = 10;
            break;
         case 134:
            key = 166;
            break;
         case 135:
            key = 43;
            break;
         case 136:
            key = 244;
            break;
         case 137:
            key = 155;
            break;
         case 138:
            key = 22;
            break;
         case 139:
            key = 165;
            break;
         case 140:
            key = 33;
            break;
         case 141:
            key = 109;
            break;
         case 142:
            key = 153;
            break;
         case 143:
            key = 93;
            break;
         case 144:
            key = 92;
            break;
         case 145:
            key = 226;
            break;
         case 146:
            key = 41;
            break;
         case 147:
            key = 224;
            break;
         case 148:
            key = 96;
            break;
         case 149:
            key = 158;
            break;
         case 150:
            key = 235;
            break;
         case 151:
            key = 129;
            break;
         case 152:
            key = 68;
            break;
         case 153:
            key = 131;
            break;
         case 154:
            key = 48;
            break;
         case 155:
            key = 80;
            break;
         case 156:
            key = 55;
            break;
         case 157:
            key = 69;
            break;
         case 158:
            key = 66;
            break;
         case 159:
            key = 20;
            break;
         case 160:
            key = 36;
            break;
         case 161:
            key = 195;
            break;
         case 162:
            key = 169;
            break;
         case 163:
            key = 193;
            break;
         case 164:
            key = 239;
            break;
         case 165:
            key = 218;
            break;
         case 166:
            key = 18;
            break;
         case 167:
            key = 189;
            break;
         case 168:
            key = 139;
            break;
         case 169:
            key = 56;
            break;
         case 170:
            key = 143;
            break;
         case 171:
            key = 124;
            break;
         case 172:
            key = 236;
            break;
         case 173:
            key = 70;
            break;
         case 174:
            key = 58;
            break;
         case 175:
            key = 214;
            break;
         case 176:
            key = 95;
            break;
         case 177:
            key = 159;
            break;
         case 178:
            key = 87;
            break;
         case 179:
            key = 181;
            break;
         case 180:
            key = 60;
            break;
         case 181:
            key = 122;
            break;
         case 182:
            key = 188;
            break;
         case 183:
            key = 49;
            break;
         case 184:
            key = 211;
            break;
         case 185:
            key = 144;
            break;
         case 186:
            key = 38;
            break;
         case 187:
            key = 85;
            break;
         case 188:
            key = 202;
            break;
         case 189:
            key = 13;
            break;
         case 190:
            key = 137;
            break;
         case 191:
            key = 251;
            break;
         case 192:
            key = 136;
            break;
         case 193:
            key = 71;
            break;
         case 194:
            key = 104;
            break;
         case 195:
            key = 240;
            break;
         case 196:
            key = 29;
            break;
         case 197:
            key = 107;
            break;
         case 198:
            key = 170;
            break;
         case 199:
            key = 54;
            break;
         case 200:
            key = 32;
            break;
         case 201:
            key = 90;
            break;
         case 202:
            key = 141;
            break;
         case 203:
            key = 205;
            break;
         case 204:
            key = 118;
            break;
         case 205:
            key = 12;
            break;
         case 206:
            key = 217;
            break;
         case 207:
            key = 238;
            break;
         case 208:
            key = 133;
            break;
         case 209:
            key = 175;
            break;
         case 210:
            key = 194;
            break;
         case 211:
            key = 157;
            break;
         case 212:
            key = 182;
            break;
         case 213:
            key = 105;
            break;
         case 214:
            key = 242;
            break;
         case 215:
            key = 127;
            break;
         case 216:
            key = 27;
            break;
         case 217:
            key = 123;
            break;
         case 218:
            key = 17;
            break;
         case 219:
            key = 191;
            break;
         case 220:
            key = 24;
            break;
         case 221:
            key = 252;
            break;
         case 222:
            key = 160;
            break;
         case 223:
            key = 254;
            break;
         case 224:
            key = 57;
            break;
         case 225:
            key = 237;
            break;
         case 226:
            key = 190;
            break;
         case 227:
            key = 225;
            break;
         case 228:
            key = 35;
            break;
         case 229:
            key = 234;
            break;
         case 230:
            key = 138;
            break;
         case 231:
            key = 219;
            break;
         case 232:
            key = 15;
            break;
         case 233:
            key = 91;
            break;
         case 234:
            key = 47;
            break;
         case 235:
            key = 250;
            break;
         case 236:
            key = 73;
            break;
         case 237:
            key = 77;
            break;
         case 238:
            key = 128;
            break;
         case 239:
            key = 111;
            break;
         case 240:
            key = 114;
            break;
         case 241:
            key = 11;
            break;
         case 242:
            key = 9;
            break;
         case 243:
            key = 37;
            break;
         case 244:
            key = 42;
            break;
         case 245:
            key = 3;
            break;
         case 246:
            key = 44;
            break;
         case 247:
            key = 174;
            break;
         case 248:
            key = 243;
            break;
         case 249:
            key = 210;
            break;
         case 250:
            key = 23;
            break;
         case 251:
            key = 147;
            break;
         case 252:
            key = 98;
            break;
         case 253:
            key = 1;
            break;
         case 254:
            key = 72;
            break;
         default:
            key = 84;
         }

         // Two starting masks come from the seed's two low bytes, each minus the key and wrapped
         // into 0 to 255. For example, seed 31269 is 0x7A25, giving 37 for even positions and 122
         // for odd positions before the key is subtracted. A negative seed such as -28012 becomes
         // 0x9294 after masking, giving 148 and 146.
         int lowSeed = seed & 255;
         int evenMask = lowSeed - key;
         if (evenMask < 0) {
            evenMask += 256;
         }

         int highSeed = seed & '\uffff';
         int oddMask = highSeed >>> 8;
         oddMask -= key;
         if (oddMask < 0) {
            oddMask += 256;
         }

         // Even and odd positions use separate masks. After each char, its mask is rotated right
         // by three bits within a byte and XORed with the char just produced, so every output
         // depends on the earlier outputs of the same parity.
         for(int i = 0; i < chars.length; ++i) {
            if (i % 2 == 0) {
               chars[i] = (char)(chars[i] ^ evenMask);
               evenMask = ((evenMask >>> 3 | evenMask << 5) ^ chars[i]) & 255;
            } else {
               chars[i] = (char)(chars[i] ^ oddMask);
               oddMask = ((oddMask >>> 3 | oddMask << 5) ^ chars[i]) & 255;
            }
         }

         // Interning makes repeated lookups of the same slot return one shared instance.
         String decoded = new String(chars);
         decodedStrings[index] = decoded.intern();
      }

      return decodedStrings[index];
   }

   private static final long serialVersionUID = 55L;
   /**
    * version, nextUpdate, revokedCertificates and crlExtensions are optional. signature, issuer
    * and thisUpdate must be non-null for encode and must be present for decode.
    */
   public Version version;
   public AlgorithmIdentifier signature;
   public Name issuer;
   public Time thisUpdate;
   public Time nextUpdate;
   public _SeqOfTBSCertList_revokedCertificates_element revokedCertificates;
   public Extensions crlExtensions;
   /**
    * stringTable holds the encoded entries. decodedStrings caches the decoded results under the
    * same index, and both have 11 slots.
    */
   private static final String[] stringTable;
   private static final String[] decodedStrings;

   // Unpacks the string table: length-prefixed chunks, each XORed with a rotating mask.
   static {
      // Table slots are filled in order, one for each chunk read.
      String[] table = new String[11];
      int count = 0;
      String packed = "";
      int packedLength = packed.length();
      // The first chunk's length is given here. Each later length is read from the char right
      // after the previous chunk. position starts at -1 and is advanced at the top of the loop, so
      // every chunk begins just past its length char.
      int chunkLength = 10;
      int position = -1;
      int salt = 27;
      boolean secondPart = false;
      while (packedLength > 0) {
         position++;
         char[] chars = packed.substring(position, position + chunkLength).toCharArray();
         int index = 0;
         do {
            int mask;
            // Each char is XORed with the salt combined with one of seven constants, chosen by its
            // position within the chunk modulo 7.
            switch (index % 7) {
            case 0:
               mask = 101;
               break;
            case 1:
               mask = 111;
               break;
            case 2:
               mask = 10;
               break;
            case 3:
               mask = 10;
               break;
            case 4:
               mask = 36;
               break;
            case 5:
               mask = 123;
               break;
            default:
               mask = 58;
               break;
            }
            chars[index] = (char)(chars[index] ^ (salt ^ mask));
            index++;
         } while (index < chars.length);
         table[count++] = new String(chars).intern();
         position += chunkLength;
         // If more packed data remains, the next length is read and the loop continues. Otherwise
         // the second packed part starts with its own first length (19) and salt (52), or the loop
         // stops if the second part is already done.
         if (position < packedLength) {
            chunkLength = packed.charAt(position);
            continue;
         }
         if (secondPart) {
            break;
         }
         packed = "";
         packedLength = packed.length();
         chunkLength = 19;
         position = -1;
         salt = 52;
         secondPart = true;
      }
      stringTable = table;
      // The cache has the same 11 slots as the table, so every index that decodeString computes is
      // valid in both arrays.
      decodedStrings = new String[] {"", "", "", "", "", "", "", "", "", "", ""};
      // Runs last, after both static arrays have been assigned.
      setKey(RuntimeKey.key);
   }
}
