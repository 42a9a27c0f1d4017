/*
 * Turns one raw downstream packet into a QmfDownstream. parseDownstream checks the magic, reads a
 * fixed 28-byte header prefix plus a variable-length key, and picks a cryptor through
 * createCryptor. readHeaderLength then adds the version-dependent fields, and decodeBody uses the
 * resulting offset to decrypt, optionally decompress and decode the body. Header values are stored
 * in fields that the getters expose, so they describe the most recent parse. sessionKey must be
 * filled before createCryptor runs, and seq is only refreshed by readHeaderLength.
 */
package app.session;

import app.base.bits.BitUtil;
import base.codec.ByteCodec;
import app.crypto.CryptorBase;
import app.crypto.KeyedCryptor;
import app.crypto.LegacyCipher;
import app.crypto.NullCryptor;
import app.log.Logger;
import app.login.errors.CommandMap;
import app.login.errors.Ticket;
import app.login.errors.TicketInfo;
import app.session.compress.Compressor;
import app.session.compress.CompressorFactory;
import app.wns.account.ticket.TicketStore;
import app.wns.request.PacketHeader;

import com.tencent.wns.jce.QMF_PROTOCAL.QmfDownstream;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Arrays;

public class DownstreamParser {
    private static final String TAG = "e.j.t.s.f";
    private static final int FLAG_BIT_16 = 16;
    private static final int FLAG_BIT_32 = 32;
    private static final int FLAG_BIT_64 = 64;
    private static final int FLAG_BIT_128 = 128;
    private static final int FLAG_BIT_256 = 256;
    private static final int FLAG_BIT_512 = 512;
    private static final int FLAG_BIT_2048 = 2048;
    private byte[] data;
    boolean flag32;
    private boolean flag64;
    private boolean flag2048;
    private boolean ping;
    /**
     * Key bytes from the current packet header; createCryptor type 1 compares them with stored
     * ticket keys and builds no cryptor while this is null.
     */
    byte[] sessionKey;
    /**
     * Sequence number from the header of version 3 or 4 packets; other versions leave the previous
     * value in place.
     */
    int seq;
    long ticketId;
    boolean ackRequired;
    /**
     * Encryption type of the last parsed header, defaulting to 1; getCryptor rebuilds a cryptor
     * from it and ticketId.
     */
    byte cryptType;
    private boolean packetFlag;

    public DownstreamParser(byte[] data) {
        this.seq = 0;
        this.ticketId = 0L;
        this.ackRequired = false;
        this.cryptType = 1;
        this.flag32 = false;
        this.flag64 = false;
        this.flag2048 = false;
        this.ping = false;
        this.sessionKey = null;
        this.data = data;
    }

    public DownstreamParser() {
        this.seq = 0;
        this.ticketId = 0L;
        this.ackRequired = false;
        this.cryptType = 1;
        this.flag32 = false;
        this.flag64 = false;
        this.flag2048 = false;
        this.ping = false;
        this.sessionKey = null;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public boolean isFlag32() {
        return flag32;
    }

    public int getSeq() {
        return seq;
    }

    public long getTicketId() {
        return ticketId;
    }

    public boolean isPacketFlag() {
        return packetFlag;
    }

    public boolean isFlag64() {
        return flag64;
    }

    public boolean isFlag2048() {
        return flag2048;
    }

    public boolean isPing() {
        return ping;
    }

    public boolean isAckRequired() {
        return ackRequired;
    }

    public CryptorBase getCryptor() {
        return this.createCryptor(cryptType, ticketId);
    }

    public void setPacketFlag(boolean packetFlag) {
        this.packetFlag = packetFlag;
    }

    /**
     * Returns null for missing data, wrong magic, ping packets, an out-of-range key length, no
     * cryptor or an undecodable body. The early ping return leaves every other flag at its
     * previous value.
     */
    public QmfDownstream parseDownstream() throws IOException {
        this.ping = false;
        if (this.data == null) {
            return null;
        }
        ByteArrayInputStream stream = new ByteArrayInputStream(this.data);
        byte[] magic = ByteCodec.readBytes(stream, 4);
        int headerLength;
        int flags;
        int version;
        byte encType;
        int bodyOffset;
        byte[] buf;
        int keyLength;
        CryptorBase cryptor;
        QmfDownstream qmfDownstream;
        if (!ByteCodec.matches(magic, PacketHeader.MAGIC)) {
            return null;
        }
        // fixed part of the header that precedes the variable-length key
        headerLength = 28;
        // The 28 bytes are magic 4, this skipped field 4, version 1, encryption type 1, flags 4,
        // another skipped 4, ticket id 8 and key length 2.
        ByteCodec.readBytes(stream, 4);
        version = stream.read();
        encType = (byte) stream.read();
        this.cryptType = encType;
        flags = ByteCodec.readInt(ByteCodec.readBytes(stream, 4));
        // A ping packet carries no body, so parsing stops here with ping set, and the caller can
        // check isPing to tell it from a failed parse.
        if ((flags & FLAG_BIT_256) == FLAG_BIT_256) {
            Logger.info(TAG, "this is ping request");
            this.ping = true;
            return null;
        }
        if ((flags & FLAG_BIT_16) == FLAG_BIT_16) {
            this.ackRequired = true;
        } else {
            this.ackRequired = false;
        }

        if ((flags & FLAG_BIT_32) == FLAG_BIT_32) {
            this.flag32 = true;
        } else {
            this.flag32 = false;
        }

        if ((flags & FLAG_BIT_2048) == FLAG_BIT_2048) {
            this.flag2048 = true;
        } else {
            this.flag2048 = false;
        }

        if ((flags & FLAG_BIT_64) == FLAG_BIT_64) {
            this.flag64 = true;
        } else {
            this.flag64 = false;
        }

        // Bit 512 switches the shared CommandMap singleton, so every parse overwrites the setting
        // left by the previous packet.
        if (BitUtil.Flags.isSet(flags, FLAG_BIT_512)) {
            CommandMap.getInstance().setEnabled(true);
        } else {
            CommandMap.getInstance().setEnabled(false);
        }

        if (BitUtil.Flags.isSet(flags, FLAG_BIT_128)) {
            this.packetFlag = true;
        } else {
            this.packetFlag = false;
        }

        ByteCodec.readBytes(stream, 4);
        buf = new byte[8];
        ByteCodec.readFully(stream, buf, 0, buf.length);
        ticketId = ByteCodec.readLong(buf);
        buf = new byte[2];
        ByteCodec.readFully(stream, buf, 0, buf.length);
        keyLength = ByteCodec.readShort(buf);
        // Rejects a negative length, or one longer than the bytes left, before allocating the key
        // array; for example, a length of 40 with 30 bytes remaining returns null.
        if (keyLength < 0 || keyLength > stream.available()) {
            Logger.warn(TAG, "invalid key length = " + keyLength);
            return null;
        }
        sessionKey = new byte[keyLength];
        ByteCodec.readFully(stream, sessionKey, 0, sessionKey.length);
        headerLength += keyLength;

        // This must follow the key read, because type 1 compares sessionKey against the stored
        // tickets.
        cryptor = createCryptor(encType, ticketId);
        if (cryptor == null) {
            Logger.warn(TAG, "createCryptor fail");
            return null;
        }
        // For a version 3 packet with a 16-byte key the offset becomes 28 + 16 + 4 + 4 = 52.
        // decodeBody slices the original array from that offset, not the stream.
        bodyOffset = this.readHeaderLength(stream, headerLength, version);
        qmfDownstream = this.decodeBody(this.data, bodyOffset, cryptor, ticketId, flags);
        if (qmfDownstream == null) {
            Logger.warn(TAG, "[C:" + this.seq + "]" + "downstream" + " is null, headerLen =" + bodyOffset + ", flag = " + flags + "enc = " + encType + " , datas=" + ByteCodec.toHexString(this.data));
            return null;
        }
        // For versions above 2, a decoded Seq below 1 is replaced by the header seq; for example,
        // body Seq 0 with header seq 17 yields 17.
        if (version > 2 && qmfDownstream.Seq != this.seq && qmfDownstream.Seq < 1) {
            qmfDownstream.Seq = this.seq;
        }
        return qmfDownstream;
    }

    /**
     * Copies everything after headerLength, decrypts it, then decodes it as a JCE struct; flag bit
     * 2 marks a compressed body.
     */
    private QmfDownstream decodeBody(byte[] stream, int headerLength, CryptorBase cryptor, long ticketId, int flg) {
        byte[] data2;
        QmfDownstream encode;

        if (cryptor == null) {
            return null;
        }
        if (stream == null) {
            return null;
        }
        if (headerLength < 0 || headerLength > stream.length) {
            Logger.warn(TAG, "header length " + headerLength + " exceeds data.len = " + stream.length);
            return null;
        }
        data2 = new byte[stream.length - headerLength];
        System.arraycopy(stream, headerLength, data2, 0, stream.length - headerLength);

        byte[] decrypt = cryptor.decrypt(data2);
        if (decrypt != null) {
            if (BitUtil.Flags.isSet(flg, 2)) {
                Compressor b2 = CompressorFactory.getCompressor(CompressorFactory.CompressType.NONE);
                // Bit 8 (zip) wins over bit 4 (snappy), and with bit 2 alone the body passes
                // through unchanged. The SNAPPY type resolves to a compressor whose decompress
                // returns null, which decodeWup turns into a null result.
                if (BitUtil.Flags.isSet(flg, 8)) {
                    b2 = CompressorFactory.getCompressor(CompressorFactory.CompressType.ZIP);
                } else if (BitUtil.Flags.isSet(flg, 4)) {
                    b2 = CompressorFactory.getCompressor(CompressorFactory.CompressType.SNAPPY);
                }
                encode = WupTool.decodeWup(QmfDownstream.class, b2.decompress(decrypt));
                return encode;
            } else {
                encode = WupTool.decodeWup(QmfDownstream.class, decrypt);
                return encode;
            }
        }

        Logger.warn(TAG, "decrypt failed , data.len = " + (stream != null ? stream.length : 0));
        return null;
    }

    /**
     * Type 1 builds a KeyedCryptor from stored ticket data, type 2 uses LegacyCipher, type 3 uses
     * the ticket info key, and any other type gets NullCryptor. A null return means no usable
     * crypt key was found.
     */
    public CryptorBase createCryptor(byte type, long id) {
        if (type == 1) {
            if (this.sessionKey == null) {
                Logger.warn(TAG, "create Cryptor fail B2 is NULL");
                return null;
            }
            // Both the current and the previous ticket are fetched, so a packet still carrying the
            // earlier key is decrypted with the earlier crypt key.
            Ticket ticket = TicketStore.getTicket(id);
            Ticket oldTicket = TicketStore.getOldTicket(id);
            if (ticket != null && Arrays.equals(this.sessionKey, ticket.getKey())) {
                if (ticket.getCryptKey() != null) {
                    return new KeyedCryptor(type, ticket.getCryptKey());
                }
                return null;
            }
            if (oldTicket != null && Arrays.equals(this.sessionKey, oldTicket.getKey())) {
                Logger.warn(TAG, "B2 change, use old B2 ticket!");
                if (oldTicket.getCryptKey() != null) {
                    return new KeyedCryptor(type, oldTicket.getCryptKey());
                }
                return null;
            } else {
                // Neither stored key matches, so the current ticket's crypt key is tried anyway.
                Logger.warn(TAG, "B2 not match use new B2 ticket!");
                if (ticket != null && ticket.getCryptKey() != null) {
                    return new KeyedCryptor(type, ticket.getCryptKey());
                }
                return null;
            }
        }
        if (type == 2) {
            return new LegacyCipher();
        } else if (type == 3) {
            TicketInfo ticketInfo = TicketStore.getTicketInfo(id);
            if (ticketInfo != null && ticketInfo.getCryptKey() != null) {
                return new KeyedCryptor(type, ticketInfo.getCryptKey());

            }
            return null;
        }
        return new NullCryptor();
    }

    /**
     * Adds the sizes of the version-dependent fields after the key and consumes them from the
     * stream: 4 for version 2, 8 for versions 3 and 4 (4 skipped plus the 4-byte seq), and 0
     * otherwise.
     */
    private int readHeaderLength(ByteArrayInputStream bin, int headerLength, int serverVersion) throws IOException {
        if (serverVersion == 2) {
            headerLength += 4;
            ByteCodec.readBytes(bin, 4);
        } else if (serverVersion == 3 || serverVersion == 4) {
            headerLength += 4;
            ByteCodec.readBytes(bin, 4);
            this.seq = ByteCodec.readInt(ByteCodec.readBytes(bin, 4));
            headerLength += 4;
        }
        return headerLength;
    }
}
