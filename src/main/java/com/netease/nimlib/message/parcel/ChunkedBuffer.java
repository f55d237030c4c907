/*
 * Carries a packet header (extraBuffer) and body (dataBuffer) across a Parcel in records of at
 * most 128 KB of body each, all tagged with one packetId. Writing splits the body with
 * ChunkAssembler.split and writes each record with writeTo; only the first record carries the tag,
 * the header and the total length. Reading decodes one record per readFrom and keeps a partial
 * packet in a static cache keyed by packetId. Later records are appended to it, and the buffer is
 * returned once its position reaches the total length. toPacket rebuilds the Packet from the
 * header bytes.
 */
package com.netease.nimlib.message.parcel;

import com.netease.nimlib.protocol.buffer.PacketReader;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import com.ali.fixHelper;
import com.netease.nimlib.protocol.packet.Packet;
import com.netease.nimlib.protocol.buffer.PacketWriter;
import com.netease.nimlib.payload.Payload;
import com.netease.nimlib.message.base.BaseProcessor;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Payload持久化/反持久化
 *
 */
public final class ChunkedBuffer implements Parcelable {

    public static Parcelable.Creator<ChunkedBuffer> CREATOR;
    /**
     * 每个chunk大小为128KB
     */
    private static final int CHUNK_SIZE = 128 * 1024;

    public int packetId;

    public String tag;

    /**
     * 当前包非body数据缓冲区
     */
    private ByteBuffer extraBuffer;

    /**
     * 当前包body数据缓冲区
     */
    public ByteBuffer dataBuffer;

    /**
     * body数据总长度
     */
    private int totalLength;

    public ChunkedBuffer(Payload payload) {
        packetId = IdGenerator.next();
        PacketWriter extraWriter = new PacketWriter();
        payload.getPacket().writeTo(extraWriter);
        this.extraBuffer = extraWriter.toByteBuffer();
        // With no body writer the body is empty, which reads back as a complete single record.
        PacketWriter writer = payload.a();
        if (writer != null) {
            this.dataBuffer = writer.toByteBuffer();
        } else {
            this.dataBuffer = ByteBuffer.allocate(0);
        }
    }

    public ChunkedBuffer(BaseProcessor.Snapshot snapshot) {
        packetId = IdGenerator.next();
        PacketWriter extraWriter = new PacketWriter();
        snapshot.config.writeTo(extraWriter);
        extraBuffer = extraWriter.toByteBuffer();
        if (snapshot.result != null) {
            dataBuffer = snapshot.result.getBuffer();
        } else {
            dataBuffer = ByteBuffer.allocate(0);
        }
        // The tag travels in the parcel and becomes the packet token in toPacket.
        tag = snapshot.config.token;
    }

    static {
        fixHelper.fixfunc(new int[]{2010, 2011, 2012});
        initialize();
    }

    static void initialize() {
        CREATOR = new ChunkedBufferCreator();
    }

    private static final class IdGenerator {

        private static AtomicInteger counter = new AtomicInteger(0);

        public static int next() {
            // Ids increase from 1 within this process; the reader uses them to match the records
            // of one packet.
            return counter.incrementAndGet();
        }
    }

    public final Packet toPacket() {
        // 包头在 extraBuffer 里
        Packet packet = new Packet();
        if (extraBuffer != null && extraBuffer.limit() > 0) {
            // Only the bytes up to limit are decoded; a missing or empty header leaves a default
            // Packet.
            packet.readFrom(new PacketReader(ByteBuffer.wrap(extraBuffer.array(), 0, extraBuffer.limit())));
        }
        packet.token = tag;
        return packet;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // 逐块写出（见 ChunkAssembler.split / writeTo）
        for (ChunkedBuffer chunk : ChunkAssembler.split(this)) {
            ChunkAssembler.writeTo(parcel, chunk);
        }
    }

    static void writeBytes(Parcel parcel, byte[] bytes, int offset, int length) {
        if (Build.VERSION.SDK_INT >= 11) //3.0以上系统(包括3.0)
        {
            parcel.writeByteArray(bytes, offset, length);
        }
        else
        {
            byte[] copy = new byte[length];
            System.arraycopy(bytes, offset, copy, 0, length);
            parcel.writeByteArray(copy);
        }
    }

    /** 从 Parcel 逐块读取（CREATOR 用），整包到齐时返回它 */
    static ChunkedBuffer readChunk(Parcel parcel) {
        ChunkedBuffer result = ChunkAssembler.readFrom(parcel);
        // Records of one packet written into the same parcel are read back in one call. A parcel
        // that ends before the last record makes this return null, while the partial packet stays
        // cached.
        while (result == null && parcel.dataAvail() > 0) {
            result = ChunkAssembler.readFrom(parcel);
        }
        return result;
    }

    static int remainingData(ChunkedBuffer chunkedBuffer) {
        return chunkedBuffer.dataBuffer.remaining();
    }

    private static final class ChunkAssembler {

        /**
         * Shared by every read in the process; an entry is removed when its packet completes.
         */
        private static SparseArray<ChunkedBuffer> cache = new SparseArray<>();

        static ChunkedBuffer readFrom(Parcel parcel)
        {
            ChunkedBuffer chunkedBuffer = new ChunkedBuffer();
            chunkedBuffer.packetId = parcel.readInt();
            chunkedBuffer.tag = parcel.readString();
            // Fields are read in the exact order writeTo wrote them: id, tag, header length and
            // bytes, total length, body length and bytes.
            if (parcel.readInt() > 0) {
                byte extraBytes[] = parcel.createByteArray();
                chunkedBuffer.extraBuffer = ByteBuffer.wrap(extraBytes);
            }
            chunkedBuffer.totalLength = parcel.readInt();
            int dataBufLen = parcel.readInt();
            if (dataBufLen > 0)
            {
                byte dataBytes[] = parcel.createByteArray();

                if(chunkedBuffer.totalLength > 0)
                {
                    // A packet that fits in one record is wrapped directly, with its position
                    // moved to the end so isComplete sees it whole. Otherwise a buffer of the full
                    // size is allocated and the first record's bytes are put at its start.
                    if(chunkedBuffer.totalLength == dataBufLen)
                    {
                        chunkedBuffer.dataBuffer = ByteBuffer.wrap(dataBytes);
                        chunkedBuffer.dataBuffer.position(dataBufLen);
                    }
                    else
                    {
                        chunkedBuffer.dataBuffer = ByteBuffer.allocate(chunkedBuffer.totalLength);
                        chunkedBuffer.dataBuffer.put(dataBytes);
                    }
                }
                else
                {
                    chunkedBuffer.dataBuffer = ByteBuffer.wrap(dataBytes, 0, dataBufLen);
                }
            }
            else
            {
                chunkedBuffer.dataBuffer = ByteBuffer.allocate(0);
            }
            ChunkedBuffer returnData = null;
            if (isComplete(chunkedBuffer))
            {
                returnData = chunkedBuffer;
            }
            else if (chunkedBuffer.totalLength > 0)
            {
                cache.put(chunkedBuffer.packetId, chunkedBuffer);
            }
            else
            {
                // A continuation with no cached head yields null and its bytes are dropped.
                // Example: a 307200-byte body arrives as 131072, 131072 and 45056 bytes. The head
                // allocates 307200, and the third record brings the position to 307200, which
                // completes the packet and removes it from the cache.
                returnData = cache.get(chunkedBuffer.packetId);
                if(returnData != null)
                {
                    returnData.dataBuffer.put(chunkedBuffer.dataBuffer);
                    boolean isComplete = isComplete(returnData);
                    if(isComplete)
                    {
                        cache.remove(returnData.packetId);
                        return returnData;
                    }
                    returnData = null;
                }
            }
            return returnData;
        }

        private static boolean isComplete(ChunkedBuffer chunkedBuffer)
        {
            // An empty body is complete at once. Otherwise completion means position equals the
            // total length, so a returned buffer's position sits at its end, not at 0.
            if(chunkedBuffer.dataBuffer.capacity() == 0)
            {
                return true;
            }
            else
            {
                return chunkedBuffer.totalLength > 0 && chunkedBuffer.dataBuffer.position() == chunkedBuffer.totalLength;
            }
        }

        public static List<ChunkedBuffer> split(ChunkedBuffer chunkedBuffer)
        {
            chunkedBuffer.totalLength = ChunkedBuffer.remainingData(chunkedBuffer);
            // Ceiling division with at least one record. Example: 307200 bytes gives 307199 /
            // 131072 + 1 = 3, and 0 bytes gives 0 + 1 = 1.
            int chunkCount = (chunkedBuffer.totalLength - 1) / CHUNK_SIZE + 1;
            List<ChunkedBuffer> returnData = new ArrayList<>(chunkCount);
            returnData.add(chunkedBuffer);
            for (int j = 1; j < chunkCount; j++)
            {
                ChunkedBuffer buffer = new ChunkedBuffer();
                buffer.packetId = chunkedBuffer.packetId;
                buffer.dataBuffer = chunkedBuffer.dataBuffer.duplicate();
                // Each continuation is a duplicate sharing the same bytes, positioned j chunks
                // past the original position. writeTo writes at most one chunk from there, and the
                // original position never moves.
                buffer.dataBuffer.position(j * CHUNK_SIZE + chunkedBuffer.dataBuffer.position());
                returnData.add(buffer);
            }
            return returnData;
        }

        static void writeTo(Parcel parcel, ChunkedBuffer chunkedBuffer)
        {
            parcel.writeInt(chunkedBuffer.packetId);
            parcel.writeString(chunkedBuffer.tag);
            if (chunkedBuffer.extraBuffer != null && chunkedBuffer.extraBuffer.remaining() > 0)
            {
                parcel.writeInt(chunkedBuffer.extraBuffer.limit());
                parcel.writeByteArray(chunkedBuffer.extraBuffer.array(), 0, chunkedBuffer.extraBuffer.limit());
            }
            else
            {
                parcel.writeInt(0);
            }
            parcel.writeInt(chunkedBuffer.totalLength);
            if(chunkedBuffer.dataBuffer.remaining() > 0)
            {
                // The first record has the whole body remaining but writes only its first 128 KB;
                // later records write what remains, up to 128 KB.
                int dataLength = Math.min(chunkedBuffer.dataBuffer.remaining(), CHUNK_SIZE);
                parcel.writeInt(dataLength);
                ChunkedBuffer.writeBytes(parcel, chunkedBuffer.dataBuffer.array(), chunkedBuffer.dataBuffer.position(), dataLength);
            }
            else
            {
                parcel.writeInt(0);
            }
        }

    }

    /**
     * 私有构造函数
     */
    private ChunkedBuffer() {}

}
